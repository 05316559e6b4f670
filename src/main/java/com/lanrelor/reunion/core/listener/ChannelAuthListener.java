/*
 * Callback delivering a UserAuthInfo on success, or a failure code and message.
 */
package com.lanrelor.reunion.core.listener;

import com.lanrelor.reunion.core.bean.cache.UserAuthInfo;

public interface ChannelAuthListener {
    void onSuccess(UserAuthInfo authInfo);
    void onFailed(int code, String msg);
}
