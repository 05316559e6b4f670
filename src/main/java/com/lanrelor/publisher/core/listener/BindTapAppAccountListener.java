/*
 * Result of bindTapAppAccount: JSON data on success, or a failure message.
 */
package com.lanrelor.publisher.core.listener;

import org.json.JSONObject;

public interface BindTapAppAccountListener {
    void onSuccess(JSONObject data);

    void onFailed(String msg);
}
