/*
 * Reads the three strings operationTip, payOperationInfo and preConsultId from a response's "data"
 * object after the IResponse base has read its part. toJsonObject writes them back flat on the
 * base's object.
 */
package com.lanrelor.publisher.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.PublishLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PreConsultResponse extends IResponse {
    private String operationTip;
    private String payOperationInfo;
    private String preConsultId;

    public String getOperationTip() {
        return operationTip;
    }

    public String getPayOperationInfo() {
        return payOperationInfo;
    }

    public String getPreConsultId() {
        return preConsultId;
    }

    @Override
    public void jsonToObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        super.jsonToObject(jsonObject);
        try {
            // getJSONObject throws when "data" is absent or not an object; the catch then leaves
            // all three fields unchanged, which means null on a new instance.
            JSONObject dataObject = jsonObject.getJSONObject("data");
            // optString gives an empty string for a key missing from "data", so an empty value
            // here differs from the null left by a missing "data".
            operationTip = dataObject.optString("operationTip");
            payOperationInfo = dataObject.optString("payOperationInfo");
            preConsultId = dataObject.optString("preConsultId");
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            // The fields go at the top level of the base object, not under "data" as jsonToObject
            // reads them.
            jsonObject.put("operationTip", operationTip);
            jsonObject.put("payOperationInfo", payOperationInfo);
            jsonObject.put("preConsultId", preConsultId);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return jsonObject;
    }
}
