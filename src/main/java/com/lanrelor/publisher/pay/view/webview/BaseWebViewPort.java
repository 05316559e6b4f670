/*
 * Adds no code to BaseWebView; openWebView launches it for any other orientation.
 */
package com.lanrelor.publisher.pay.view.webview;

public class BaseWebViewPort extends BaseWebView {

}
