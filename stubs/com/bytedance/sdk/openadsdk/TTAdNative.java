// Stand-in for the Pangle/GroMore ad SDK's ad loader (see TTAdSdk): a reward ad loads on the main
// thread when the SDK has started, the slot names a code id and the network has an ad to fill.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TTAdNative {
    /** Test code only: the network has no ad to fill from now on (error 20001). */
    public static volatile boolean noFill;
    private final boolean sdkReady;

    TTAdNative(boolean sdkReady) {
        this.sdkReady = sdkReady;
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!sdkReady) {
                    listener.onError(40000, "sdk is not ready");
                } else if (TextUtils.isEmpty(adSlot.getCodeId())) {
                    listener.onError(40006, "code id is empty");
                } else if (noFill) {
                    listener.onError(20001, "no ad to fill");
                } else {
                    TTRewardVideoAd ad = new TTRewardVideoAd(adSlot.getCodeId());
                    listener.onRewardVideoAdLoad(ad);
                    listener.onRewardVideoCached();
                    listener.onRewardVideoCached(ad);
                }
            }
        });
    }
}
