/*
 * Single callback delivering a result JSONObject, with no separate failure path.
 */
package com.lanrelor.reunion.core.listener;

import org.json.JSONObject;

public interface ThirdAuthListener {
    void onFinish(JSONObject result);
}
