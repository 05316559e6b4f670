/*
 * Loads, shows and tracks rewarded video ads from the mediation SDK, keyed by ad unit id, and
 * reports each event to the app's own listeners. One shared instance keeps two maps: the latest ad
 * object per id, and whether that ad may be shown. loadRewardAd fills both maps on a load or cache
 * success and marks failures. showAdReward requires a ready, unshown ad; it wires the ad's
 * interaction callbacks, shows it and then marks it used, so each load allows one show. Every
 * callback carries a JSON payload from generateRewardExtraInfo, and onDestroy releases the stored
 * ads.
 */
package com.lanrelor.reunion.thirdparty.apiadapter.gromore.manager;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.lanrelor.reunion.core.bean.GaiaAdReward;
import com.lanrelor.reunion.core.config.SDKConfig;
import com.lanrelor.reunion.core.config.ServerMode;
import com.lanrelor.reunion.core.constant.Orientation;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.UserAuthHelper;
import com.lanrelor.reunion.core.listener.GaiaLoadRewardAdListener;
import com.lanrelor.reunion.core.listener.GaiaShowRewardAdListener;
import com.lanrelor.reunion.thirdparty.apiadapter.gromore.model.RewardBundleModel;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRewardManager {

    private static AdRewardManager mInstance;
    /**
     * Holds the most recent ad delivered for each unit id; a failed load leaves any earlier entry
     * in place.
     */
    private Map<String, TTRewardVideoAd> gmRewardAdMap = new HashMap<>();

    /**
     * True after a load or cache callback, false after a load error or once the ad has been shown;
     * showAdReward accepts only true.
     */
    private Map<String, Boolean> gmRewardAdLoadStateMap = new HashMap<>();

    /**
     * Builds the event payload for one unit id. A blank id returns null, and an id without a
     * stored ad returns only the three fixed fields. An ad with eCPM data also gets an "ecpmInfo"
     * entry. For id "r1" with nothing stored, the result is
     * {"adType":"AWARD","adChannel":40002,"adUnitId":"r1"}.
     */
    private JSONObject generateRewardExtraInfo(String rewardAd) {
        if (CommonUtil.isBlank(rewardAd)) {
            ReunionLog.error("generateRewardExtraInfo fail, rewardAdId is null !");
            return null;
        }

        JSONObject extraInfoJson = new JSONObject();

        try {
            extraInfoJson.put("adType", "AWARD");
            extraInfoJson.put("adChannel", 40002);
            extraInfoJson.put("adUnitId", rewardAd);
            //reward视频的信息

            TTRewardVideoAd ad = gmRewardAdMap.get(rewardAd);

            if (ad == null) {
                ReunionLog.error(String.format("generateRewardExtraInfo fail, rewardAdId is not exists, rewardId : %s !", rewardAd));

                return extraInfoJson;
            }

            // The show eCPM can be null, in which case the payload keeps only the base fields.
            MediationAdEcpmInfo showEcpm = ad.getMediationManager().getShowEcpm();

            if (showEcpm == null) {

                ReunionLog.warn("rewardAd's showEcpm is not exists !");
                return extraInfoJson;
            }

            JSONObject ecpmInfoJson = new JSONObject();

            ecpmInfoJson.put("sdkName", showEcpm.getSdkName());
            ecpmInfoJson.put("customSdkName", showEcpm.getCustomSdkName());
            ecpmInfoJson.put("slotId", showEcpm.getSlotId());
            ecpmInfoJson.put("levelTag", showEcpm.getLevelTag());
            ecpmInfoJson.put("ecpm", showEcpm.getEcpm());
            ecpmInfoJson.put("reqBiddingType", showEcpm.getReqBiddingType());
            ecpmInfoJson.put("errorMsg", showEcpm.getErrorMsg());
            ecpmInfoJson.put("requestId", showEcpm.getRequestId());
            ecpmInfoJson.put("ritType", showEcpm.getRitType());
            ecpmInfoJson.put("segmentId", showEcpm.getSegmentId());
            ecpmInfoJson.put("channel", showEcpm.getChannel());
            ecpmInfoJson.put("subChannel", showEcpm.getSubChannel());
            ecpmInfoJson.put("abTestId", showEcpm.getAbTestId());
            ecpmInfoJson.put("scenarioId", showEcpm.getScenarioId());
            ecpmInfoJson.put("customData", showEcpm.getCustomData());
            ecpmInfoJson.put("extra", showEcpm.toString());

            // ecpmInfo is stored as a serialized JSON string rather than a nested object, so
            // readers must parse it again.
            extraInfoJson.put("ecpmInfo", ecpmInfoJson.toString());


        } catch (JSONException e) {
            // A JSONException is only logged, and the partly filled object is still returned.
            ReunionLog.printStackTrace(e);
        }

        return extraInfoJson;
    }


    public static AdRewardManager getInstance() {
        if (mInstance == null) {
            mInstance = new AdRewardManager();
        }

        return mInstance;
    }


    public void loadRewardAd(Activity activity, final String rewardAdId, final GaiaLoadRewardAdListener loadRewardAdListener) {
        // 竖屏为1，横屏为2
        int orientation = Orientation.PORT.getOrientation() == AppInfoHelper.getScreenOrientation() ? 1 : 2;

        MediationAdSlot.Builder builder = new MediationAdSlot.Builder();


        // The extra flag is added only in TEST server mode or when debug logging is on.
        if (ServerMode.TEST == SDKConfig.getServerMode() || ReunionLog.isDEBUG()) {
            builder.setExtraObject("show_adn_load_error_detail", true);
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(rewardAdId)
                .setOrientation(orientation)
                .setUserID(UserAuthHelper.getUserOpenId())
                .setMediationAdSlot(builder.build())
                .build();


        TTAdNative tNNative = TTAdSdk.getAdManager().createAdNative(activity);

        TTAdNative.RewardVideoAdListener rewardVideoAdListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(final int errorCode, String errorMsg) {
                ReunionLog.error(String.format(Locale.getDefault(), "onRewardVideoLoadFail, rewardAdId : %s, errorCode : %d, error info : %s", rewardAdId, errorCode, errorMsg));

                // Only the state flag is cleared. An ad stored by an earlier load stays in the map
                // but cannot be shown until a new load succeeds.
                gmRewardAdLoadStateMap.put(rewardAdId, false);

                // A blank SDK message is replaced with a fixed load-failure text, so the listener
                // always gets a message.
                loadRewardAdListener.onLoadFail(errorCode, CommonUtil.isBlank(errorMsg) ? "加载失败" : errorMsg, generateRewardExtraInfo(rewardAdId));

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ReunionLog.i(String.format("onRewardVideoLoadSuccess, rewardAdId : %s", rewardAdId));

                // Both this and the cache callback store the ad and set the flag. The listener can
                // therefore get onLoadSuccess and then onLoadCached for one request, and a show is
                // allowed after either.
                gmRewardAdMap.put(rewardAdId, ad);
                gmRewardAdLoadStateMap.put(rewardAdId, true);
                loadRewardAdListener.onLoadSuccess(generateRewardExtraInfo(rewardAdId));
            }

            @Override
            public void onRewardVideoCached() {
                //广告缓存到本地的时候回调
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                //收到广告素材Cache成功的回调，该回调方法可以在缓存成功时进行广告展示
                ReunionLog.i(String.format("onRewardVideoCached, rewardAdId : %s", rewardAdId));
                //广告物料缓存成功
                gmRewardAdMap.put(rewardAdId, ad);
                //用来标记是否已经加载成功
                gmRewardAdLoadStateMap.put(rewardAdId, true);
                loadRewardAdListener.onLoadCached(generateRewardExtraInfo(rewardAdId));
            }
        };

        //调用广告位请求接口模板接口
        tNNative.loadRewardVideoAd(adSlot, rewardVideoAdListener);

    }

    /**
     * Destroys each stored ad's mediation resources, while entries remain in both maps. Any
     * exception is logged and ends the loop.
     */
    public void onDestroy() {
        ReunionLog.i("AdRewardManager onDestroy !");

        try {
            if (gmRewardAdMap == null || gmRewardAdMap.isEmpty()) {
                ReunionLog.i("clear adRewardMap cancel,  gmRewardAdMap is null !");

                return;
            }

            ReunionLog.i(String.format(Locale.getDefault(), "clear adRewardMap,  gmRewardAdMap's size : %d", gmRewardAdMap.size()));

            for (TTRewardVideoAd gmRewardAd : gmRewardAdMap.values()) {
                //销毁模板广告资源
                if (gmRewardAd == null) {
                    ReunionLog.error("gmRewardAd is null !");
                    continue;
                }

                gmRewardAd.getMediationManager().destroy();

                ReunionLog.i("gmRewardAd destroy !");
            }

        } catch (Exception ex) {
            ReunionLog.error("AdRewardManager onDestroy fail !");

            ReunionLog.printStackTrace(ex);
        }
    }

    public void showAdReward(Activity activity, final String rewardAdId, final GaiaShowRewardAdListener showRewardAdListener) {
        TTRewardVideoAd gmRewardLoadAd = gmRewardAdMap.get(rewardAdId);

        // containsKey is checked before get so that unboxing a missing Boolean cannot throw. A
        // null ad, no entry, or false (never loaded, load failed or already shown) all produce
        // error code -1.
        if (gmRewardLoadAd == null || !gmRewardAdLoadStateMap.containsKey(rewardAdId) || !gmRewardAdLoadStateMap.get(rewardAdId)) {

            showRewardAdListener.onAdError(-1, "请先加载广告", generateRewardExtraInfo(rewardAdId));
            return;
        }

        // Even a loaded ad is refused when its mediation manager reports it not ready, again with
        // code -1 and the current payload.
        if (!gmRewardLoadAd.getMediationManager().isReady()) {
            showRewardAdListener.onAdError(-1, "当前广告不满足展示的条件", generateRewardExtraInfo(rewardAdId));
            return;
        }

        // The listener is attached before showRewardVideoAd starts playback, so early callbacks
        // reach it.
        gmRewardLoadAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                ReunionLog.i(String.format("onRewardedAdShow, rewardAdId : %s", rewardAdId));
                showRewardAdListener.onAdShow(generateRewardExtraInfo(rewardAdId));
            }

            @Override
            public void onAdVideoBarClick() {
                ReunionLog.i(String.format("onRewardClick, rewardAdId : %s", rewardAdId));
                showRewardAdListener.onAdClick(generateRewardExtraInfo(rewardAdId));
            }

            @Override
            public void onAdClose() {
                ReunionLog.i(String.format("onRewardedAdClosed, rewardAdId : %s", rewardAdId));
                showRewardAdListener.onAdClosed(generateRewardExtraInfo(rewardAdId));
            }

            @Override
            public void onVideoComplete() {
                ReunionLog.i(String.format("onVideoComplete, rewardAdId : %s", rewardAdId));
                showRewardAdListener.onAdComplete(generateRewardExtraInfo(rewardAdId));
            }

            @Override
            public void onVideoError() {
                //视频播放错误时回调
                ReunionLog.error(String.format("onVideoError, rewardAdId : %s", rewardAdId));

                showRewardAdListener.onAdError(-1, "展示错误", generateRewardExtraInfo(rewardAdId));

            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                RewardBundleModel rewardBundleModel = new RewardBundleModel(extraInfo);

                ReunionLog.i(String.format(Locale.getDefault(), "onRewardArrived, rewardAdId : %s, 奖励是否有效：%b, 奖励类型：%d, 奖励名称：%s, 奖励数量：%d, 建议奖励百分比 : %f",
                        rewardAdId, isRewardValid, rewardType, rewardBundleModel.getRewardName(), rewardBundleModel.getRewardAmount(), rewardBundleModel.getRewardPropose()));

                // An invalid reward is only logged with the server error fields; onAdReward is not
                // called for it.
                if (!isRewardValid) {
                    ReunionLog.error(String.format(Locale.getDefault(), "发送奖励失败 errorCode：%d, errorMsg : %s", rewardBundleModel.getServerErrorCode(), rewardBundleModel.getServerErrorMsg()));
                    return;
                }

                // The reward amount fills both the second and third constructor arguments, and the
                // whole bundle goes along as JSON.
                GaiaAdReward adReward = new GaiaAdReward(rewardBundleModel.getRewardName(), rewardBundleModel.getRewardAmount(), rewardBundleModel.getRewardAmount(), rewardBundleModel.toJsonObject(), isRewardValid);

                showRewardAdListener.onAdReward(adReward, generateRewardExtraInfo(rewardAdId));

            }

            // Left empty, so rewards reach the app only through onRewardArrived.
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            }

            @Override
            public void onSkippedVideo() {
                //视频播放跳过时回调
                ReunionLog.i(String.format("onSkippedVideo, rewardAdId : %s", rewardAdId));

                showRewardAdListener.onAdSkipped(generateRewardExtraInfo(rewardAdId));
            }
        });

        //展示广告
        gmRewardLoadAd.showRewardVideoAd(activity);

        // The ad is marked used right after the show is requested. A second showAdReward for the
        // same id then fails with the load-first error until loadRewardAd delivers again, while
        // callbacks from the shown ad still fire.
        gmRewardAdLoadStateMap.put(rewardAdId, false);
    }
}
