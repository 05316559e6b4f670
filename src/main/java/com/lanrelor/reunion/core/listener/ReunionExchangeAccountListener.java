/*
 * Three outcomes: argument-free success, failure with a message, or cancellation.
 */
package com.lanrelor.reunion.core.listener;

public interface ReunionExchangeAccountListener {
    void onSuccess();
    void onFailed(String msg);
    void onCancel();
}
