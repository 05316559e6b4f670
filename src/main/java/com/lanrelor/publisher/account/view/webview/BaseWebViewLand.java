package com.lanrelor.publisher.account.view.webview;

/**
 * Chosen by WebViewHelper.openWebView when orientation is 1; behaviour is inherited.
 */
public class BaseWebViewLand extends BaseWebView {

}
