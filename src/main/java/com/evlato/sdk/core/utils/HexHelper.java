package com.evlato.sdk.core.utils;

/**
 * Hex text of bytes, in lower case, and back. The work is done by StringHelper.
 */
public class HexHelper {

    public static String toHexString(byte[] bytes) {
        return StringHelper.toHexString(bytes);
    }

    public static byte[] toBytes(String hex) {
        return StringHelper.toBytes(hex);
    }
}
