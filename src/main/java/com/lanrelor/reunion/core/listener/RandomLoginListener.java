/*
 * Success with an auth-code JSON string, a coded failure, or an AddictLimitType limit.
 */
package com.lanrelor.reunion.core.listener;

import com.lanrelor.reunion.core.constant.AddictLimitType;

public interface RandomLoginListener {
    void onSuccess(String authCodeJson);
    void onFailed(int code, String msg);
    void onAddictLimit(AddictLimitType type);
}
