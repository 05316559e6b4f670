/*
 * Callback for a two-way choice, either confirmed or cancelled, with no data in either case.
 */
package com.lanrelor.publisher.account.core.listener;

public interface ConfirmListener {

    void onConfirm();

    void onCancel();
}
