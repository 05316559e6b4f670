/*
 * Success with a UserExtraInfo, or failure carrying only a message string.
 */
package com.lanrelor.reunion.core.listener;

import com.lanrelor.reunion.core.bean.UserExtraInfo;

public interface ReunionUserExtraListener {
    void onSuccess(UserExtraInfo info);
    void onFailed(String msg);
}
