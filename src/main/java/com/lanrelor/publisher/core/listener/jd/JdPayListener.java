package com.lanrelor.publisher.core.listener.jd;

/**
 * 京东支付回调
 */
public interface JdPayListener {

    /**
     * 支付成功回调接口
     */
    void onSuccess(String transId);

    /**
     * 支付失败回调接口
     */
    void onError(String code, String msg);

    /**
     * 取消订单回调接口
     */
    void onCancel(String cause);
}
