package com.evlato.sdk.core.logic.listener;

import com.lanrelor.reunion.logic.IResponse;

/**
 * Outcome of one LogicHelper request. onFinish comes first, then onSuccess or onFail.
 */
public interface RequestListener {
    void onSuccess(IResponse response);

    void onFail(int code, String msg);

    void onFinish();
}
