/*
 * Callback returning a UserExtraInfo on success, or a failure code and message.
 */
package com.lanrelor.reunion.core.listener;

import com.lanrelor.reunion.core.bean.UserExtraInfo;

public interface ChannelUserExtraListener {
    void onSuccess(UserExtraInfo info);
    void onFailed(int code, String msg);
}
