/*
 * String utilities: blank-aware trimming driven by TrimMode, blank tests built on that trim, and
 * conversion between hex text and byte arrays. What counts as blank is decided by
 * CharHelper.isBlankChar.
 */
package com.evlato.sdk.core.utils;

public class StringHelper {
    /**
     * 修剪模式
     */
    public enum TrimMode {
        /**
         * trim compares ordinals, so this order matters: START and START_END strip leading blanks,
         * and START_END and END strip trailing ones.
         */
        TRIM_START,
        TRIM_START_END,
        TRIM_END
    }

    /**
     * 判断字符串是否为空
     */
    public static boolean isNull(String str) {
        return str == null;
    }

    /**
     * 判断字符串是否为空字符串
     */
    public static boolean isRealEmpty(String str) {
        // null trims to "", so null and all-blank strings both count as empty.
        return StringHelper.trim(str, TrimMode.TRIM_START_END).length()==0;
    }

    /**
     * 如果给定的字符串对象为空,则返回空字符串,否则返回原字符串
     */
    public static String nullToEmpty(String str){
        return isNull(str) ? "" : str;
    }

    public static byte[] toBytes(String trim) {
        if (trim == null || trim.isEmpty()) return null;
        int length = trim.getBytes().length;
        // Odd-length input gets a leading 0, so "abc" becomes "0abc" and yields bytes 0x0A and
        // 0xBC; non-hex characters make parseInt throw.
        if (length % 2 == 1) {
            length += 1;
            trim = "0" + trim;
        }
        byte[] byteArray = new byte[length / 2];
        for (int i = 0; i < byteArray.length; i++) {
            int start = i * 2;
            byteArray[i] = (byte) Integer.parseInt(trim.substring(start, start + 2), 16);
        }
        return byteArray;
    }

    public static String toHexString(byte[] byteArray) {
        if (byteArray == null || byteArray.length == 0) {
            return null;
        }
        final StringBuilder hexString = new StringBuilder(byteArray.length << 1/* *2 */);
        for (int i = 0; i < byteArray.length; i++) {
            // Output is lowercase with two digits per byte, so {0x0A, (byte) 0xFF} gives "0aff";
            // the mask maps negative bytes to 128–255.
            String sTemp = Integer.toHexString(0xFF & byteArray[i]);
            if (sTemp.length() == 1) {
                hexString.append("0");
            }
            hexString.append(sTemp);
        }
        return hexString.toString();
    }

    /**
     * 根据给定的修剪模式修剪字符串中的空白字符
     */
    public static String trim(String str, TrimMode mode) {
        if (StringHelper.isNull(str)) {
            return  "";
        }

        int len = str.length();
        int st = 0;
        int off = 0;
        char[] val = str.toCharArray();
        if (mode.ordinal() <= TrimMode.TRIM_START_END.ordinal()) {
            while ((st < len) && CharHelper.isBlankChar(val[off + st])) {
                st++;
            }
        }
        if (mode.ordinal() >= TrimMode.TRIM_START_END.ordinal()) {
            // For "  ab " with TRIM_START_END and spaces treated as blank, st ends at 2 and len at
            // 4, giving "ab". The st < len guard stops len at st, so an all-blank string yields
            // "".
            while ((st < len) && CharHelper.isBlankChar(val[off + len - 1])) {
                len--;
            }
        }

        // Returns the same instance when nothing was stripped.
        return ((st > 0) || (len < str.length())) ? str.substring(st, len) : str;
    }

    public static String trimAllBlank(String str) {
        return trim(str, TrimMode.TRIM_START_END);
    }

    public static String trimEndBlank(String str) {
        return trim(str, TrimMode.TRIM_END);
    }

    public static String trimStartBlank(String str) {
        return trim(str, TrimMode.TRIM_START);
    }
}
