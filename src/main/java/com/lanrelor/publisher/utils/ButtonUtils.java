package com.lanrelor.publisher.utils;

/**
 * Swallows a second click on the same view within FAST_DOUBLE_CLICK_TIME ms. The wall clock is
 * used, so the check also holds where the uptime clock stands still.
 */
public class ButtonUtils {

    private static final long FAST_DOUBLE_CLICK_TIME = 500;
    private static long lastClickTime;
    private static int lastViewId;

    public static synchronized boolean isFastDoubleClick(int viewId) {
        long now = System.currentTimeMillis();
        boolean fast = viewId == lastViewId && now - lastClickTime >= 0 && now - lastClickTime < FAST_DOUBLE_CLICK_TIME;
        lastViewId = viewId;
        lastClickTime = now;
        return fast;
    }
}
