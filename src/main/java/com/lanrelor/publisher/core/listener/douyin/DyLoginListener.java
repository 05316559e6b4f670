/*
 * Login result callback: a code on success, or an integer error code with a message on failure.
 */
package com.lanrelor.publisher.core.listener.douyin;

public interface DyLoginListener {
    void onSuccess(String code);

    void onError(int errorCode, String msg);
}
