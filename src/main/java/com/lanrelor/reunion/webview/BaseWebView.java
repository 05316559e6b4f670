/*
 * Builds its screen in code: an optional back button above a WebView that fills the rest and loads
 * the URL from the extras set by WebViewHelper2.openWebView. The listener is read from
 * WebViewHelper2 at each event, so it is the one stored by the latest openWebView call. The back
 * button and system back first walk the page history and only then close the activity, passing the
 * current URL and the stored extInfo to onBack.
 */
package com.lanrelor.reunion.webview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lanrelor.reunion.core.listener.ReunionWebViewListener;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that shows one H5 page opened by WebViewHelper2. The listener hears onSuccess when the
 * page has loaded, onFailed when it cannot load, and onBack with the last URL when the user
 * leaves the page.
 */
public class BaseWebView extends Activity {
    static final String EXTRA_URL = "webViewUrl";
    static final String EXTRA_SHOW_BACK = "webViewShowBack";
    static final String EXTRA_OPEN_ALPHA = "webViewOpenAlpha";

    private WebView webView;
    /**
     * Set on the first finished page, so onSuccess fires once per activity although onPageFinished
     * also fires for later navigations.
     */
    private boolean loaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Without the extra the button is shown.
        if (getIntent().getBooleanExtra(EXTRA_SHOW_BACK, true)) {
            Button backButton = new Button(this);
            backButton.setText("<");
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            root.addView(backButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        if (getIntent().getBooleanExtra(EXTRA_OPEN_ALPHA, false)) {
            // Lets whatever lies behind the WebView show through where the page itself has no
            // background.
            webView.setBackgroundColor(Color.TRANSPARENT);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                ReunionWebViewListener listener = WebViewHelper2.getWebViewListener();
                if (!loaded && listener != null) {
                    loaded = true;
                    listener.onSuccess();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                ReunionWebViewListener listener = WebViewHelper2.getWebViewListener();
                // Errors of images, scripts and other subresources are ignored; each main-frame
                // error calls onFailed, with no once-only guard like loaded.
                if (request.isForMainFrame() && listener != null) {
                    listener.onFailed(String.valueOf(error.getDescription()));
                }
            }
        });
        // Height 0 with weight 1 gives the WebView all the space left below the back button.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        // Finishes before notifying, so the listener runs while the activity is already closing.
        finish();
        ReunionWebViewListener listener = WebViewHelper2.getWebViewListener();
        if (listener != null) {
            JSONObject result = new JSONObject();
            try {
                result.put("url", webView.getUrl());
                // A null extInfo or URL leaves that key out, since org.json's put with a null
                // value removes the name.
                result.put("extInfo", WebViewHelper2.getWebViewExtInfo());
            } catch (JSONException e) {
                ReunionLog.printStackTrace(e);
            }
            listener.onBack(result);
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the activity's own teardown.
        webView.destroy();
        super.onDestroy();
    }
}
