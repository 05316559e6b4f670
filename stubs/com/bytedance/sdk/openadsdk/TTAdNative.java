// Stand-in for the Pangle/GroMore ad SDK's ad loader (see TTAdSdk): a reward ad loads on the main
// thread when the SDK has started and the slot names a code id.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TTAdNative {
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
