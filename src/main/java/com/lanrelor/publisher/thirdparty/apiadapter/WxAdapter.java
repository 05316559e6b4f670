/*
 * Wraps WXHelper for WeChat login, payment and sharing, and remembers in mWxAppId the app id last
 * passed to init. Login takes its app id from the app package config first and re-initializes when
 * that id differs from the remembered one. Payment, the support check and sharing are forwarded
 * straight to the WXHelper instance, without checking that init has run.
 */
package com.lanrelor.publisher.thirdparty.apiadapter;

import android.content.Context;

import com.lanrelor.publisher.GaiaPublishManager;
import com.lanrelor.publisher.core.bean.OrderInfo;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.publisher.core.listener.wx.WxLoginListener;
import com.lanrelor.publisher.core.listener.wx.WxPayListener;
import com.lanrelor.publisher.core.listener.wx.WxShareListener;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;
import com.tencent.mm.opensdk.apiadapter.WXHelper;

public class WxAdapter implements IWxAdapter {

    /**
     * App id from the last init call; null until init runs. init and doLogin compare against it to
     * avoid re-initializing with the same id.
     */
    private String mWxAppId = null;

    /**
     * 微信SDK初始化
     *
     * @param context
     * @param wxAppId
     */
    @Override
    public void init(Context context, String wxAppId) {

        // A repeated init with the same non-blank id does nothing; a different id, or a first
        // call, always re-initializes WXHelper.
        if (CommonUtil.isNotBlank(this.mWxAppId) && this.mWxAppId.equals(wxAppId)) {
            PublishLog.debug(String.format("WxAdapter has init success, need not to init repeat, mWxAppId: %s.", this.mWxAppId));
            return;
        }

        PublishLog.debug(String.format("WxAdapter init, mWxAppId: %s, wxAppId: %s.", this.mWxAppId, wxAppId));
        WXHelper.init(context, wxAppId);
        // Recorded only after WXHelper.init returns, so an exception there leaves the previous id
        // in place.
        this.mWxAppId = wxAppId;
    }

    /**
     * 判断微信SDK是否已初始化
     */
    @Override
    public boolean ismInited() {
        // Reads WXHelper's own flag rather than mWxAppId, so the result can differ from whether
        // init was called on this adapter.
        return WXHelper.ismInitedFlag();
    }

    /**
     * 授权登录微信
     *
     * @param loginListener 授权登录监听
     */
    @Override
    public void doLogin(WxLoginListener loginListener) {
        String configWxAppId = AppInfoHelper.getAppPckConfig() == null ? null : AppInfoHelper.getAppPckConfig().getWxAppId();
        PublishLog.debug(String.format("[WxAdapter.doLogin] mWxAppId: %s, config's wxAppId : %s.",
                mWxAppId, configWxAppId));

        // Fails with error code -1 only when neither source has an id. If the config is blank but
        // an id was already initialized, login proceeds with that id.
        if (CommonUtil.isBlank(configWxAppId) && CommonUtil.isBlank(mWxAppId)) {
            PublishLog.error("[WxAdapter.doLogin] fail, wxAppId is blank.");
            loginListener.onError(-1);
            return;
        }

        // The config id wins over the remembered one. Example: with mWxAppId "A" and config "B",
        // WXHelper is re-initialized with "B" using the manager's context, and mWxAppId becomes
        // "B" before login.
        if (CommonUtil.isNotBlank(configWxAppId) && !configWxAppId.equals(mWxAppId)) {
            PublishLog.warn("[WxAdapter.doLogin] would init wxAdapter.");
            init(GaiaPublishManager.getInstance().getContext(), configWxAppId);
        }

        WXHelper.getInstance().doLogin(loginListener);
    }

    /**
     * 微信支付
     *
     * @param orderInfo 支付订单信息
     * @param payListener 支付监听
     */
    @Override
    public void doPay(OrderInfo orderInfo, WxPayListener payListener) {
        PublishLog.debug(String.format("[WxAdapter.doPay] mWxAppId: %s.", mWxAppId));
        WXHelper.getInstance().doPay(orderInfo, payListener);
    }

    /**
     * 检测当前微信版本是否支持微信支付
     */
    @Override
    public boolean checkSupportPay() {
        return WXHelper.getInstance().checkSupportWxPay();
    }

    /**
     * 分享文本到微信
     *
     * @param shareListener 分享回调
     * @param text 分享的内容
     */
    @Override
    public void shareText(WxShareListener shareListener,String text) {
        WXHelper.getInstance().share(shareListener, text);
    }

    /**
     * 分享图片到微信
     *
     * @param shareListener 分享回调
     * @param target 分享的目标
     * @param context 上下文
     * @param imgPath 本地图片的path
     */
    @Override
    public void shareImg(WxShareListener shareListener, int target, Context context, String imgPath) {
        WXHelper.getInstance().shareImg(shareListener, target, context, imgPath);
    }

    /**
     * 分享url到微信
     *
     * @param shareListener 分享回调
     * @param target 分享的目标
     * @param title 分享url 的标题
     * @param content 分享的url 内容
     * @param urlStr 分享url 地址
     * @param thumbUrl 分享url 的图片缩略图
     */
    @Override
    public void shareUrl(WxShareListener shareListener, int target, String title, String content, String urlStr, String thumbUrl) {
        WXHelper.getInstance().shareUrl(shareListener, target, title, content, urlStr, thumbUrl);
    }

}
