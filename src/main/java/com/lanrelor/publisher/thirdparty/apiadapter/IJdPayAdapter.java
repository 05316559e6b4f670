package com.lanrelor.publisher.thirdparty.apiadapter;

import android.app.Activity;
import android.content.Intent;

import com.lanrelor.publisher.core.bean.OrderInfo;
import com.lanrelor.publisher.core.listener.jd.JdPayListener;

public interface IJdPayAdapter {

    /**
     * 调用京东支付
     *
     * @param activity      当前activity
     * @param purchaseToken 支付参数
     * @param orderInfo     订单信息
     * @param jdPayListener 京东支付监听器
     */
    public void doPay(Activity activity, String purchaseToken, OrderInfo orderInfo, JdPayListener jdPayListener);

    /**
     * 处理京东支付页面返回的结果
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);


}
