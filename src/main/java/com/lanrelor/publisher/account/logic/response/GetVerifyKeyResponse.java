/*
 * Pulls a verifyKey string out of the response's data object and adds it back as a top-level key
 * when converted to JSON.
 */
package com.lanrelor.publisher.account.logic.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.PublishLog;

import org.json.JSONException;
import org.json.JSONObject;

public class GetVerifyKeyResponse extends IResponse {
    private String verifyKey;

    public GetVerifyKeyResponse() {
        super();
    }

    public GetVerifyKeyResponse(String verifyKey) {
        super();
        this.verifyKey = verifyKey;
    }

    public String getVerifyKey() {
        return verifyKey;
    }

    @Override
    public void jsonToObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        super.jsonToObject(jsonObject);

        try {
            // If data is absent or not an object, the JSONException is logged and verifyKey stays
            // as it was. If only the key is absent, verifyKey becomes an empty string.
            JSONObject dataObj = jsonObject.getJSONObject("data");

            verifyKey = dataObj.optString("verifyKey");
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
    }

    public void setVerifyKey(String verifyKey) {
        this.verifyKey = verifyKey;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            // A null verifyKey, as on a fresh instance that never parsed a response, leaves the
            // key out of the output.
            jsonObject.put("verifyKey", verifyKey);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return jsonObject;

    }
}
