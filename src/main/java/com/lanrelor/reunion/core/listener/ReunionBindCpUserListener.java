/*
 * Three outcomes: success with a JSONObject, coded failure, or cancellation.
 */
package com.lanrelor.reunion.core.listener;

import org.json.JSONObject;

public interface ReunionBindCpUserListener {
    void onSuccess(JSONObject result);
    void onFailed(int code, String msg);
    void onCancel();
}
