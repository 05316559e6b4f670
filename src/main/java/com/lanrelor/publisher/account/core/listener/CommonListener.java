/*
 * A single callback with no arguments, invoked when some operation finishes.
 */
package com.lanrelor.publisher.account.core.listener;

public interface CommonListener {

    void onFinish();
}
