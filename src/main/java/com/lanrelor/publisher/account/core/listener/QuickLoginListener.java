/*
 * Callback for a quick-login attempt, which ends in one of four ways. It can be cancelled or fail
 * with an error string. It can succeed with a login type, auth info and a limit in milliseconds,
 * or be blocked with an AddictLimitType.
 */
package com.lanrelor.publisher.account.core.listener;

import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.publisher.core.constant.AddictLimitType;

public interface QuickLoginListener {

    void onCancel();

    void onSuccess(String loginType, UserAuthInfo userAuthInfo, int addictLimitMillis);

    void onAddictLimit(AddictLimitType addictLimitType);

    void onFailed(String error);
}
