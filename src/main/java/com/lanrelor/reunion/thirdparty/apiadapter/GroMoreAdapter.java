/*
 * Implements IGroMoreAdapter by delegating setup to GMAdManagerHolder and rewarded-ad load, show
 * and destroy to the AdRewardManager singleton. Load and show first check GMAdManagerHolder.sInit.
 * When it is false, they report code -1 to the caller's listener and never reach the manager, so
 * init must succeed before ads can be loaded or shown.
 */
package com.lanrelor.reunion.thirdparty.apiadapter;

import android.app.Activity;

import com.lanrelor.reunion.core.listener.AdInitListener;
import com.lanrelor.reunion.core.listener.GaiaLoadRewardAdListener;
import com.lanrelor.reunion.core.listener.GaiaShowRewardAdListener;
import com.lanrelor.reunion.thirdparty.apiadapter.gromore.GMAdManagerHolder;
import com.lanrelor.reunion.thirdparty.apiadapter.gromore.manager.AdRewardManager;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONObject;

public class GroMoreAdapter implements IGroMoreAdapter {


    @Override
    public void init(Activity activity, String cpId, String appKey, JSONObject extraParams, AdInitListener adInitListener) {
        // The wrapper forwards failures unchanged; on success the caller is told first, and only
        // then is preload started.
        GMAdManagerHolder.init(activity, cpId, appKey, new AdInitListener() {
            @Override
            public void onFail(int code, String errorMsg) {
                adInitListener.onFail(code, errorMsg);
            }

            @Override
            public void onSuccess() {
                adInitListener.onSuccess();
                // Preloading happens only when extra parameters were passed; with null the init
                // just succeeds.
                if (extraParams != null) {
                    ReunionLog.i("GroMoreAdapter init, extraParams is exists !");
                    GMAdManagerHolder.preloadRequestInfo(activity, extraParams);
                }
            }
        });
    }

    @Override
    public void loadRewardAd(Activity activity, String adId, GaiaLoadRewardAdListener gaiaLoadRewardAdListener) {
        if (!GMAdManagerHolder.sInit) {
            ReunionLog.error(String.format("GroMoreAdapter -> loadRewardAd fail, init groMore adSdk first, please, rewardAdId : %s", adId));
            // The third argument is null because there is no ad object to report when the SDK is
            // not initialized.
            gaiaLoadRewardAdListener.onLoadFail(-1, "请先初始化SDK", null);
            return;
        }
        ReunionLog.i(String.format("GroMoreAdapter -> loadRewardAd, rewardAdId : %s", adId));
        AdRewardManager.getInstance().loadRewardAd(activity, adId, gaiaLoadRewardAdListener);
    }

    @Override
    public void showRewardAd(Activity activity, String adId, GaiaShowRewardAdListener gaiaShowRewardAdListener) {
        if (!GMAdManagerHolder.sInit) {
            ReunionLog.error(String.format("GroMoreAdapter -> showRewardAd fail, init groMore adSdk first, please, rewardAdId : %s", adId));
            // Uses the same -1 code and message as the load path, sent through the show listener's
            // error callback.
            gaiaShowRewardAdListener.onAdError(-1, "请先初始化SDK", null);
            return;
        }
        ReunionLog.i(String.format("GroMoreAdapter -> showRewardAd, rewardAdId : %s", adId));
        AdRewardManager.getInstance().showAdReward(activity, adId, gaiaShowRewardAdListener);
    }

    @Override
    public void onDestroy() {
        // Called without checking sInit, so destroy is passed on even if init never succeeded.
        AdRewardManager.getInstance().onDestroy();
    }

}
