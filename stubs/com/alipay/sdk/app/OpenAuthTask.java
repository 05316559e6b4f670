// Stand-in for the Alipay SDK's OpenAuthTask (outside payment SDK, can't be had): the auth page
// can't be opened here, so every request ends as the SDK reports a user who backs out
// (resultStatus 6001, no result bundle): not authorised.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public class OpenAuthTask {
    public static final int USER_CANCEL = 6001;

    public interface Callback {
        void onResult(int resultStatus, String result, Bundle bundle);
    }

    public enum BizType {
        AccountAuth
    }

    public OpenAuthTask(Activity activity) {
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean showLoading) {
        callback.onResult(USER_CANCEL, "", null);
    }
}
