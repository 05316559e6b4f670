// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk, not on Maven Central):
// init keeps the config, start reports success on the main thread once an app id was given,
// and the ad manager hands out a TTAdNative that loads plain reward ads.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;

import java.util.ArrayList;
import java.util.List;

public class TTAdSdk {
    private static TTAdConfig config;
    private static boolean ready;
    private static final List<IMediationPreloadRequestInfo> preloaded = new ArrayList<>();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (config == null || TextUtils.isEmpty(config.getAppId())) {
                    callback.fail(4000, "appId is empty, call init first");
                    return;
                }
                ready = true;
                callback.success();
            }
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    public static MediationManager getMediationManager() {
        return new MediationManager();
    }

    public static class TTAdManager {
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative(ready);
        }
    }

    public static class MediationManager {
        public void preload(Activity activity, List<IMediationPreloadRequestInfo> requestInfos, int lockScreenSupport, int csjAdNum) {
            preloaded.addAll(requestInfos);
        }
    }
}
