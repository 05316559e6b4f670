package com.lanrelor.reunion.core.listener;

/**
 * Payment outcome callback: onSuccess carries no data, while onFail carries a code and message.
 */
public interface PayResultListener {
    void onSuccess();

    void onFail(int code, String message);
}
