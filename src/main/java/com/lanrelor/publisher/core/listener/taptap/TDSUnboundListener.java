/*
 * Unbind result of a TDS session: success, an error code with a message, or cancel.
 */
package com.lanrelor.publisher.core.listener.taptap;

public interface TDSUnboundListener {
    void onSuccess();

    void onError(int code, String msg);

    void onCancel();
}
