/*
 * Reports the outcome of a payment result query: success, or failure with an error number and
 * message.
 */
package com.lanrelor.publisher.pay.core.listener;

public interface PayResultListener {

    void onFail(int errorNo, String errorMsg);

    void onSuccess();
}
