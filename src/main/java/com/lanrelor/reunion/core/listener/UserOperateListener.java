/*
 * Two argument-free callbacks, onAgree and onRefuse, with no data passed.
 */
package com.lanrelor.reunion.core.listener;

public interface UserOperateListener {
    void onAgree();
    void onRefuse();
}
