package com.lanrelor.publisher.core.listener;

import com.lanrelor.publisher.logic.IResponse;

public interface RequestListener {
    void onSuccess(IResponse response);

    void onFail(int errorType, String msg);

    void onFinish();
}
