package com.lanrelor.reunion.core.listener;

/**
 * Callback that receives a fingerprint string through its single handler method.
 */
public interface FingerPrintListener {
    /**
     * 处理方法
     */
    void handler(String fingerPrint);
}
