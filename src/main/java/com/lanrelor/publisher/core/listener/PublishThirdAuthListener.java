/*
 * Third-party auth result: auth type, open id and auth code, or a failure message.
 */
package com.lanrelor.publisher.core.listener;

public interface PublishThirdAuthListener {
    void onSuccess(int thirdAuthType, String thirdOpenId, String thirdAuthCode);

    void onFailed(String msg);
}
