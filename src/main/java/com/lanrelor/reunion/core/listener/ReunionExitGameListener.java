/*
 * Two argument-free choices, confirm or cancel, with no data passed.
 */
package com.lanrelor.reunion.core.listener;

public interface ReunionExitGameListener {
    void onConfirm();
    void onCancel();
}
