/*
 * Loads and shows a rewarded ad through GaiaReport and reports one outcome per showRewardAd call
 * to a Promise callback as a fastjson object. The pending callback lives in
 * mRewardedVideoCallback, and each reporting path (load failure, show error, reward, close, skip)
 * takes it and nulls it first, so only the first of those events is delivered. For example, a
 * reward followed by a close yields {"result":true}, and the close is ignored. Calling
 * showRewardAd again before an outcome overwrites the pending callback.
 */
package com.mirarix.ydxz;

import android.app.Activity;
import android.util.Log;

import com.lanrelor.reunion.GaiaReport;
import com.lanrelor.reunion.core.bean.GaiaAdReward;
import com.lanrelor.reunion.core.listener.GaiaLoadRewardAdListener;
import com.lanrelor.reunion.core.listener.GaiaShowRewardAdListener;
import com.lorretec.ddxy.Promise;

import org.json.JSONObject;

public class AdRewardManager {
    private static final String TAG = "AdRewardManager";
    private Activity mActivity;
    private String mAdUnitId = "default";
    private Promise.IResFunc mRewardedVideoCallback;

    /**
     * Show-time listener shared by every showRewardAd call. Show, click and complete events only
     * log.
     */
    private GaiaShowRewardAdListener adListner = new GaiaShowRewardAdListener() {
        @Override
        public void onAdShow(JSONObject jsonObject) {
            Log.d(TAG, "激励广告-展示");
        }

        @Override
        public void onAdClick(JSONObject jsonObject) {
            Log.d(TAG, "激励广告-点击");
        }

        @Override
        public void onAdError(int i, String s, JSONObject jsonObject) {
            Log.d(TAG, "激励广告-加载异常!");
            if (mRewardedVideoCallback != null) {
                Log.d(TAG, "激励广告-加载异常11!");
                Promise.IResFunc callback = mRewardedVideoCallback;
                mRewardedVideoCallback = null;
                callback.accept(_createAdResult(null, i, s));
            }
        }

        @Override
        public void onAdComplete(JSONObject jsonObject) {
            Log.d(TAG, "激励广告-播放完成");
        }

        @Override
        public void onAdReward(GaiaAdReward gaiaAdReward, JSONObject jsonObject) {
            Log.d(TAG, "激励广告-发放奖励!");
            if (mRewardedVideoCallback != null) {
                Log.d(TAG, "激励广告-发放奖励11!");
                Promise.IResFunc callback = mRewardedVideoCallback;
                mRewardedVideoCallback = null;
                callback.accept(_createAdResult(true, 0, ""));
            }
        }

        @Override
        public void onAdClosed(JSONObject jsonObject) {
            Log.d(TAG, "激励广告-关闭!");
            // A close that comes before any reward reports {"result":false,"msg":"no ad"}. After a
            // reward, the callback is already null and nothing is sent.
            if (mRewardedVideoCallback != null) {
                Log.d(TAG, "激励广告-关闭11!");
                Promise.IResFunc callback = mRewardedVideoCallback;
                mRewardedVideoCallback = null;
                callback.accept(_createAdResult(false, 0, ""));
            }
        }

        @Override
        public void onAdSkipped(JSONObject jsonObject) {
            Log.d(TAG, "激励广告-跳过!");
            if (mRewardedVideoCallback != null) {
                Promise.IResFunc callback = mRewardedVideoCallback;
                mRewardedVideoCallback = null;
                callback.accept(_createAdResult(false, 0, ""));
            }
        }
    };

    public AdRewardManager(Activity activity) {
        mActivity = activity;
        initListener();
    }

    public void initListener() {
        Log.d(TAG, "initListener");
    }

    public void showRewardAd(Promise.IResFunc callback) {
        Log.d(TAG, "showRewardAd");
        mRewardedVideoCallback = callback;
        // Loading and showing both start on the UI thread, always with the fixed mAdUnitId. The
        // show call is made only from onLoadSuccess, and onLoadCached takes no action.
        mActivity.runOnUiThread(new Runnable () {
            @Override
            public void run () {
                GaiaReport.loadRewardAd(mActivity, mAdUnitId, new GaiaLoadRewardAdListener() {
                    @Override
                    public void onLoadSuccess(JSONObject jsonObject) {
                        GaiaReport.showRewardAd(mActivity, mAdUnitId, adListner);
                    }

                    @Override
                    public void onLoadFail(int i, String s, JSONObject jsonObject) {
                        if (mRewardedVideoCallback != null) {
                            Promise.IResFunc callback = mRewardedVideoCallback;
                            mRewardedVideoCallback = null;
                            callback.accept(_createAdResult(null, i, s));
                        }
                    }

                    @Override
                    public void onLoadCached(JSONObject jsonObject) {

                    }
                });
            }
        });
    }

    /**
     * The result key is present only when ret is non-null. A non-zero code gives msg "【code】msg";
     * otherwise msg is "no ad" unless ret is true. For example, (true,0,"") gives {"result":true},
     * (false,0,"") gives {"result":false,"msg":"no ad"}, and (null,5,"timeout") gives
     * {"msg":"【5】timeout"}.
     */
    private com.alibaba.fastjson.JSONObject _createAdResult(Boolean ret, int code, String msg) {
        com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
        if (ret != null) {
            result.put("result", ret);
        }
        if (code != 0) {
            result.put("msg", "【" + code + "】" + msg);
        } else if (ret == null || !ret) {
            result.put("msg", "no ad");
        }
        Log.d(TAG, result.toString());
        return result;
    }
}
