/*
 * Adds no code to BaseWebView; openWebView launches it when orientation is 1.
 */
package com.lanrelor.publisher.pay.view.webview;

public class BaseWebViewLand extends BaseWebView {

}
