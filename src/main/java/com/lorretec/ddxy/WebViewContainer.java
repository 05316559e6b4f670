/*
 * A FrameLayout that inflates a layout holding a WebView and a close button. The caller loads
 * content through getWebView; the close button detaches the container from its parent and destroys
 * the WebView, so the instance cannot be reused after that.
 */
package com.lorretec.ddxy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.lorretec.ddxy.main.R;

/**
 * A web page laid over the game, with a button that closes it.
 */
public class WebViewContainer extends FrameLayout {
  private final WebView mWebView;

  public WebViewContainer(Context context) {
    super(context);
    LayoutInflater.from(context).inflate(R.layout.webview_container, this, true);
    mWebView = findViewById(R.id.webview);
    mWebView.getSettings().setJavaScriptEnabled(true);
    // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
    // another app.
    mWebView.setWebViewClient(new WebViewClient());
    findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
          parent.removeView(WebViewContainer.this);
        }
        mWebView.destroy();
      }
    });
  }

  public WebView getWebView() {
    return mWebView;
  }
}
