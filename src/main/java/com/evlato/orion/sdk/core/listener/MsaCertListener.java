/*
 * Single-method callback signalling completion, with no result passed back.
 */
package com.evlato.orion.sdk.core.listener;

public interface MsaCertListener {
    void onFinish();
}
