/*
 * Reports an order query: failure with an error number and message, or success with the
 * QueryOrderResponse.
 */
package com.lanrelor.publisher.pay.core.listener;

import com.lanrelor.publisher.pay.logic.response.QueryOrderResponse;

public interface QueryOrderListener {

    void onFail(int errorNo, String errorMsg);

    void onSuccess(QueryOrderResponse responseInfo);
}
