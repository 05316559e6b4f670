/*
 * Three outcomes: a ProductPurchaseRecord found, no record found, or an error message.
 */
package com.lanrelor.reunion.core.listener;

import com.lanrelor.reunion.core.bean.ProductPurchaseRecord;

public interface QueryPurchaseRecordListener {
    void onSuccess(ProductPurchaseRecord record);
    void onNotFound();
    void onError(String msg);
}
