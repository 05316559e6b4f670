package com.lanrelor.reunion.utils;

import android.os.SystemClock;

public class ButtonUtils {
    private static final long INTERVAL = 500;
    private static long lastClickTime;
    private static int lastViewId;

    /**
     * True for a second click on the same view within 500 ms.
     */
    public static boolean isFastDoubleClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = viewId == lastViewId && now - lastClickTime < INTERVAL;
        lastClickTime = now;
        lastViewId = viewId;
        return fast;
    }
}
