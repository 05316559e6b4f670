/*
 * Callback giving a ProductInfo on success or an error message otherwise.
 */
package com.lanrelor.reunion.core.listener;

import com.lanrelor.reunion.core.bean.ProductInfo;

public interface QueryProductListener {
    void onSuccess(ProductInfo productInfo);
    void onError(String msg);
}
