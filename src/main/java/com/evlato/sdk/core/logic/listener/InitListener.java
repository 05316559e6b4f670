package com.evlato.sdk.core.logic.listener;

/**
 * Called once the server config request has ended, whatever its outcome.
 */
public interface InitListener {
    void onFinish();
}
