/*
 * Receives a payment order's outcome: the response, or a code and message.
 */
package com.lanrelor.reunion.callback;

import com.lanrelor.reunion.response.PayOrderResponse;

public interface SuccessCallback {
    void onSuccess(PayOrderResponse response);

    void onFail(int code, String msg);
}
