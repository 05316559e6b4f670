/*
 * TapTap share result; ShareHelper's ShareResult forwards it to the game's listener.
 */
package com.lanrelor.publisher.core.listener.taptap;

public interface TapShareListener {
    void onSuccess();

    void onFailed(String msg);
}
