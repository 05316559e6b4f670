/*
 * Maps a boolean to 1 for true and 0 for false.
 */
package com.evlato.orion.sdk.core.utils;

public class BooleanHelper {
    public static int booleanToInt(boolean aBoolean) {
        return aBoolean ? 1 : 0;
    }
}
