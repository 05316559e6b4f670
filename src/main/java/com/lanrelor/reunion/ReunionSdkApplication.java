/*
 * Application subclass that stores itself as a static instance and forwards both startup hooks to
 * ReunionSDK: attachBaseContext first, then init with the package name in onCreate.
 */
package com.lanrelor.reunion;

import android.app.Application;
import android.content.Context;

@Deprecated
public class ReunionSdkApplication extends Application {

    private static ReunionSdkApplication instance;

    public static Application getInstance(){
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The instance is set before ReunionSDK.attachBaseContext runs, so getInstance is already
        // non-null during that call.
        ReunionSdkApplication.instance = this;
        ReunionSDK.attachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ReunionSDK.init(this, this.getPackageName());
    }
}
