/*
 * Three load outcomes, loaded, cached, or failed with code and message, each with an extra
 * JSONObject.
 */
package com.lanrelor.reunion.core.listener;

import org.json.JSONObject;

public interface GaiaLoadRewardAdListener {
    void onLoadSuccess(JSONObject extra);
    void onLoadCached(JSONObject extra);
    void onLoadFail(int code, String msg, JSONObject extra);
}
