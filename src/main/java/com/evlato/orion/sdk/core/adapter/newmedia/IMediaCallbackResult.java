/*
 * Receives one callback's outcome: success, or a failure code and message.
 */
package com.evlato.orion.sdk.core.adapter.newmedia;

public interface IMediaCallbackResult {

    void onSuccess();

    void onFailure(int code, String msg);
}
