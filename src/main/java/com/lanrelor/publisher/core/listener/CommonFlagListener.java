/*
 * Completion callback passing a boolean flag together with JSON data.
 */
package com.lanrelor.publisher.core.listener;

import org.json.JSONObject;

public interface CommonFlagListener {
    void onFinish(boolean flag, JSONObject data);
}
