// Stand-in for the Pangle/GroMore ad SDK's reward ad (see TTAdSdk): showing it opens a plain ad in a
// dialog with a "关闭" button; after PLAY_MS of the app's clock the video completes and the reward
// arrives; pressing "关闭" closes it, before the end without a reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

public class TTRewardVideoAd {
    /** How long the ad plays before the reward arrives. */
    public static final long PLAY_MS = 3000;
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

    /**
     * Shows a dialog in the calling activity; the SDK opens its own full-screen ad activity
     * instead.
     */
    public void showRewardVideoAd(final Activity activity) {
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
                final RewardAdInteractionListener l = listener;
                final Dialog dialog = new Dialog(activity);
                LinearLayout layout = new LinearLayout(activity);
                layout.setOrientation(LinearLayout.VERTICAL);
                TextView text = new TextView(activity);
                text.setText("广告 " + codeId);
                layout.addView(text);
                Button close = new Button(activity);
                close.setText("关闭");
                layout.addView(close);
                dialog.setContentView(layout);
                dialog.setCancelable(false);
                final Runnable end = new Runnable() {
                    @Override
                    public void run() {
                        l.onVideoComplete();
                        Bundle reward = new Bundle();
                        reward.putString("reward_extra_key_reward_name", "reward");
                        reward.putInt("reward_extra_key_reward_amount", 1);
                        reward.putFloat("reward_extra_key_reward_propose", 1.0f);
                        l.onRewardArrived(true, 0, reward);
                    }
                };
                final Handler handler = new Handler(Looper.getMainLooper());
                close.setOnClickListener(v -> {
                    handler.removeCallbacks(end);
                    dialog.dismiss();
                    l.onAdClose();
                });
                dialog.show();
                l.onAdShow();
                // Fires completion and reward after a fixed PLAY_MS; onRewardVerify,
                // onSkippedVideo and onAdVideoBarClick are never called here, while the SDK
                // reports skips and clicks and times the end by the served video.
                handler.postDelayed(end, PLAY_MS);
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
