/*
 * Four outcomes: confirm with a JSONObject, failure message, cancel, or an AddictLimitType limit.
 */
package com.lanrelor.reunion.core.listener;

import com.lanrelor.reunion.core.constant.AddictLimitType;
import org.json.JSONObject;

public interface ChannelSelectPayListener {
    void onConfirm(JSONObject payInfo);
    void onFailed(String msg);
    void onCancel();
    void onAddictLimit(AddictLimitType type);
}
