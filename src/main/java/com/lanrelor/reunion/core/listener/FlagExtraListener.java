/*
 * Single callback reporting a boolean outcome together with a JSONObject of data.
 */
package com.lanrelor.reunion.core.listener;

import org.json.JSONObject;

public interface FlagExtraListener {
    void onFinish(boolean ok, JSONObject data);
}
