/*
 * Callback pair: argument-free success, or failure carrying a message.
 */
package com.lanrelor.reunion.core.listener;

public interface ReunionGameRoleListener {
    void onSuccess();
    void onFailed(String msg);
}
