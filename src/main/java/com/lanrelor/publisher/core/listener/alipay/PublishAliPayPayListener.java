/*
 * Alipay pay result; every case carries the order number, and errors add a code and a message.
 */
package com.lanrelor.publisher.core.listener.alipay;

public interface PublishAliPayPayListener {
    void onSuccess(String orderNo);

    void onError(int code, String msg, String orderNo);

    void onCancel(String orderNo);

    void onDealing(String orderNo);
}
