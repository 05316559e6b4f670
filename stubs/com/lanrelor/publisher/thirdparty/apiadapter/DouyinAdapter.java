// Stand-in for the Douyin adapter (wraps an outside sign-in/pay SDK that can't be had): sign-in
// hands back a code made from the client key, pay answers unpaid (cancelled), a share is
// reported done.
package com.lanrelor.publisher.thirdparty.apiadapter;

import android.app.Activity;
import android.content.Context;

import com.lanrelor.publisher.core.bean.OrderInfo;
import com.lanrelor.publisher.core.listener.douyin.DyLoginListener;
import com.lanrelor.publisher.core.listener.douyin.DyPayListener;
import com.lanrelor.publisher.core.listener.douyin.DyShareListener;

public class DouyinAdapter implements IDouyinAdapter {
    private String clientKey;

    @Override
    public void init(Activity activity, String clientKey) {
        this.clientKey = clientKey;
    }

    @Override
    public boolean isInited() {
        return clientKey != null;
    }

    @Override
    public void doLogin(DyLoginListener loginListener) {
        loginListener.onSuccess("dycode-" + clientKey);
    }

    @Override
    public void doPay(Activity activity, OrderInfo orderInfo, DyPayListener listener) {
        listener.onCancel(orderInfo.getPlatformOrderNo());
    }

    @Override
    public boolean checkSupportPay(Context activity) {
        return isInited();
    }

    @Override
    public void shareImg(Activity activity, DyShareListener shareListener, String imgPath) {
        shareListener.onSuccess();
    }
}
