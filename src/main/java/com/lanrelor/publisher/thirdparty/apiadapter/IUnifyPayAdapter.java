/*
 * Has one call: doPay takes an Activity, an OrderInfo and the same UnionPayListener type that
 * ICloudQuickPayAdapter uses.
 */
package com.lanrelor.publisher.thirdparty.apiadapter;

import android.app.Activity;

import com.lanrelor.publisher.core.bean.OrderInfo;
import com.lanrelor.publisher.core.listener.unionpay.UnionPayListener;

public interface IUnifyPayAdapter {

    void doPay(Activity activity, OrderInfo orderInfo, UnionPayListener payListener);
}
