/*
 * Turns JavaScript on or off in a WebView's settings, either from a boolean or from the
 * "webViewEnableJs" int in a JSON config, which FlagType.getBoolValue converts to the boolean.
 */
package com.lanrelor.publisher.pay.core.helper;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lanrelor.publisher.core.constant.FlagType;

import org.json.JSONObject;

public class WebViewHelper {

    public static void refreshWevViewJsEnable(JSONObject cfgInfo, WebView webView) {
        // A null config and a missing key both give 0, which is then passed to
        // FlagType.getBoolValue.
        int enableInt = null == cfgInfo ? 0 : cfgInfo.optInt("webViewEnableJs");
        refreshWevViewJsEnable(FlagType.getBoolValue(enableInt), webView);
    }

    public static void refreshWevViewJsEnable(boolean enable, WebView webView) {
        if (null == webView) { return; }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(enable);
    }
}
