/*
 * Both entry points return void: openPayPage answers through a ChannelSelectPayListener and pay
 * through a ReunionPayListener, and each takes the same OrderInfo.
 */
package com.lanrelor.reunion.apiadapter;

import android.app.Activity;

import com.lanrelor.reunion.core.bean.OrderInfo;
import com.lanrelor.reunion.core.listener.ChannelSelectPayListener;
import com.lanrelor.reunion.core.listener.ReunionPayListener;

/**
 * The channel's cashier and payment.
 */
public interface IPayAdapter {
    void openPayPage(Activity activity, OrderInfo orderInfo, ChannelSelectPayListener selectPayListener);

    void pay(Activity activity, OrderInfo orderInfo, ReunionPayListener listener);
}
