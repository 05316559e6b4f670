/*
 * Keeps the caller's third-party auth listener in a static field, then asks the user adapter to
 * open third-party auth; getThirdAuthListener returns the most recently stored listener.
 */
package com.lanrelor.reunion.core.helper;

import android.app.Activity;

import com.lanrelor.reunion.ReunionSDK;
import com.lanrelor.reunion.core.constant.FuncType;
import com.lanrelor.reunion.core.listener.ReunionThirdAuthListener;

public class ThirdAuthHelper {
	private static ReunionThirdAuthListener thirdAuthListener;

	public static void openThirdAuth(Activity activity,ReunionThirdAuthListener listener) {
		thirdAuthListener = listener;
		ReunionSDK.getAdapterFactory().adtUser().callFunction(activity,FuncType.OPEN_THIRD_AUTH);
	}

	public static ReunionThirdAuthListener getThirdAuthListener() {
		return thirdAuthListener;
	}
}
