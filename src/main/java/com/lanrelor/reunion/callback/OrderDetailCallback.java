/*
 * Receives an order detail query's outcome: the response, or a code and message.
 */
package com.lanrelor.reunion.callback;

import com.lanrelor.reunion.response.OrderDetailResponse;

public interface OrderDetailCallback {
    void onSuccess(OrderDetailResponse response);

    void onFail(int code, String msg);
}
