package com.lanrelor.reunion.storage;

import android.content.Context;
import android.provider.Settings;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Checks of the running environment: system properties, adb, root, hooking frameworks, and apps
 * run inside another app (virtual or multi-space containers).
 */
public class SecurityChecker {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"};

    /**
     * A system property through android.os.SystemProperties, or "" when it can't be read.
     */
    public static String getProperty(String name) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            Object value = get.invoke(null, name);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isAdbEnabled(Context context) {
        return context != null && Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }

    public static boolean isRooted() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isXposed() {
        return classExists("de.robv.android.xposed.XposedBridge");
    }

    public static boolean isHooked() {
        return isXposed() || classExists("com.saurik.substrate.MS$2");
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
        String path = System.getProperty("user.dir", "");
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
