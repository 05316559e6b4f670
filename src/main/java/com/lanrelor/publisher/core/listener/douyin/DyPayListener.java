/*
 * Pay result in the douyin package; every case carries the order number, and errors add a code.
 */
package com.lanrelor.publisher.core.listener.douyin;

public interface DyPayListener {
    void onSuccess(String orderNo);

    void onError(int code, String msg, String orderNo);

    void onCancel(String orderNo);
}
