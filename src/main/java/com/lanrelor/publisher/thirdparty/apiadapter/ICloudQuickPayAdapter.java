/*
 * doPay takes an Activity, the OrderInfo and a UnionPayListener; onActivityResult takes the
 * request code, result code and Intent of a finished activity.
 */
package com.lanrelor.publisher.thirdparty.apiadapter;

import android.app.Activity;
import android.content.Intent;

import com.lanrelor.publisher.core.bean.OrderInfo;
import com.lanrelor.publisher.core.listener.unionpay.UnionPayListener;

public interface ICloudQuickPayAdapter {

    void doPay(Activity activity, OrderInfo orderInfo, UnionPayListener payListener);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
