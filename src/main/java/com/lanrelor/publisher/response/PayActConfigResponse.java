/*
 * Holds the whole "data" object of a response as one JSONObject and exposes it through the getter.
 * toJsonObject writes it back under "payActConfig", not "data".
 */
package com.lanrelor.publisher.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.PublishLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActConfigResponse extends IResponse {
    private JSONObject payActConfig;

    public JSONObject getPayActConfig() {
        return payActConfig;
    }

    @Override
    public void jsonToObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        super.jsonToObject(jsonObject);
        try {
            // The object is kept as is, not copied, and stays unchanged if "data" is missing or
            // not an object, because getJSONObject throws.
            payActConfig = jsonObject.getJSONObject("data");
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            // A null field is passed to put as null.
            jsonObject.put("payActConfig", payActConfig);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return jsonObject;
    }
}
