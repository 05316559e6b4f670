// Stand-in for the unified pay adapter (wraps an outside payment SDK that can't be had): the
// order is never paid, so the listener hears that the pay was cancelled.
package com.lanrelor.publisher.thirdparty.apiadapter;

import android.app.Activity;

import com.lanrelor.publisher.core.bean.OrderInfo;
import com.lanrelor.publisher.core.listener.unionpay.UnionPayListener;

public class UnifyPayAdapter implements IUnifyPayAdapter {
    @Override
    public void doPay(Activity activity, OrderInfo orderInfo, UnionPayListener payListener) {
        payListener.onCancel(orderInfo.getPlatformOrderNo());
    }
}
