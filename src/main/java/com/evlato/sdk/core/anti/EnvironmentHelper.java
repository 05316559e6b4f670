/*
 * Answers three questions about the environment: whether hook frameworks are present, whether ADB
 * is enabled and whether the device looks rooted. Each answer is cached in LocalCache under its
 * own key, and detection runs only when no Boolean is stored there. Hook detection combines a
 * class-loading probe with a scan of the current stack trace. The root check reads the ro.secure
 * property before falling back to a list of su paths.
 */
package com.evlato.sdk.core.anti;

import android.content.Context;
import android.provider.Settings;

import com.evlato.sdk.core.cache.LocalCache;
import com.evlato.sdk.core.utils.FileHelper;
import com.evlato.sdk.core.utils.StringHelper;
import com.evlato.sdk.core.utils.SystemPropertyHelper;

/**
 * 环境检测（ROOT、ADB、HOOK等）工具类
 */
public class EnvironmentHelper {

    public static boolean detectHook(Context context) {
        boolean result = false;
        // Only a cached Boolean is used; a missing or differently typed value triggers detection
        // and overwrites the entry.
        Object hookObject = LocalCache.getValue("hook.local", null);
        if (hookObject instanceof Boolean) {
            result = (Boolean) hookObject;
        } else {
            // The stack scan runs only when the class probe returns false.
            result = detectHookExistsByReflection() || detectHookExistsByThrow();
            LocalCache.put("hook.local", result);
        }
        return result;
    }

    private static final String XPOSED_HELPERS = "de.robv.android.xposed.XposedHelpers";
    private static final String XPOSED_BRIDGE = "de.robv.android.xposed.XposedBridge";

    /**
     * Each class is loaded through the system class loader and instantiated; an access or
     * instantiation failure means the class exists and returns true. A missing class returns false
     * at once, so later classes are tried only when the earlier one loads and instantiates, and
     * reaching the end means all three did.
     */
    private static boolean detectHookExistsByReflection() {
        try {
            ClassLoader.getSystemClassLoader().loadClass(XPOSED_HELPERS).newInstance();
        } catch (IllegalAccessException ex) {
            return true;
        } catch (InstantiationException ex) {
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
        try {
            ClassLoader.getSystemClassLoader().loadClass(XPOSED_BRIDGE).newInstance();
        } catch (IllegalAccessException ex) {
            return true;
        } catch (InstantiationException ex) {
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
        // com.saurik.substrate hook(cydia)
        try {
            ClassLoader.getSystemClassLoader().loadClass("com.saurik.substrate.MS").newInstance();
        } catch (IllegalAccessException ex) {
            return true;
        } catch (InstantiationException ex) {
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
        return true;
    }

    private static boolean detectHookExistsByThrow() {
        try {
            // Throwing and catching captures the current call stack for inspection.
            throw new Exception("gg");
        } catch (Exception e) {
            int zygoteInitCount = 0;
            for (StackTraceElement s : e.getStackTrace()) {
                if (s.getClassName().equals("com.android.internal.os.ZygoteInit")) {
                    // A second ZygoteInit frame counts as a hit, as does a frame from either named
                    // hook class; a single ZygoteInit frame does not.
                    if (++zygoteInitCount == 2) {
                        return true;
                    }
                }
                if (s.getClassName().contains("com.saurik.substrate.MS$2")) {
                    return true;
                }
                if (s.getClassName().contains("de.robv.android.xposed.XposedBridge")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检查adb开关状态
     *
     * @param context
     * @return true表示adb已开启，false表示关闭。
     */
    public static boolean isAdbEnable(Context context) {
        boolean result;
        Object adbObject = LocalCache.getValue("adb.local", null);
        if (adbObject instanceof Boolean) {
            result = (Boolean) adbObject;
        } else {
            // ADB_ENABLED is read with a default of 0, so an absent setting means disabled;
            // context must be non-null whenever nothing is cached.
            result = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ADB_ENABLED, 0) > 0;
            LocalCache.put("adb.local", result);
        }
        return result;
    }

    /**
     * root环境相关的su文件路径
     */
    private static final String[] rootEnvironmentRelatedFiles = new String[]{
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su"
    };

    /**
     * 基于ro.secure属性和root环境相关文件判断是否已经ROOT
     *
     * @return true 获取ROOT权限，false则未获取ROOT权限。
     */
    public static boolean isRootEnvironment() {
        Object rootObject = LocalCache.getValue("root.environment.local", null);
        boolean result = false;
        if (rootObject instanceof Boolean) {
            result = ((Boolean) rootObject).booleanValue();
        } else {
            // 系统属性ro.secure的值为0代表已ROOT
            String secureProperty = SystemPropertyHelper.getProperty("ro.secure");
            // Only the exact value 0 counts; any other or empty value moves on to the file checks.
            if (!StringHelper.isRealEmpty(secureProperty) && secureProperty.equals("0")) {
                result = true;
            } else {
                // Stops at the first su path that exists; if none exists the result stays false.
                for (String file : rootEnvironmentRelatedFiles) {
                    if (FileHelper.isFileExists(file)) {
                        result = true;
                        break;
                    }
                }
            }
            LocalCache.put("root.environment.local", result);
        }
        return result;
    }
}
