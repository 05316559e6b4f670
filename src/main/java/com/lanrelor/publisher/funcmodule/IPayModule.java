/*
 * Pay module contract. openPayPage shows a product and reports a confirmed infullType, cancel,
 * failure or an addiction limit to PublishSelectPayListener; pay runs an OrderInfo and reports its
 * outcome to PublishPayListener.
 */
package com.lanrelor.publisher.funcmodule;

import android.app.Activity;

import com.lanrelor.publisher.core.bean.OrderInfo;
import com.lanrelor.publisher.core.listener.PublishPayListener;
import com.lanrelor.publisher.core.listener.PublishSelectPayListener;

/**
 * Pay module, loaded by name by ModuleRegistry.
 */
public interface IPayModule {
    void openPayPage(Activity activity, String productId, String productName, int productCount, PublishSelectPayListener selectPayListener);

    void pay(Activity activity, OrderInfo orderInfo, PublishPayListener payListener);
}
