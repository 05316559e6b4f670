/*
 * Login result in the wx package: a code on success, or an error code.
 */
package com.lanrelor.publisher.core.listener.wx;

public interface WxLoginListener {
    void onSuccess(String code);

    void onError(int code);
}
