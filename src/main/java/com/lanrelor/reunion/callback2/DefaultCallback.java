/*
 * Fallback ICallback whose two onComplete overloads ignore every argument and do nothing.
 */
package com.lanrelor.reunion.callback2;

import com.lanrelor.reunion.core.callback.ICallback;

public class DefaultCallback implements ICallback {
    @Override
    public void onComplete(int code, String data) {

    }

    @Override
    public void onComplete(int resultCode) {

    }
}
