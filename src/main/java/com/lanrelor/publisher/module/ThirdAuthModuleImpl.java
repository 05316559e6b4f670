/*
 * Third-party authorization module that hands the activity and listener unchanged to
 * ThirdAuthHandler.startThirdAuth. ModuleRegistry creates it with newInstance.
 */
package com.lanrelor.publisher.module;

import android.app.Activity;

import com.lanrelor.publisher.core.listener.PublishThirdAuthListener;
import com.lanrelor.publisher.funcmodule.IThirdAuthModule;
import com.lanrelor.publisher.thirdauth.ThirdAuthHandler;

/**
 * 第三方账号授权模块实现类
 */

public class ThirdAuthModuleImpl implements IThirdAuthModule {

    @Override
    public void thirdAuth(Activity activity, PublishThirdAuthListener thirdAuthListener) {
        ThirdAuthHandler.startThirdAuth(activity, thirdAuthListener);
    }
}
