/*
 * Static state that allows only one web dialog at a time. ShowWebView runs only when nothing is
 * shown: it records the activity and its requested orientation, forces portrait, and posts the
 * dialog's creation to the main thread. OnWebViewClosed, called from the dialog's onDismiss,
 * lowers the count and restores the old orientation where ifCanSetOrientation allows it.
 */
package com.lanrelor.publisher.account.view.webview;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanrelor.publisher.account.core.listener.CommonListener;

public class WebViewManage 
{
	static private CommonListener webViewListener;
	/**
	 * Can only be 0 or 1: ShowWebView raises it only from 0, and OnWebViewClosed lowers it only
	 * from above 0.
	 */
	static private int mWebViewShown = 0;
	/**
	 * Both orientations start equal at -99, so no orientation is changed or restored before the
	 * first ShowWebView.
	 */
	static private int mOldOrientation = -99;
	static private int mNewOrientation = -99;
	static private Activity mAcitivity = null;

	public static void OnWebViewClosed()
	{
		if (mWebViewShown > 0)
		{
			mWebViewShown--;
			// Restores the orientation saved by ShowWebView only if portrait differed from it. For
			// example, a saved landscape value is put back once the dialog closes.
			if (mNewOrientation != mOldOrientation && ifCanSetOrientation(mAcitivity))
				mAcitivity.setRequestedOrientation(mOldOrientation);
		}
	}
	
	public static void ShowWebView(Activity lActivity, final String lTitle, final String lUrl, final CommonListener listener) 
	{
		// Calls made while a dialog is shown are ignored entirely, including their listener.
		if (mWebViewShown == 0)
		{
			mWebViewShown++;
			
			mAcitivity = lActivity;
			mOldOrientation = mAcitivity.getRequestedOrientation();
			mNewOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT; /**竖屏**/
			webViewListener = listener;

			// Posting to the main looper lets ShowWebView be called from any thread. The
			// orientation change and fragment transaction then run on the UI thread.
			new Handler(Looper.getMainLooper())
			{
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					if (mNewOrientation != mOldOrientation && ifCanSetOrientation(mAcitivity)) {
						mAcitivity.setRequestedOrientation(mNewOrientation);
					}
					EmWebViewDialogFragment dialog = new EmWebViewDialogFragment();
					dialog.initWithUrl(lTitle, lUrl);
					// The fragment tag is the requested orientation as text, for example "1" for
					// portrait.
					dialog.show(mAcitivity.getFragmentManager(), ""+mNewOrientation);
				}
			}.sendEmptyMessage(0);
		}
	}

	public static CommonListener getWebViewListener() 
	{
		return webViewListener;
	}

	private static boolean ifCanSetOrientation(Activity activity) {
		int targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;

		// Apps targeting below 27 may always set the orientation. Otherwise it is refused only on
		// API 26 and 27.
		if (targetSdkVersion < 27) {
			return true;
		}
		return Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1;
	}
}
