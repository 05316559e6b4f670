/*
 * Reads an operateDate string from the response's data object and writes it back as a top-level
 * key in toJsonObject.
 */
package com.lanrelor.publisher.account.logic.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.PublishLog;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class DelAccountResponse extends IResponse {

    private String operateDate;

    public DelAccountResponse() {
        super();
    }

    public DelAccountResponse(String operateDate) {
        super();
        this.operateDate = operateDate;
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
            // getJSONObject throws when data is missing, null or not an object. The exception is
            // logged, and operateDate keeps its previous value, which is null on a new instance.
            // When data exists without operateDate, optString yields an empty string.
            JSONObject dataObj = jsonObject.getJSONObject("data");

            operateDate = dataObj.optString("operateDate");
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
    }

    public void setOperateDate(String operateDate) {
        this.operateDate = operateDate;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            jsonObject.put("operateDate", operateDate);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return jsonObject;
    }
}
