/*
 * Extracts an unread count from the data object of a response and writes it back as a top-level
 * unreadNum key when serialised.
 */
package com.lanrelor.publisher.account.logic.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.PublishLog;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class GetNewsNumResponse extends IResponse {
    private int unreadNum;

    public GetNewsNumResponse() {
        super();
    }

    public GetNewsNumResponse(int unreadNum) {
        super();
        this.unreadNum = unreadNum;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    @Override
    public void jsonToObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        super.jsonToObject(jsonObject);

        try {
            // A missing or non-object data makes this throw; the exception is logged and unreadNum
            // is left unchanged. A data object without unreadNum, or with a value that cannot be
            // read as a number, gives 0 through optInt.
            JSONObject dataObj = jsonObject.getJSONObject("data");
            unreadNum = dataObj.optInt("unreadNum");
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }


    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            jsonObject.put("unreadNum", unreadNum);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return jsonObject;
    }
}
