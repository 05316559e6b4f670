/*
 * Callback for sending a message: success with no data, or failure with a result string.
 */
package com.lanrelor.publisher.account.core.listener;

public interface SendMessageListener {

    void onSuccess();

    void onFail(String result);
}
