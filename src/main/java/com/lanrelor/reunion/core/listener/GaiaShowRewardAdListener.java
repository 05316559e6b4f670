/*
 * Seven ad-showing events, show, click, close, complete, skip, coded error and a GaiaAdReward
 * reward, each passing an extra JSONObject.
 */
package com.lanrelor.reunion.core.listener;

import com.lanrelor.reunion.core.bean.GaiaAdReward;
import org.json.JSONObject;

public interface GaiaShowRewardAdListener {
    void onAdShow(JSONObject extra);
    void onAdClick(JSONObject extra);
    void onAdClosed(JSONObject extra);
    void onAdComplete(JSONObject extra);
    void onAdError(int code, String msg, JSONObject extra);
    void onAdReward(GaiaAdReward reward, JSONObject extra);
    void onAdSkipped(JSONObject extra);
}
