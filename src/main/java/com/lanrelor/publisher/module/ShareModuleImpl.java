/*
 * Share module that hands the activity, listener and share info straight to ShareHelper.
 * ModuleRegistry creates it through its no-argument constructor.
 */
package com.lanrelor.publisher.module;

import android.app.Activity;

import com.lanrelor.publisher.core.bean.ShareInfo;
import com.lanrelor.publisher.core.listener.PublishShareListener;
import com.lanrelor.publisher.funcmodule.IShareModule;
import com.lanrelor.publisher.funcmodule.share.ShareHelper;

/**
 * 分享模块实现类
 */

public class ShareModuleImpl implements IShareModule {

    @Override
    public void share(Activity activity, PublishShareListener listener, ShareInfo shareInfo) {
        ShareHelper.share(activity,listener, shareInfo);
    }
}
