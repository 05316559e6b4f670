// Stand-in for the Weibo adapter (wraps an outside SDK that can't be had): keeps its settings; a
// follow is reported done for the given account, or as an error before init.
package com.lanrelor.publisher.thirdparty.apiadapter;

import android.app.Activity;

import com.lanrelor.publisher.core.listener.weibo.WbFollowListener;

import org.json.JSONException;
import org.json.JSONObject;

public class WbAdapter implements IWbAdapter {
    private String appKey;

    @Override
    public void init(Activity activity, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
    }

    @Override
    public void followWbAccount(Activity activity, WbFollowListener followListener, String targetUid) {
        if (appKey == null) {
            followListener.onError("weibo is not initialised");
            return;
        }
        try {
            followListener.onFinish(new JSONObject().put("uid", targetUid).put("following", true));
        } catch (JSONException e) {
            followListener.onError(e.getMessage());
        }
    }
}
