/*
 * Declares init with a Context and app id, the ismInitedFlag check, login through a
 * QqLoginListener, logout, and onActivityResult, which takes the request code, result code and
 * Intent.
 */
package com.lanrelor.publisher.thirdparty.apiadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lanrelor.publisher.core.listener.qq.QqLoginListener;

public interface IQqAdapter {

    void init(Context context, String appId);

    boolean ismInitedFlag();

    void doLogin(Activity activity, QqLoginListener loginListener);

    void logout(Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
