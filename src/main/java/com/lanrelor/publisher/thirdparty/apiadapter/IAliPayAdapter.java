/*
 * Declares the two calls of this payment adapter, and each needs an Activity: doAliPay takes an
 * OrderInfo and answers through a PublishAliPayPayListener, and openAliAuthScheme answers through
 * a PublishAliPayAuthListener.
 */
package com.lanrelor.publisher.thirdparty.apiadapter;

import android.app.Activity;

import com.lanrelor.publisher.core.bean.OrderInfo;
import com.lanrelor.publisher.core.listener.alipay.PublishAliPayAuthListener;
import com.lanrelor.publisher.core.listener.alipay.PublishAliPayPayListener;

public interface IAliPayAdapter {

    void doAliPay(Activity activity, OrderInfo orderInfo, PublishAliPayPayListener payListener);

    void openAliAuthScheme(Activity activity, PublishAliPayAuthListener aliAuthListener);
}
