package com.lanrelor.reunion.thirdparty.apiadapter;

import android.app.Activity;
import android.content.Context;

import com.lanrelor.reunion.core.listener.AdInitListener;
import com.lanrelor.reunion.core.listener.GaiaLoadRewardAdListener;
import com.lanrelor.reunion.core.listener.GaiaShowRewardAdListener;

import org.json.JSONObject;

import java.util.List;

/**
 * Contract for a channel's own ad adapter. init runs once with the Application (no ad ids) and
 * once with the Activity and the reward ad ids.
 */
public interface IAdAdapter {

    void init(Context context, List<String> rewardAdIds, JSONObject extraParams, AdInitListener adInitListener);

    void loadRewardAd(Activity activity, String adId, GaiaLoadRewardAdListener loadRewardAdListener);

    void showRewardAd(Activity activity, String adId, GaiaShowRewardAdListener showRewardAdListener);
}
