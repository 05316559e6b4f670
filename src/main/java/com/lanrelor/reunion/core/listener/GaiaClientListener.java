/*
 * Callback pair: success carries a data string, failure carries a message.
 */
package com.lanrelor.reunion.core.listener;

public interface GaiaClientListener {
    void onSuccess(String data);
    void onFailed(String msg);
}
