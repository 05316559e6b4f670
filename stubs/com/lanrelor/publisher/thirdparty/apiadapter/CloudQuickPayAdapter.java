// Stand-in for the cloud quick pay adapter (wraps an outside payment SDK that can't be had): the
// order is never paid, so the listener hears that the pay was cancelled.
package com.lanrelor.publisher.thirdparty.apiadapter;

import android.app.Activity;
import android.content.Intent;

import com.lanrelor.publisher.core.bean.OrderInfo;
import com.lanrelor.publisher.core.listener.unionpay.UnionPayListener;

public class CloudQuickPayAdapter implements ICloudQuickPayAdapter {
    @Override
    public void doPay(Activity activity, OrderInfo orderInfo, UnionPayListener payListener) {
        payListener.onCancel(orderInfo.getPlatformOrderNo());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
