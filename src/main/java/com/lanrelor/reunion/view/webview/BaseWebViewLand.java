/*
 * Adds nothing to BaseWebView; it is only a separately named subclass.
 */
package com.lanrelor.reunion.view.webview;

import com.lanrelor.reunion.webview.BaseWebView;

public class BaseWebViewLand extends BaseWebView {
}
