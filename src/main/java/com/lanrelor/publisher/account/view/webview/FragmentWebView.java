/*
 * Builds and drives the web page view hosted by a DialogFragment. InitFragmentWebView stores the
 * title, address and listeners and has to run before onCreateView, which inflates the layout,
 * wires the buttons and loads the page. A file pick starts through the fragment's
 * startActivityForResult and comes back through onActivityResult, which the fragment forwards. One
 * pending file callback is held between the two.
 */
package com.lanrelor.publisher.account.view.webview;

import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.utils.PublishLog;

/**
 * The page shown inside EmWebViewDialogFragment, on the web view activity's layout: the back
 * button closes, the refresh button reloads, links stay in the page and a file input opens the
 * system picker.
 */
public class FragmentWebView {

	/**
	 * Marks the picker's result in onActivityResult; results with other codes are ignored.
	 */
	private static final int REQUEST_CODE_FILE_CHOOSER = 101;

	private DialogFragment mFragment;
	private String mTitle;
	private String mUrl;
	private View.OnClickListener mCloseListener;
	private View.OnKeyListener mKeyListener;
	private WebView mWebView;
	/**
	 * The page's pending file request. It is non-null only from onShowFileChooser until the result
	 * arrives or the launch fails.
	 */
	private ValueCallback<Uri[]> mFilePathCallback;

	public void InitFragmentWebView(DialogFragment fragment, String title, String url, View.OnClickListener closeListener, View.OnKeyListener keyListener) {
		mFragment = fragment;
		mTitle = title;
		mUrl = url;
		mCloseListener = closeListener;
		mKeyListener = keyListener;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(RViewHelper.getLayoutIdByName("gpa_web_view"), container, false);
		final TextView title = root.findViewById(RViewHelper.getViewIdByName("gpa_web_view_title"));
		title.setText(mTitle);
		root.findViewById(RViewHelper.getViewIdByName("gpa_web_view_btn_back")).setOnClickListener(mCloseListener);
		root.findViewById(RViewHelper.getViewIdByName("gpa_web_view_btn_refresh")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the field when clicked, so it reaches the web view that is assigned below.
				mWebView.reload();
			}
		});

		mWebView = root.findViewById(RViewHelper.getViewIdByName("gpa_web_view_wView"));
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setDomStorageEnabled(true);
		mWebView.setOnKeyListener(mKeyListener);
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String pageTitle) {
				super.onReceivedTitle(view, pageTitle);
				// A missing or empty title from InitFragmentWebView lets the page's own title fill
				// the header.
				if (mTitle == null || mTitle.isEmpty()) {
					title.setText(pageTitle);
				}
			}

			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
				// An earlier request still waiting is answered with null first, so it is not left
				// open when the new one replaces it.
				if (mFilePathCallback != null) {
					mFilePathCallback.onReceiveValue(null);
				}
				mFilePathCallback = filePathCallback;
				try {
					mFragment.startActivityForResult(fileChooserParams.createIntent(), REQUEST_CODE_FILE_CHOOSER);
				} catch (Exception e) {
					PublishLog.printStackTrace(e);
					// If the picker cannot start, the callback is dropped and false hands the
					// request back to WebView's default handling.
					mFilePathCallback = null;
					return false;
				}
				return true;
			}
		});
		if (mUrl != null) {
			mWebView.loadUrl(mUrl);
		}
		return root;
	}

	/**
	 * Steps back in the page history; false when there is none left.
	 */
	public boolean goBack() {
		if (mWebView != null && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		return false;
	}

	public void Destroy() {
		if (mWebView != null) {
			mWebView.destroy();
			mWebView = null;
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == REQUEST_CODE_FILE_CHOOSER && mFilePathCallback != null) {
			// parseResult turns the result code and intent into the chosen URIs, or null when the
			// pick was cancelled. Clearing the field afterwards lets a new pick begin.
			mFilePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
			mFilePathCallback = null;
		}
	}
}
