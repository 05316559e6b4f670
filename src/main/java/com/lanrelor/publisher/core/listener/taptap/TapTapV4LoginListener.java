/*
 * Login result callback with three outcomes: success with a basic JSON string, cancellation, or an
 * error message.
 */
package com.lanrelor.publisher.core.listener.taptap;

public interface TapTapV4LoginListener {

    void onSuccess(String basicJsonStr);

    void onCancel();

    void onError(String msg);
}
