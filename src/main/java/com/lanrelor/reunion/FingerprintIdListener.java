/*
 * Starts third-party SDK setup once the device unique ID arrives, passing along the activity,
 * config and listener held by FingerprintInitListener.
 */
package com.lanrelor.reunion;

import com.lanrelor.reunion.core.listener.FingerPrintListener;

class FingerprintIdListener implements FingerPrintListener {
    /*package*/ final FingerprintInitListener outer;

    /*package*/ FingerprintIdListener(FingerprintInitListener outer) {
        this.outer = outer;
    }

    @Override
    public void handler(String uniqueId) {
        ReunionSDK.initThirdSdk(outer.activity, outer.config, uniqueId, outer.listener);
    }
}
