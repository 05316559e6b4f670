/*
 * Single-method callback whose onCancel reports a cancelled update.
 */
package com.lanrelor.publisher.core.listener;

public interface TapUpdateGameListener {
    void onCancel();
}
