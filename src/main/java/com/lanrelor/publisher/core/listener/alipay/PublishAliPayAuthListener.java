/*
 * Alipay auth result: an auth code, or whether the user cancelled plus a message.
 */
package com.lanrelor.publisher.core.listener.alipay;

public interface PublishAliPayAuthListener {
    void onSuccess(String authCode);

    void onFail(boolean userCancel, String msg);
}
