/*
 * Reads a code, an open id and an integer type from a response's "data" object after the IResponse
 * base has parsed its own part. toJsonObject writes the three values flat onto the base's object.
 */
package com.lanrelor.publisher.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.PublishLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdAuthResponse extends IResponse {
    private String thirdAuthCode;
    private String thirdOpenId;
    private int thirdAuthType;

    public String getThirdAuthCode() {
        return thirdAuthCode;
    }

    public int getThirdAuthType() {
        return thirdAuthType;
    }

    public String getThirdOpenId() {
        return thirdOpenId;
    }

    @Override
    public void jsonToObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        super.jsonToObject(jsonObject);
        try {
            // If "data" is missing or not an object, getJSONObject throws, and the catch leaves
            // the strings null and the type 0.
            JSONObject dataJsonObject = jsonObject.getJSONObject("data");
            this.thirdAuthCode = dataJsonObject.optString("thirdAuthCode");
            this.thirdOpenId = dataJsonObject.optString("thirdOpenId");
            // optInt gives 0 when the key is absent or not numeric, so a type of 0 cannot be told
            // apart from one that was not sent.
            this.thirdAuthType = dataJsonObject.optInt("thirdAuthType");
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            // Written at the top level, not under "data"; after a failed parse the strings are
            // passed to put as null.
            jsonObject.put("thirdAuthCode", this.thirdAuthCode);
            jsonObject.put("thirdOpenId", this.thirdOpenId);
            jsonObject.put("thirdAuthType", this.thirdAuthType);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return jsonObject;
    }
}
