/*
 * A full-screen dialog fragment that hosts a FragmentWebView helper and forwards lifecycle calls
 * to it. WebViewManage creates it, calls initWithUrl and shows it. onCreate then gives the helper
 * the title, the URL and two listeners that both lead to quitWebView. Dismissing destroys the
 * helper's web view and tells WebViewManage, which lowers its shown count and restores the screen
 * orientation.
 */
package com.lanrelor.publisher.account.view.webview;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrelor.publisher.account.core.listener.CommonListener;

public class EmWebViewDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {

	/**
	 * Built together with the fragment. A recreated fragment gets a fresh helper, which onCreate
	 * sets up again from the saved title and URL.
	 */
	FragmentWebView fragmentWebView = new FragmentWebView();
	private String title;
	private String url;

	/**
	 * Dismisses first, then notifies the listener stored by WebViewManage.ShowWebView. The
	 * dismissal also triggers onDismiss, so the close is reported to WebViewManage as well.
	 */
	private void quitWebView()
	{
		dismiss();
		CommonListener listener = WebViewManage.getWebViewListener();
		if (listener != null) {
			listener.onFinish();
		}
	}
	
	/**
	 * Must be called before the fragment is shown, because onCreate passes title and url on to the
	 * web view. Both are kept in the saved state, so a recreated fragment shows the same page.
	 */
	public void initWithUrl(String _title, String _url)
	{
		this.title = _title;
		this.url = _url;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Results are forwarded so the helper can answer its own pending requests, such as a file
		// chooser it started.
		fragmentWebView.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Values saved in onSaveInstanceState replace whatever initWithUrl set, so the helper
		// below gets the restored page.
		if (savedInstanceState != null) {
			title = savedInstanceState.getString("title");
			url = savedInstanceState.getString("url");
		}
		// A full-screen theme with no title bar makes the dialog cover the whole activity.
		setStyle(DialogFragment.STYLE_NORMAL,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);

		View.OnClickListener closeListener = new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) {
				quitWebView();
			}
		};
		
		View.OnKeyListener onkKey = new View.OnKeyListener() 
		{
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) 
            {
                // Acts only on the key release, so the press and release of one back press close
                // the page once. Returning true consumes the release.
                if (KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_UP) 
                {
                    quitWebView();
                    return true;
                }
                return false;
            }
        };
        
        // Must run after title and URL are known and before onCreateView, which asks this helper
        // for its view.
        fragmentWebView.InitFragmentWebView(this, title, url, closeListener, onkKey);
		
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("title", title);
		outState.putString("url", url);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return fragmentWebView.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// The web view is destroyed on every dismissal, whatever closed the dialog. WebViewManage
		// is then told so it can decrement its count and put the old orientation back.
		super.onDismiss(dialog);
		fragmentWebView.Destroy();
		WebViewManage.OnWebViewClosed();
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) 
	{
	    if (keyCode == KeyEvent.KEYCODE_BACK) //监控/拦截/屏蔽返回键
	    {
	    	// For the back key, the result of the helper's goBack is returned, so the dialog
	    	// consumes the key only when the helper reports it handled it. Other keys are not
	    	// consumed.
	    	return fragmentWebView.goBack();
	    }
	    return false;
	}
}
