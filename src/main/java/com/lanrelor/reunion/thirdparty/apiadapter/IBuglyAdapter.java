/*
 * Contract for a crash-reporting adapter: set up with the app context and config, attach user
 * data, user id and scene tag, report a throwable, and trigger test ANR, native and Java crashes.
 */
package com.lanrelor.reunion.thirdparty.apiadapter;

import android.content.Context;

import com.lanrelor.reunion.core.config.ReunionConfig;

public interface IBuglyAdapter {

    void init(Context appCtx, ReunionConfig reunionConfig);

    void putUserData(Context ctx, String userKey, String value);

    void setUserId(String userId);

    void setUserSceneTag(Context ctx, int tag);

    void setThrowable(Throwable throwable);

    void testAnrCrash();

    void testNativeCrash();

    void testJavaCrash();
}
