package com.lanrelor.publisher.thirdparty.apiadapter;

import android.app.Activity;

public interface IWbAdapter {

    void init(Activity activity, String appKey, String redirectUrl, String scope);
}
