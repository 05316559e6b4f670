/*
 * Init callback: success with no data, or failure with an id and error.
 */
package com.evlato.orion.sdk.core.listener;

public interface InitOrionCallback {
    void onSuccess();

    void onFailure(String orionId, Throwable error);
}
