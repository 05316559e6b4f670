/*
 * Callback pair: success with a URL string, or failure with a message.
 */
package com.lanrelor.reunion.core.listener;

public interface ReunionLatestAppUrlListener {
    void onSuccess(String url);
    void onFailed(String msg);
}
