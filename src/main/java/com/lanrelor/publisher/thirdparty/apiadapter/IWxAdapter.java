/*
 * Declares init with a Context and app id, an ismInited check, login, pay, a checkSupportPay that
 * answers directly, and three kinds of share. shareImg and shareUrl take an int target that
 * shareText does not. Each void call except init answers through the listener it is given.
 */
package com.lanrelor.publisher.thirdparty.apiadapter;

import android.content.Context;

import com.lanrelor.publisher.core.bean.OrderInfo;
import com.lanrelor.publisher.core.listener.wx.WxLoginListener;
import com.lanrelor.publisher.core.listener.wx.WxPayListener;
import com.lanrelor.publisher.core.listener.wx.WxShareListener;

public interface IWxAdapter {

    void init(Context context, String wxAppId);

    boolean ismInited();

    void doLogin(WxLoginListener loginListener);

    void doPay(OrderInfo orderInfo, WxPayListener payListener);

    boolean checkSupportPay();

    void shareText(WxShareListener shareListener, String text);

    void shareImg(WxShareListener shareListener, int target, Context context, String imgPath);

    void shareUrl(WxShareListener shareListener, int target, String title, String content, String urlStr, String thumbUrl);
}
