/*
 * Share result of the WeChat adapter; ShareHelper's ShareResult implements it and forwards it.
 */
package com.lanrelor.publisher.core.listener.wx;

public interface WxShareListener {
    void onSuccess();

    void onFailed(String msg);
}
