/*
 * Static facade over BuglyHelper for crash-report scene tags, user data, user id, throwables and
 * test crashes; every call is forwarded as given except testCrashReport.
 */
package com.lanrelor.reunion;

import android.content.Context;

import com.lanrelor.reunion.core.constant.CrashType;
import com.lanrelor.reunion.monitor.BuglyHelper;
import com.lanrelor.reunion.utils.ReunionLog;

public class GaiaBugly {
    public static void setBuglyUserSceneTag(Context context, int buglyTag) {
        BuglyHelper.setUserSceneTag(context, buglyTag);
    }

    public static void putBuglyUserData(Context context, String key, String value) {
        BuglyHelper.putUserData(context, key, value);
    }

    public static void setBuglyUserId(int buglyUserId) {
        BuglyHelper.setUserId(buglyUserId);
    }

    public static void testCrashReport(CrashType crashType) {
        // A null crash type is logged and ignored, so BuglyHelper.testCrash never receives null.
        if (null == crashType) {
            ReunionLog.error("testCrashReport fail, crashType can not be null !");
            return;
        }
        BuglyHelper.testCrash(crashType);
    }

    public static void setBuglyThrowable(Throwable throwable) {
        BuglyHelper.setThrowable(throwable);
    }
}
