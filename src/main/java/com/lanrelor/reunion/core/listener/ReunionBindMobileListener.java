/*
 * Callback pair: success with a JSONObject result, or failure with a message.
 */
package com.lanrelor.reunion.core.listener;

import org.json.JSONObject;

public interface ReunionBindMobileListener {
    void onSuccess(JSONObject result);
    void onFailed(String msg);
}
