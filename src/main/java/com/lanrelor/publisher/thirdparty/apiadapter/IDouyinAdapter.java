package com.lanrelor.publisher.thirdparty.apiadapter;

import android.app.Activity;
import android.content.Context;

import com.lanrelor.publisher.core.bean.OrderInfo;
import com.lanrelor.publisher.core.listener.douyin.DyLoginListener;
import com.lanrelor.publisher.core.listener.douyin.DyPayListener;
import com.lanrelor.publisher.core.listener.douyin.DyShareListener;

public interface IDouyinAdapter {

    /**
     * 抖音SDK初始化
     *
     * @param activity
     * @param clientKey
     */
    void init(Activity activity, String clientKey);

    /**
     * 判断抖音SDK是否已初始化
     */
    boolean isInited();

    /**
     * 登录
     *
     * @param loginListener 抖音登录授权回调
     */
    void doLogin(DyLoginListener loginListener);

    /**
     * 抖音支付
     *
     * @param activity  支付的activity
     * @param orderInfo 订单信息
     * @param listener  支付回调
     */
    void doPay(Activity activity, OrderInfo orderInfo, DyPayListener listener);

    /**
     * 检测当前抖音版本是否支持支付
     *
     * @param activity
     */
    boolean checkSupportPay(Context activity);

    /**
     * 分享图片到抖音
     *
     * @param activity      分享的Activity
     * @param shareListener 分享回调
     * @param imgPath       本地图片的path
     */
    void shareImg(Activity activity, DyShareListener shareListener,
                  String imgPath);
}
