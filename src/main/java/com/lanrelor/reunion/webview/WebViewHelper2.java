package com.lanrelor.reunion.webview;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.reunion.core.constant.Orientation;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.reunion.core.helper.UserAuthHelper;
import com.lanrelor.reunion.core.listener.ReunionWebViewListener;
import com.lanrelor.reunion.utils.ReunionLog;
import com.lanrelor.reunion.view.webview.BaseWebViewLand;
import com.lanrelor.reunion.view.webview.BaseWebViewPort;

import org.json.JSONObject;

/**
 * Opens H5 pages in the SDK's web view activities and turns the links of an HTML text into links
 * that open there. Only the listener of the last page opened is kept.
 */
public class WebViewHelper2 {
    private static ReunionWebViewListener webViewListener;
    private static JSONObject webViewExtInfo;

    public static ReunionWebViewListener getWebViewListener() {
        return webViewListener;
    }

    public static JSONObject getWebViewExtInfo() {
        return webViewExtInfo;
    }

    /**
     * A page that needs the user (isLogin) fails at once when nobody has logged in. Orientation 1
     * is landscape, any other value portrait.
     */
    public static void openWebView(Activity activity, boolean isLogin, String customUrl, ReunionWebViewListener listener,
                                   int screenOrientation, JSONObject extInfo, boolean isShowBack, boolean isOpenAlpha) {
        if (isLogin && !UserAuthHelper.checkLogin()) {
            ReunionLog.error("openWebView fail, user has not login!");
            if (listener != null) {
                listener.onFailed("openWebView fail, user has not login!");
            }
            return;
        }
        webViewListener = listener;
        webViewExtInfo = extInfo;
        Class<?> viewClass = Orientation.LAND == Orientation.getValue(screenOrientation) ? BaseWebViewLand.class : BaseWebViewPort.class;
        Intent intent = new Intent(activity, viewClass);
        intent.putExtra(BaseWebView.EXTRA_URL, customUrl);
        intent.putExtra(BaseWebView.EXTRA_SHOW_BACK, isShowBack);
        intent.putExtra(BaseWebView.EXTRA_OPEN_ALPHA, isOpenAlpha);
        activity.startActivity(intent);
    }

    /**
     * Every link of html opens in the web view; links take the colour named colorName and are
     * underlined when highlight is set.
     */
    public static void setLinkedHtml(final Activity activity, TextView textView, String html, final String colorName, final boolean highlight) {
        Spanned spanned = Html.fromHtml(html);
        SpannableStringBuilder ssb = new SpannableStringBuilder(spanned);
        for (URLSpan span : ssb.getSpans(0, ssb.length(), URLSpan.class)) {
            int start = ssb.getSpanStart(span);
            int end = ssb.getSpanEnd(span);
            final String url = span.getURL();
            ssb.removeSpan(span);
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    openWebView(activity, false, url, null, AppInfoHelper.getScreenOrientation(), null, true, false);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(activity.getResources().getColor(RViewHelper.getColorIdByName(colorName)));
                    ds.setUnderlineText(highlight);
                }
            }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(ssb);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
