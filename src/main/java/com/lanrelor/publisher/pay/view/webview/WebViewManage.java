/*
 * Entry point for the web page activities: openWebView checks its inputs, picks the landscape or
 * portrait activity from the orientation flag and passes the URL and JavaScript flag as the extras
 * BaseWebView reads in onCreate. BaseWebView also calls refreshWevViewJsEnable to apply that flag
 * to its WebView before loading the page.
 */
package com.lanrelor.publisher.pay.view.webview;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

public class WebViewManage {

    /**
     * A null activity or blank URL is logged and ignored, and any exception during launch is
     * logged instead of thrown, so callers never see a failure.
     */
    public static void openWebView(Activity activity, String customUrl, int orientation, boolean enableJs) {
        try {
            if (null == activity) {
                PublishLog.error("openWebView fail, activity is null!");
                return;
            }
            if (CommonUtil.isBlank(customUrl)) {
                PublishLog.error("openWebView fail, customUrl is null!");
                return;
            }
            // orientation 为 1 时使用横屏页面，否则使用竖屏页面
            boolean isLand = 1 == orientation;
            Class<?> classTar = isLand ? BaseWebViewLand.class : BaseWebViewPort.class;
            Intent intent = new Intent(activity, classTar);
            // Read back by BaseWebView.onCreate under the same keys.
            intent.putExtra("webViewUrl", customUrl);
            intent.putExtra("webViewEnableJs", enableJs);
            activity.startActivity(intent);
            //设置切换动画效果
            activity.overridePendingTransition(RViewHelper.getAnimIdByName("gpi_anim_fade_in"),
                    RViewHelper.getAnimIdByName("gpi_anim_fade_out"));
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
        }
    }

    /**
     * 刷新是否允许webView执行Js脚本
     *
     * @param wEnableJs wEnableJs
     * @param webView   webView
     */
    public static void refreshWevViewJsEnable(boolean wEnableJs, WebView webView) {
        // A null WebView is ignored, leaving nothing changed.
        if (null == webView) {
            return;
        }
        webView.getSettings().setJavaScriptEnabled(wEnableJs);
    }
}
