/*
 * Confirm with a pay-info JSONObject, a failure message, or an AddictLimitType limit.
 */
package com.lanrelor.reunion.core.listener;

import com.lanrelor.reunion.core.constant.AddictLimitType;
import org.json.JSONObject;

public interface ReunionSelectPayListener {
    void onConfirm(JSONObject payInfo);
    void onFailed(String msg);
    void onAddictLimit(AddictLimitType type);
}
