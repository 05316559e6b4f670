package com.lanrelor.reunion.utils;

public class StringHelper {

    public static boolean isNull(String str) {
        return str == null;
    }

    /**
     * Null, empty or only white space.
     */
    public static boolean isRealEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static String nullToEmpty(String str) {
        return isNull(str) ? "" : str;
    }

    /**
     * Lower-case hex; null for a null or empty array.
     */
    public static String toHexString(byte[] byteArray) {
        if (byteArray == null || byteArray.length == 0) {
            return null;
        }
        StringBuilder hex = new StringBuilder(byteArray.length * 2);
        for (byte b : byteArray) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }
}
