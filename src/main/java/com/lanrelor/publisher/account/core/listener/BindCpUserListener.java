/*
 * Receives the outcome of a bind operation: it was cancelled, it succeeded with a UserAuthInfo, or
 * it failed with an error string.
 */
package com.lanrelor.publisher.account.core.listener;

import com.lanrelor.publisher.core.bean.UserAuthInfo;

public interface BindCpUserListener {

    void onCancel();

    void onSuccess(UserAuthInfo userAuthInfo);

    void onFailed(String error);
}
