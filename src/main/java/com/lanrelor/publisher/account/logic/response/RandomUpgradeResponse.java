/*
 * Carries a single user id from the reply's data object. It is parsed after the superclass has
 * read the shared fields and is written back next to them.
 */
package com.lanrelor.publisher.account.logic.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.PublishLog;

import org.json.JSONException;
import org.json.JSONObject;

public class RandomUpgradeResponse extends IResponse {

    private int userId;

    public RandomUpgradeResponse() {
        super();
    }

    public RandomUpgradeResponse(int userId) {
        super();
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    @Override
    public void jsonToObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        super.jsonToObject(jsonObject);
        try {
            // If data is missing, this throws and userId keeps its previous value. If data is
            // present but has no userId, optInt sets it to 0.
            JSONObject dataObject = jsonObject.getJSONObject("data");
            userId = dataObject.optInt("userId");
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            jsonObject.put("userId", this.userId);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return jsonObject;
    }

}
