/*
 * Result of IPayModule.pay: success, cancel, an error message, or onDealing.
 */
package com.lanrelor.publisher.core.listener;

public interface PublishPayListener {
    void onSuccess();

    void onCancel();

    void onError(String msg);

    void onDealing();
}
