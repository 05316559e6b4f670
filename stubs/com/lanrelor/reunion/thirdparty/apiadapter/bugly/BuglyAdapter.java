// Stand-in for the crash-report adapter that reunion's BuglyHelper loads by name, which wraps an
// outside crash-report SDK that can't be had. It hands nothing on: it keeps, in call order, what it
// was given, so the caller can read it back; a test crash is kept as the crash it would cause
// instead of ending the process.
package com.lanrelor.reunion.thirdparty.apiadapter.bugly;

import android.content.Context;

import com.lanrelor.reunion.core.config.ReunionConfig;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.thirdparty.apiadapter.IBuglyAdapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BuglyAdapter implements IBuglyAdapter {
    /** Each call as "method(what it was given)", in call order. */
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    private static void record(String method, Object given) {
        calls.add(method + "(" + given + ")");
    }

    /** The SDK starts with the app's crash-report id from the app config. */
    @Override
    public void init(Context appCtx, ReunionConfig reunionConfig) {
        record("init", appCtx.getPackageName() + " " + AppInfoHelper.getBuglyAppId());
    }

    @Override
    public void putUserData(Context ctx, String userKey, String value) {
        record("putUserData", userKey + "=" + value);
    }

    @Override
    public void setUserId(String userId) {
        record("setUserId", userId);
    }

    @Override
    public void setUserSceneTag(Context ctx, int tag) {
        record("setUserSceneTag", tag);
    }

    @Override
    public void setThrowable(Throwable throwable) {
        record("setThrowable", throwable);
    }

    @Override
    public void testAnrCrash() {
        record("testAnrCrash", "main thread blocked");
    }

    @Override
    public void testNativeCrash() {
        record("testNativeCrash", "SIGSEGV");
    }

    @Override
    public void testJavaCrash() {
        record("testJavaCrash", new RuntimeException("test java crash"));
    }
}
