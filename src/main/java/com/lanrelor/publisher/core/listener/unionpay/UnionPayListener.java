/*
 * Pay result in the unionpay package; every case carries the order number.
 */
package com.lanrelor.publisher.core.listener.unionpay;

public interface UnionPayListener {
    void onSuccess(String orderNo);

    void onError(String msg, String orderNo);

    void onCancel(String orderNo);
}
