/*
 * Result of bindCpUser: the bound user's auth info, a failure message, or cancellation.
 */
package com.lanrelor.publisher.core.listener;

import com.lanrelor.publisher.core.bean.UserAuthInfo;

public interface PublishBindCpUserListener {
    void onSuccess(UserAuthInfo userAuthInfo);

    void onFailed(String msg);

    void onCancel();
}
