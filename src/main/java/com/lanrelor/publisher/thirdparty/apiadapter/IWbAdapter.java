/*
 * init takes the Activity, app key, redirect URL and scope; followWbAccount takes the Activity, a
 * WbFollowListener and the target uid as a String.
 */
package com.lanrelor.publisher.thirdparty.apiadapter;

import android.app.Activity;

import com.lanrelor.publisher.core.listener.weibo.WbFollowListener;

public interface IWbAdapter {

    void init(Activity activity, String appKey, String redirectUrl, String scope);

    void followWbAccount(Activity activity, WbFollowListener followListener, String targetUid);
}
