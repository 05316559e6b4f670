/*
 * Converts between int flags and booleans, treating any non-zero int such as 2 or -1 as true, and
 * true back to 1.
 */
package com.lanrelor.publisher.core.constant;

public class FlagType {
    public static final int NO = 0;
    public static final int YES = 1;


    public static boolean getBoolValue(int type){
        return NO != type;
    }

    public static int getIntValue(boolean type){
        return type ? YES : NO;
    }
}
