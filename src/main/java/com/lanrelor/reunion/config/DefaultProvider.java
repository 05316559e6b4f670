/*
 * Returns the fixed string "default" from a single static method.
 */
package com.lanrelor.reunion.config;

public class DefaultProvider {

    public static String getDefaultValue(){
        return "default";
    }
}
