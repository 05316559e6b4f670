/*
 * Single argument-free onFinish callback, the same shape as CommonListener.
 */
package com.lanrelor.reunion.core.listener;

public interface ReunionCommonListener {
    void onFinish();
}
