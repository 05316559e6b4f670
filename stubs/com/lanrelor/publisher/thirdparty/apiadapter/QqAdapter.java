// Stand-in for the QQ adapter (wraps an outside sign-in SDK that can't be had): sign-in hands back
// an open id and token made from the app id.
package com.lanrelor.publisher.thirdparty.apiadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lanrelor.publisher.core.listener.qq.QqLoginListener;

public class QqAdapter implements IQqAdapter {
    private String appId;

    @Override
    public void init(Context context, String appId) {
        this.appId = appId;
    }

    @Override
    public boolean ismInitedFlag() {
        return appId != null;
    }

    @Override
    public void doLogin(Activity activity, QqLoginListener loginListener) {
        loginListener.onSuccess("qqopenid-" + appId, "qqtoken-" + appId);
    }

    @Override
    public void logout(Activity activity) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
