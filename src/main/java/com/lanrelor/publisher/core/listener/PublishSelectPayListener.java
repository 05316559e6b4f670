/*
 * Result of openPayPage: the chosen infullType, cancel, a failure message, or an addiction-limit
 * stop.
 */
package com.lanrelor.publisher.core.listener;

import com.lanrelor.publisher.core.constant.AddictLimitType;

public interface PublishSelectPayListener {
    void onConfirm(int infullType);

    void onCancel();

    void onFailed(String msg);

    void onAddictLimit(AddictLimitType type);
}
