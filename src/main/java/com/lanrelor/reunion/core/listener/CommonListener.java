/*
 * A single argument-free callback method, onFinish, with no result passed.
 */
package com.lanrelor.reunion.core.listener;

public interface CommonListener {
    void onFinish();
}
