package com.lanrelor.publisher.account.view.webview;

/**
 * Chosen by WebViewHelper.openWebView for any orientation other than 1; behaviour is inherited.
 */
public class BaseWebViewPort extends BaseWebView {

}
