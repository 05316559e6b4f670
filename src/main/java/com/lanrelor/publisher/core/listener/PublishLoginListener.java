/*
 * Result of login, randomLogin and register: an auth code with user info, a failure message,
 * cancellation, or an addiction-limit stop with its AddictLimitType.
 */
package com.lanrelor.publisher.core.listener;

import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.publisher.core.constant.AddictLimitType;

public interface PublishLoginListener {
    void onSuccess(String authCode, UserAuthInfo userAuthInfo);

    void onFailed(String msg);

    void onCancel();

    void onAddictLimit(AddictLimitType type);
}
