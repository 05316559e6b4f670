/*
 * Success, a back event carrying a JSONObject, or a failure message.
 */
package com.lanrelor.reunion.core.listener;

import org.json.JSONObject;

public interface ReunionWebViewListener {
    void onSuccess();
    void onBack(JSONObject result);
    void onFailed(String msg);
}
