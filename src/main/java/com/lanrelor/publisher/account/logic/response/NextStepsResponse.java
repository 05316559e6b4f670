/*
 * Holds the next-steps reply: a list of step entries and two integer limits, read from the reply's
 * nested data object. jsonToObject lets the superclass parse the shared part first, then fills the
 * three fields from data. toJsonObject builds on the superclass output in the reverse direction.
 * The full constructor and the setters let callers build an instance without parsing.
 */
package com.lanrelor.publisher.account.logic.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.PublishLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NextStepsResponse extends IResponse {

    /**
     * Kept as the raw JSONArray from the reply; stays null when the key is absent or does not hold
     * an array.
     */
    private JSONArray nextStepList;

    private int allowOnlineMinute;

    private int allowInfullAmount;

    public NextStepsResponse() {
        super();
    }

    public NextStepsResponse(JSONArray nextStepList, int allowOnlineMinute, int allowInfullAmount) {
        super();
        this.nextStepList = nextStepList;
        this.allowOnlineMinute = allowOnlineMinute;
        this.allowInfullAmount = allowInfullAmount;
    }

    public int getAllowInfullAmount() {
        return allowInfullAmount;
    }

    public int getAllowOnlineMinute() {
        return allowOnlineMinute;
    }

    public JSONArray getNextStepList() {
        return nextStepList;
    }

    @Override
    public void jsonToObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        super.jsonToObject(jsonObject);
        try {
            // getJSONObject throws when data is missing or is not an object, so the catch leaves
            // all three fields at their earlier values.
            JSONObject dataObject = jsonObject.getJSONObject("data");

            this.nextStepList = dataObject.optJSONArray("nextStepList");
            // optInt gives 0 for a missing or non-numeric value, so an absent limit reads the same
            // as a real zero.
            this.allowOnlineMinute = dataObject.optInt("allowOnlineMinute");
            this.allowInfullAmount = dataObject.optInt("allowInfullAmount");

        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
    }

    public void setAllowInfullAmount(int allowInfullAmount) {
        this.allowInfullAmount = allowInfullAmount;
    }

    public void setAllowOnlineMinute(int allowOnlineMinute) {
        this.allowOnlineMinute = allowOnlineMinute;
    }

    public void setNextStepList(JSONArray nextStepList) {
        this.nextStepList = nextStepList;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            // The fields are written at the top level of the superclass object, not under data,
            // and a null list leaves its key out.
            jsonObject.put("nextStepList", nextStepList);
            jsonObject.put("allowOnlineMinute", allowOnlineMinute);
            jsonObject.put("allowInfullAmount", allowInfullAmount);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return jsonObject;
    }

}
