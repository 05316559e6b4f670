/*
 * Callback pair: a plain success, or a failure with code and message.
 */
package com.lanrelor.reunion.core.listener;

public interface AdInitListener {
    void onSuccess();
    void onFail(int code, String msg);
}
