/*
 * Callback for a request that either succeeds with no payload or fails with an error string.
 */
package com.lanrelor.publisher.account.core.listener;

public interface CommonRequestListener {

    void onSuccess();

    void onFailed(String error);
}
