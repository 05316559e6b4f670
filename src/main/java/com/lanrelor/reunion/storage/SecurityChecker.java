package com.lanrelor.reunion.storage;

import android.content.Context;

/**
 * Checks of the running environment the event device data carries: the Xposed framework, and apps
 * run inside another app (virtual or multi-space containers). Properties, adb, root and hooks are
 * evlato's SystemPropertyHelper and EnvironmentHelper.
 */
public class SecurityChecker {
    public static boolean isXposed() {
        return classExists("de.robv.android.xposed.XposedBridge");
    }

    /**
     * The app's data directory lies outside /data/user/0 or /data/data when a container app runs it.
     */
    public static boolean isVirtual(Context context) {
        if (context == null) {
            return false;
        }
        String dataDir = context.getApplicationInfo().dataDir;
        return dataDir != null && dataDir.contains("/virtual/");
    }

    /**
     * A second user space (multi-space / dual apps) gives a data path of a user other than 0.
     */
    public static boolean isMultiSpace() {
        String path = System.getProperty("java.io.tmpdir", "");
        return path.startsWith("/data/user/") && !path.startsWith("/data/user/0");
    }

    private static boolean classExists(String name) {
        try {
            Class.forName(name, false, SecurityChecker.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
