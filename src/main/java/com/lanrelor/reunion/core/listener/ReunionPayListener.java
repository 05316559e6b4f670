/*
 * Five pay outcomes: success, still dealing, error message, cancel, or an AddictLimitType limit.
 */
package com.lanrelor.reunion.core.listener;

import com.lanrelor.reunion.core.constant.AddictLimitType;

public interface ReunionPayListener {
    void onSuccess();
    void onDealing();
    void onError(String msg);
    void onCancel();
    void onAddictLimit(AddictLimitType type);
}
