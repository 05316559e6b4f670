// Stand-in for the JD pay adapter (wraps an outside payment SDK that can't be had): the order is
// never paid, so the listener hears that the pay was cancelled.
package com.lanrelor.publisher.thirdparty.apiadapter;

import android.app.Activity;
import android.content.Intent;

import com.lanrelor.publisher.core.bean.OrderInfo;
import com.lanrelor.publisher.core.listener.jd.JdPayListener;

public class JdPayAdapter implements IJdPayAdapter {
    @Override
    public void doPay(Activity activity, String purchaseToken, OrderInfo orderInfo, JdPayListener jdPayListener) {
        jdPayListener.onCancel("unpaid");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
