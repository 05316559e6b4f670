// Stand-in for the Alipay pay glue (outside payment SDK, can't be had): the order is never paid,
// so the listener hears that the pay was cancelled.
package com.alipay.sdk.apiadapter;

import android.app.Activity;

import com.lanrelor.publisher.core.bean.OrderInfo;
import com.lanrelor.publisher.core.listener.alipay.PublishAliPayPayListener;

public class AliPayHelper {
    private final OrderInfo orderInfo;
    private final PublishAliPayPayListener payListener;

    public AliPayHelper(Activity activity, OrderInfo orderInfo, PublishAliPayPayListener payListener) {
        this.orderInfo = orderInfo;
        this.payListener = payListener;
    }

    public void doPay() {
        payListener.onCancel(orderInfo.getPlatformOrderNo());
    }
}
