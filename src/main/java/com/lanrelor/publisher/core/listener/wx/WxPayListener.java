/*
 * Pay result in the wx package; every case carries the order number, and errors add a code and a
 * message.
 */
package com.lanrelor.publisher.core.listener.wx;

public interface WxPayListener {
    void onSuccess(String orderNo);

    void onError(int code, String msg, String orderNo);

    void onCancel(String orderNo);
}
