/*
 * Request callbacks: a response on success, an error type with a message on failure, and onFinish.
 */
package com.lanrelor.publisher.core.listener;

import com.lanrelor.reunion.logic.IResponse;

public interface RequestListener {
    void onSuccess(IResponse response);

    void onFail(int errorType, String msg);

    void onFinish();
}
