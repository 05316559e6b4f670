/*
 * Integer yes/no flags. getBoolValue maps only NO (0) to false, so 1, 2 or -1 return true.
 */
package com.lanrelor.publisher.account.core.constant;

public class FlagType {

    public static final int YES = 1;
    public static final int NO = 0;

    /**
     * 获取 boolean值，非 NO 即为 true
     */
    public static boolean getBoolValue(int type) {
        if (type != NO) {
            return true;
        }
        return false;
    }
}
