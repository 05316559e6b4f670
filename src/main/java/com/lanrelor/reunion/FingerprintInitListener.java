/*
 * Runs when a flag step finishes. It initialises the fingerprint SDK with the app's API key, then
 * requests the device unique ID asynchronously. FingerprintIdListener receives the ID and calls
 * ReunionSDK.initThirdSdk with the fields kept here.
 */
package com.lanrelor.reunion;

import android.app.Activity;

import com.lanrelor.reunion.core.config.ReunionConfig;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.listener.FlagListener;
import com.lanrelor.reunion.config2.ServerConfigChecker;
import com.lanrelor.reunion.thirdparty.finger.FingerPrintImpl;

class FingerprintInitListener implements FlagListener {
    /*package*/ final Activity activity;
    /*package*/ final ReunionConfig config;
    /*package*/ final com.lanrelor.reunion.core.listener.FlagListener listener;

    /*package*/ FingerprintInitListener(Activity activity, ReunionConfig config, com.lanrelor.reunion.core.listener.FlagListener listener) {
        this.activity = activity;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public void onFinish(boolean ifUpdateServerConfig) {
        String thirdAppId = AppInfoHelper.getAppInfo().getApiKey();
        // The fingerprint SDK is initialised before the ID request below, which uses the same
        // singleton.
        FingerPrintImpl.getInstance().initShuMengSDK(activity, thirdAppId, true);
        // 获取设备唯一标识，再做后续其他SDK初始化
        FingerPrintImpl.getInstance().getUniqueIdAsync(activity, ReunionSDK.getSubChannelId(), "", true, new FingerprintIdListener(this));
        // A config check is scheduled only when the server config was not updated, and this runs
        // without waiting for the ID callback.
        if (!ifUpdateServerConfig) {
            // 未更新服务端配置时，安排配置检查
            ServerConfigChecker.scheduleServerConfigCheck(activity);
        }
    }
}
