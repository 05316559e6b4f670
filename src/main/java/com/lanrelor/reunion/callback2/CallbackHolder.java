/*
 * Process-wide ICallback slot, preset to the no-op DefaultCallback and replaceable through
 * setCallback.
 */
package com.lanrelor.reunion.callback2;

import com.lanrelor.reunion.core.callback.ICallback;

public class CallbackHolder {

    public static ICallback callback = new DefaultCallback();

    public static void setCallback(ICallback callback0) {
        callback = callback0;
    }
}
