/*
 * Result of exchangeAccount: success, a failure message, or cancellation.
 */
package com.lanrelor.publisher.core.listener;

public interface PublishExchangeAccountListener {
    void onSuccess();

    void onFailed(String msg);

    void onCancel();
}
