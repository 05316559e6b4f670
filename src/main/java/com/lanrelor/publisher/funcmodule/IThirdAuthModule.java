/*
 * Third-party auth contract; its result comes back through PublishThirdAuthListener.
 */
package com.lanrelor.publisher.funcmodule;

import android.app.Activity;

import com.lanrelor.publisher.core.listener.PublishThirdAuthListener;

public interface IThirdAuthModule {
    void thirdAuth(Activity activity, PublishThirdAuthListener thirdAuthListener);
}
