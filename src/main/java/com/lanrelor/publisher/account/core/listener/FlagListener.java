/*
 * Completion callback that carries one boolean result.
 */
package com.lanrelor.publisher.account.core.listener;

public interface FlagListener {

    void onFinish(boolean flag);
}
