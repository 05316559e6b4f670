/*
 * Three outcomes: success with an auth JSONObject, failure with code and message, or an
 * AddictLimitType limit.
 */
package com.lanrelor.reunion.core.listener;

import com.lanrelor.reunion.core.constant.AddictLimitType;
import org.json.JSONObject;

public interface ReunionLoginListener {
    void onSuccess(JSONObject authInfo);
    void onFailed(int code, String msg);
    void onAddictLimit(AddictLimitType type);
}
