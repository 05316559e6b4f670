/*
 * Three outcomes: finish with a JSONObject, cancellation, or an error message.
 */
package com.lanrelor.reunion.core.listener;

import org.json.JSONObject;

public interface ReunionWbFollowListener {
    void onFinish(JSONObject result);
    void onCancel();
    void onError(String msg);
}
