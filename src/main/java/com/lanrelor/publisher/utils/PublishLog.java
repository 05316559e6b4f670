package com.lanrelor.publisher.utils;

import android.util.Log;

/**
 * Log wrapper of the publisher SDK over android.util.Log.
 */
public class PublishLog {
    private static final String TAG = "PublishSDK";

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void printStackTrace(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
