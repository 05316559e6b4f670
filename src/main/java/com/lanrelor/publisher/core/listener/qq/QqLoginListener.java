/*
 * Login result in the qq package: open id and token, or an error code.
 */
package com.lanrelor.publisher.core.listener.qq;

public interface QqLoginListener {
    void onSuccess(String openId, String token);

    void onError(int code);
}
