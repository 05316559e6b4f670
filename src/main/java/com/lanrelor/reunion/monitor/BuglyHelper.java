/*
 * Loads a crash-reporting adapter by reflection and forwards user data, the user id, scene tags,
 * throwables and test crashes to it. init must run first. If the Bugly app id is blank or loading
 * fails, the static adapter stays null. Each later call then logs through isAdapterMissing and
 * does nothing.
 */
package com.lanrelor.reunion.monitor;

import android.content.Context;

import com.lanrelor.reunion.core.config.ReunionConfig;
import com.lanrelor.reunion.core.constant.CrashType;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.thirdparty.apiadapter.IBuglyAdapter;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;

/**
 * Bugly SDK Helper
 */
public class BuglyHelper {

    private static IBuglyAdapter adapter;

    public static void init(Context context, ReunionConfig config) {
        try {
            // A blank app id ends init here, leaving any adapter from an earlier call unchanged.
            if (CommonUtil.isBlank(AppInfoHelper.getBuglyAppId())) {
                return;
            }
            // If the class is not on the classpath, Class.forName throws and the catch below only
            // logs it.
            adapter = (IBuglyAdapter) Class.forName("com.lanrelor.reunion.thirdparty.apiadapter.bugly.BuglyAdapter").newInstance();
            // The adapter is stored before its init runs, so if init throws, later calls still
            // reach this adapter.
            adapter.init(context, config);
        } catch (Exception e) {
            ReunionLog.error("initBuglySDK fail, error exception:" + e.getMessage());
        }
    }

    public static void putUserData(Context context, String key, String value) {
        if (isAdapterMissing("putUserData")) {
            return;
        }
        adapter.putUserData(context, key, value);
    }

    public static void setUserId(int userId) {
        if (isAdapterMissing("setUserId")) {
            return;
        }
        // The id is sent as its decimal string, so 42 becomes "42".
        adapter.setUserId(String.valueOf(userId));
    }

    public static void setUserSceneTag(Context context, int tag) {
        if (isAdapterMissing("setUserSceneTag")) {
            return;
        }
        adapter.setUserSceneTag(context, tag);
    }

    public static void setThrowable(Throwable throwable) {
        if (isAdapterMissing("setThrowable")) {
            return;
        }
        adapter.setThrowable(throwable);
    }

    public static void testCrash(CrashType crashType) {
        if (isAdapterMissing("testCrash")) {
            return;
        }
        // Any other value, including null, triggers no crash.
        if (CrashType.JAVA_CRASH == crashType) {
            adapter.testJavaCrash();
        } else if (CrashType.ANR_CRASH == crashType) {
            adapter.testAnrCrash();
        } else if (CrashType.NATIVE_CRASH == crashType) {
            adapter.testNativeCrash();
        }
    }

    private static boolean isAdapterMissing(String action) {
        if (adapter == null) {
            ReunionLog.error(String.format("%s fail, buglyAdapter is not exists, please init sdk first !", action));
            return true;
        }
        return false;
    }
}
