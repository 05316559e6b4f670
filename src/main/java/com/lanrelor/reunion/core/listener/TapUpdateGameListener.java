/*
 * Single argument-free onCancel callback, with no success or failure method.
 */
package com.lanrelor.reunion.core.listener;

public interface TapUpdateGameListener {
    void onCancel();
}
