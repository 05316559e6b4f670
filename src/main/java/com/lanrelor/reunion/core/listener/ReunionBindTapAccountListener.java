/*
 * Callback pair: argument-free success, or failure carrying only a message.
 */
package com.lanrelor.reunion.core.listener;

public interface ReunionBindTapAccountListener {
    void onSuccess();
    void onFailed(String msg);
}
