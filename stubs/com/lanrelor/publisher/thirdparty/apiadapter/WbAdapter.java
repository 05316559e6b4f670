// Stand-in for the Weibo adapter (wraps an outside SDK that can't be had): keeps its settings.
package com.lanrelor.publisher.thirdparty.apiadapter;

import android.app.Activity;

public class WbAdapter implements IWbAdapter {
    private String appKey;

    @Override
    public void init(Activity activity, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
    }
}
