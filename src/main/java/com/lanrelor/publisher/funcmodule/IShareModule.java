/*
 * Share contract; ShareHelper.share takes the same parameters and reports through the same
 * listener.
 */
package com.lanrelor.publisher.funcmodule;

import android.app.Activity;

import com.lanrelor.publisher.core.bean.ShareInfo;
import com.lanrelor.publisher.core.listener.PublishShareListener;

public interface IShareModule {
    void share(Activity activity, PublishShareListener listener, ShareInfo shareInfo);
}
