/*
 * Holds one public static flag that starts true and any caller may change.
 */
package com.lanrelor.publisher.account.view.floatpop;

public class FloatLoginFlag {

    /**
     * 悬浮框是否显示
     */
    public static boolean isShow = true;
}
