package com.lanrelor.reunion.action;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The sandbox (test server) mode is meant for debuggable builds; a release build running in it gets
 * a warning from the caller.
 */
public class SandboxChecker {

    public static boolean isSandboxEnabled(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
