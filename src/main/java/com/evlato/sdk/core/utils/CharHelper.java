package com.evlato.sdk.core.utils;

public class CharHelper {

    /**
     * Whitespace and Unicode space characters, the no-break space included, count as blank.
     */
    public static boolean isBlankChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
