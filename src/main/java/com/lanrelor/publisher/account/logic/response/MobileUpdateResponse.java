/*
 * Reads the updated mobile number and an operateDate string from a response's data object, and
 * writes both back as top-level keys in toJsonObject.
 */
package com.lanrelor.publisher.account.logic.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.PublishLog;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class MobileUpdateResponse extends IResponse {

    private String mobile;
    private String operateDate;

    public MobileUpdateResponse() {
        super();
    }

    public MobileUpdateResponse(String mobile, String operateDate) {
        super();
        this.mobile = mobile;
        this.operateDate = operateDate;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOperateDate() {
        return operateDate;
    }

    @Override
    public void jsonToObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        super.jsonToObject(jsonObject);

        try {
            // Both fields come from the same data object, so they change together. If data is
            // missing or not an object, the logged exception leaves both untouched, while a data
            // object lacking either key sets that field to an empty string.
            JSONObject dataObj = jsonObject.getJSONObject("data");
            mobile = dataObj.optString("mobile");
            operateDate = dataObj.optString("operateDate");
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOperateDate(String operateDate) {
        this.operateDate = operateDate;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            // A null field, as on an instance that was never filled, leaves its key out of the
            // output.
            jsonObject.put("mobile", mobile);
            jsonObject.put("operateDate", operateDate);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return jsonObject;
    }
}
