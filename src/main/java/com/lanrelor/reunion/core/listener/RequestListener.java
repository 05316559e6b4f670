package com.lanrelor.reunion.core.listener;

import com.lanrelor.reunion.logic.IResponse;

/**
 * Request callback receiving a response or an error type and message, plus onFinish.
 */
public interface RequestListener {
    void onSuccess(IResponse response);

    void onFail(int errorType, String msg);

    void onFinish();
}
