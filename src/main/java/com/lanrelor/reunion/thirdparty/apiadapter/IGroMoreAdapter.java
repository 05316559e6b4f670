/*
 * Declares the GroMore mediation adapter. Unlike IAdAdapter, its init takes the Activity with an
 * app id and name rather than reward ad ids. Reward ads are then loaded and shown per ad id, with
 * results through the listeners, and there is an onDestroy hook.
 */
package com.lanrelor.reunion.thirdparty.apiadapter;

import android.app.Activity;

import com.lanrelor.reunion.core.listener.AdInitListener;
import com.lanrelor.reunion.core.listener.GaiaLoadRewardAdListener;
import com.lanrelor.reunion.core.listener.GaiaShowRewardAdListener;

import org.json.JSONObject;

/**
 * Contract for the GroMore mediation ad adapter.
 */
public interface IGroMoreAdapter {

    void init(Activity activity, String appId, String appName, JSONObject extraParams, AdInitListener adInitListener);

    void loadRewardAd(Activity activity, String adId, GaiaLoadRewardAdListener loadRewardAdListener);

    void showRewardAd(Activity activity, String adId, GaiaShowRewardAdListener showRewardAdListener);

    void onDestroy();
}
