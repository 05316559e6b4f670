package com.lanrelor.reunion.utils;

import android.util.Log;

/**
 * Log wrapper of the reunion SDK over android.util.Log.
 */
public class ReunionLog {
    private static final String TAG = "ReunionSDK";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void printStackTrace(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
