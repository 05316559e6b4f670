// Stand-in for the Pangle/GroMore ad SDK's reward ad (see TTAdSdk): showing it plays a plain ad
// through to the end, on the main thread: shown, completed, reward arrived, closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

public class TTRewardVideoAd {
    private final String codeId;
    private boolean shown;
    private boolean destroyed;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    public MediationManager getMediationManager() {
        return new MediationManager();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (shown || destroyed) {
                    listener.onVideoError();
                    return;
                }
                shown = true;
                listener.onAdShow();
                listener.onVideoComplete();
                Bundle reward = new Bundle();
                reward.putString("reward_extra_key_reward_name", "reward");
                reward.putInt("reward_extra_key_reward_amount", 1);
                reward.putFloat("reward_extra_key_reward_propose", 1.0f);
                listener.onRewardArrived(true, 0, reward);
                listener.onAdClose();
            }
        });
    }

    public class MediationManager {
        public MediationAdEcpmInfo getShowEcpm() {
            return shown ? new MediationAdEcpmInfo("pangle", codeId) : null;
        }

        public boolean isReady() {
            return !shown && !destroyed;
        }

        public void destroy() {
            destroyed = true;
        }
    }
}
