/*
 * Writes messages to android.util.Log under one fixed tag, picking the Log method from an Android
 * priority constant. error always logs, debug logs only when OrionConfig.isDataDebugEnabled()
 * returns 1, and the untyped log uses the shared logLevel field. printStackTrace sends exceptions
 * at ERROR.
 */
package com.evlato.sdk.core.utils;

import com.evlato.orion.sdk.core.config.OrionConfig;

public class LogHelper {
    /**
     * 日志输出标签
     */
    private static final String DEFAULT_LOG_TAG = "SDKCore";
    /**
     * 指定日志输出级别
     */
    public static int logLevel = 2;

    public static void debug(String msg, Throwable... throwables) {
        if (OrionConfig.isDataDebugEnabled() == 1) {
            log(msg, android.util.Log.DEBUG, throwables);
        }
    }

    public static void error(String msg, Throwable... throwables) {
        log(msg, android.util.Log.ERROR, throwables);
    }

    private static void log(String msg, int level, Throwable... throwables) {
        // Only the first throwable is attached and any others are ignored; a null or empty varargs
        // array logs without a stack trace.
        Throwable throwable = throwables != null && throwables.length > 0 ? throwables[0] : null;

        // A level outside VERBOSE through ERROR, such as Log.ASSERT, matches no case, so nothing
        // is written.
        switch (level) {
            case android.util.Log.VERBOSE:
                if (throwable != null) {
                    android.util.Log.v(DEFAULT_LOG_TAG, msg, throwable);
                } else {
                    android.util.Log.v(DEFAULT_LOG_TAG, msg);
                }
                break;
            case android.util.Log.DEBUG:
                if (throwable != null) {
                    android.util.Log.d(DEFAULT_LOG_TAG, msg, throwable);
                } else {
                    android.util.Log.d(DEFAULT_LOG_TAG, msg);
                }
                break;
            case android.util.Log.INFO:
                if (throwable != null) {
                    android.util.Log.i(DEFAULT_LOG_TAG, msg, throwable);
                } else {
                    android.util.Log.i(DEFAULT_LOG_TAG, msg);
                }
                break;
            case android.util.Log.WARN:
                if (throwable != null) {
                    android.util.Log.w(DEFAULT_LOG_TAG, msg, throwable);
                } else {
                    android.util.Log.w(DEFAULT_LOG_TAG, msg);
                }
                break;
            case android.util.Log.ERROR:
                if (throwable != null) {
                    android.util.Log.e(DEFAULT_LOG_TAG, msg, throwable);
                } else {
                    android.util.Log.e(DEFAULT_LOG_TAG, msg);
                }
                break;
        }
    }

    /**
     * Uses logLevel, 2 by default, which equals Log.VERBOSE; setLogLevel changes it for every
     * later call in the process.
     */
    public static void log(String msg, Throwable... throwables) {
        log(msg, logLevel, throwables);
    }

    public static void printStackTrace(Exception e) {
        // The exception's own message becomes the log text, so e must be non-null.
        printStackTrace(e.getMessage(), e);
    }

    public static void printStackTrace(String msg, Exception e) {
        log(msg, android.util.Log.ERROR, e);
    }

    public static void setLogLevel(int logLevel) {
        LogHelper.logLevel = logLevel;
    }
}
