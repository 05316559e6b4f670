/*
 * Reads one mobile value from the reply's data object after the superclass parse and writes it
 * back at the top level. There is no explicit constructor.
 */
package com.lanrelor.publisher.account.logic.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.PublishLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectAccountResponse extends IResponse {
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    @Override
    public void jsonToObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        super.jsonToObject(jsonObject);
        try {
            // A missing data object throws and leaves mobile unchanged; a missing key inside data
            // gives the library's default string.
            JSONObject data = jsonObject.getJSONObject("data");
            this.mobile = data.optString("mobile");
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            jsonObject.put("mobile", this.mobile);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return jsonObject;
    }

}
