// Stand-in for the WeChat SDK glue (outside sign-in/pay SDK, can't be had). Sign-in hands back a
// code made from the app id and a running number, so the flow goes on to the back end; pay
// answers unpaid (cancelled); a share is kept in `shared` (what WeChat would post) and reported done. Pay is supported only where the WeChat
// app is installed.
package com.tencent.mm.opensdk.apiadapter;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lanrelor.publisher.core.bean.OrderInfo;
import com.lanrelor.publisher.core.listener.wx.WxLoginListener;
import com.lanrelor.publisher.core.listener.wx.WxPayListener;
import com.lanrelor.publisher.core.listener.wx.WxShareListener;

public class WXHelper {
    private static WXHelper instance;
    private static boolean inited;
    private final Context context;
    private final String appId;
    private int loginCount;
    /** The shares handed to WeChat, as "text|img|url" then the target and the content. */
    public static final java.util.List<String> shared = new java.util.ArrayList<>();

    private WXHelper(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public static void init(Context context, String appId) {
        instance = new WXHelper(context == null ? null : context.getApplicationContext(), appId);
        inited = true;
    }

    public static boolean ismInitedFlag() {
        return inited;
    }

    public static WXHelper getInstance() {
        return instance;
    }

    public void doLogin(WxLoginListener listener) {
        listener.onSuccess("wxcode-" + appId + "-" + (++loginCount));
    }

    public void doPay(OrderInfo orderInfo, WxPayListener listener) {
        listener.onCancel(orderInfo.getPlatformOrderNo());
    }

    public boolean checkSupportWxPay() {
        try {
            return context != null && context.getPackageManager().getPackageInfo("com.tencent.mm", 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void share(WxShareListener listener, String text) {
        shared.add("text " + text);
        listener.onSuccess();
    }

    public void shareImg(WxShareListener listener, int target, Context context, String imgPath) {
        shared.add("img " + target + " " + imgPath);
        listener.onSuccess();
    }

    public void shareUrl(WxShareListener listener, int target, String title, String content, String url, String thumbUrl) {
        shared.add("url " + target + " " + title + " " + url);
        listener.onSuccess();
    }
}
