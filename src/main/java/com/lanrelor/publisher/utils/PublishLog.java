package com.lanrelor.publisher.utils;

import android.util.Log;

/**
 * Log of the publisher layer over android.util.Log. debug and info lines are written only when
 * setDebug(true) was called; warnings and errors always.
 */
public class PublishLog {

    private static final String TAG = "GaiaPublish";
    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void debug(String msg) {
        if (debug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (debug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        i(msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void printStackTrace(Throwable throwable) {
        if (throwable != null) {
            Log.e(TAG, throwable.toString(), throwable);
        }
    }
}
