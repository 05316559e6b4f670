/*
 * Starts the mediation ad SDK once per process and asks it to preload reward ad units. init builds
 * the SDK configuration and starts the SDK. It records success in the shared sInit flag, which
 * later init calls check so they skip a second start, and ad requests should wait for the
 * listener's success. preloadRequestInfo reads unit ids from a JSON object, wraps them in one
 * preload request and hands the list to the SDK's mediation manager; it does nothing when no ids
 * are given.
 */
package com.lanrelor.reunion.thirdparty.apiadapter.gromore;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo;
import com.lanrelor.reunion.core.config.SDKConfig;
import com.lanrelor.reunion.core.config.ServerMode;
import com.lanrelor.reunion.core.listener.AdInitListener;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class GMAdManagerHolder {
    /**
     * Set to true only in the start callback's success path and never reset, so a failed start
     * leaves it false.
     */
    public static boolean sInit = false;

    public GMAdManagerHolder() {
    }

    /**
     * After a successful start a repeat call reports success at once without starting again, so a
     * call made after a failure or before the callback arrives initialises again.
     */
    public static void init(Activity activity, String majAppId, String appName, final AdInitListener adInitListener) {
        if (GMAdManagerHolder.sInit) {
            ReunionLog.warn("GMAdManagerHolder has init, can not init repeat !");
            adInitListener.onSuccess();
            return;
        }

        TTAdSdk.init(activity, new TTAdConfig.Builder()
                .appId(majAppId)
                .appName(appName)
                .debug(SDKConfig.getServerMode() == ServerMode.TEST) //【可选】传入是否调试开关
                .useMediation(true) //【必填】开启mediation模式
                .customController(new TTCustomController() {
                    @Override
                    public boolean isCanUseAndroidId() {
                        // Returning false tells the SDK it may not read the device's Android ID.
                        return false;
                    }
                })
                .build()
        );

        //请务必调用start方法进行初始化，初始化完成后才可以请求广告
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                // The flag is set before the listener is notified, so an init call made from
                // inside onSuccess sees it and returns early.
                sInit = true;
                ReunionLog.i(String.format("GroMore init success, success : %b .", TTAdSdk.isSdkReady()));
                adInitListener.onSuccess();
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                ReunionLog.error(String.format(Locale.getDefault(), "GroMore init fail:  code : %d, msg : %s .", errorCode, errorMsg));
                adInitListener.onFail(errorCode, errorMsg);
            }
        });
    }

    public static void preloadRequestInfo(Activity activity, JSONObject jsonObarr) {
        List<IMediationPreloadRequestInfo> preloadRequestInfoList = new ArrayList<>();

        // opt returns null when the key is absent, which skips the block and leaves the request
        // list empty.
        Object rewardInfoObject = jsonObarr.opt("rewardAdIds");

        if (rewardInfoObject != null) {
            List<String> mediaIds;
            mediaIds = (List<String>) rewardInfoObject;
            // An empty id list is not sent, and no other request types are added, so an absent or
            // empty "rewardAdIds" means the SDK is never called.
            if (!mediaIds.isEmpty()) {
                AdSlot mediaAdSlot = new AdSlot.Builder().build();
                // All ids share one request built from a default AdSlot, so a single entry covers
                // every reward unit.
                IMediationPreloadRequestInfo preloadRequestInfo = new MediationPreloadRequestInfo(7, mediaAdSlot, mediaIds);
                preloadRequestInfoList.add(preloadRequestInfo);
            }
        }

        if (!preloadRequestInfoList.isEmpty()) {

            ReunionLog.i(String.format(Locale.getDefault(), "preloadRequestInfo start, preloadRequestInfoList's size : %d !", preloadRequestInfoList.size()));

            int mLockScreenSupport = 2;
            int mCsjAdNum = 2;

            TTAdSdk.getMediationManager().preload(activity, preloadRequestInfoList, mLockScreenSupport, mCsjAdNum);

            ReunionLog.i("preloadRequestInfo has finished !");

        }
    }
}
