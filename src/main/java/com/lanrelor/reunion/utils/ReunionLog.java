/*
 * Wraps android.util.Log under the tag ReunionSDK. debug, i and both info methods print only after
 * logConfig(true), while infoAlways, warn, error and printStackTrace print regardless of that
 * flag.
 */
package com.lanrelor.reunion.utils;

import android.util.Log;

/**
 * Log of the SDK: debug output only after logConfig(true); info, warnings and errors always.
 */
public class ReunionLog {
    private static final String TAG = "ReunionSDK";
    /**
     * Process-wide and false until logConfig is called; every gated method reads it at call time.
     */
    private static boolean DEBUG = false;

    public static void logConfig(boolean debug) {
        DEBUG = debug;
    }

    public static boolean isDEBUG() {
        return DEBUG;
    }

    public static void debug(String msg) {
        if (DEBUG) {
            // String.valueOf makes a null message log as "null" instead of being handed to Log as
            // null.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (DEBUG) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void infoAlways(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        error(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void printStackTrace(Throwable throwable) {
        // The throwable's toString is the message, and Log.e appends the stack trace.
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
