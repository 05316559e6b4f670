/*
 * Callback pair: argument-free success, or failure with a message string.
 */
package com.lanrelor.reunion.core.listener;

public interface ReunionLogoutListener {
    void onSuccess();
    void onFailed(String msg);
}
