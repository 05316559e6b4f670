/*
 * Callback for a floating element: a click carrying the isClosePlayGame flag, or a close event.
 */
package com.lanrelor.publisher.account.core.listener;

public interface FloatingListener {

    void onClick(boolean isClosePlayGame);

    void onClose();
}
