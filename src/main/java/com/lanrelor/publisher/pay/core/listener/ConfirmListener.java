/*
 * Callbacks for the three ways a ConfirmDialog closes: back key, cancel button and confirm button.
 */
package com.lanrelor.publisher.pay.core.listener;

public interface ConfirmListener {

    void onBack();

    void onCancel();

    void onConfirm();
}
