/*
 * Callback with a plain success and a failure carrying error code and message.
 */
package com.lanrelor.reunion.core.listener;

public interface ChannelInitListener {
    void onSuccess();
    void onFailed(int errorCode, String errorMsg);
}
