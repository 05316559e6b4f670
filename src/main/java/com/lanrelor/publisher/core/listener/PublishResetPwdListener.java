/*
 * Result of resetPassword: success, a failure message, or cancellation.
 */
package com.lanrelor.publisher.core.listener;

public interface PublishResetPwdListener {
    void onSuccess();

    void onFailed(String msg);

    void onCancel();
}
