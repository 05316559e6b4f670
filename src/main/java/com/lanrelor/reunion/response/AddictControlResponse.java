/*
 * Parses an addiction-control reply. From its data object it takes a next-step list, online-time
 * and spending limits, an age, three limit messages and an open id, and toJsonObject writes them
 * onto the base class's JSON. jsonToObject must run first for the fields to hold anything; on a
 * fresh object the ints are 0 and the references are null.
 */
package com.lanrelor.reunion.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddictControlResponse extends IResponse
{
    /**
     * Null when the key is absent or not an array; toJsonObject then drops the key, because
     * putting null removes it.
     */
    private JSONArray nextStepList;
    
    private int allowOnlineMinute;
    
    private int allowInfullAmount;
    
    private int allowInfullAmountOnce;
    
    private int age;
    
    private String addictLimitMsg;
    
    private String addictLimitMsgOnce;
    
    private String addictLimitMsgMonth;
    
    private String openId;

    @Override
    public void jsonToObject(JSONObject json)
    {
        if (json == null)
        {
            return;
        }

        super.jsonToObject(json);

        try
        {
            // getJSONObject throws when data is missing or not an object. All nine fields then
            // keep their earlier values, while the base-class fields from the call above are
            // already set.
            JSONObject data = json.getJSONObject("data");
            nextStepList = data.optJSONArray("nextStepList");
            // optInt coerces numeric strings, so "allowOnlineMinute":"90" gives 90; a missing or
            // non-numeric value gives 0.
            allowOnlineMinute = data.optInt("allowOnlineMinute");
            allowInfullAmount = data.optInt("allowInfullAmount");
            allowInfullAmountOnce = data.optInt("allowInfullAmountOnce");
            age = data.optInt("age");
            addictLimitMsg = data.optString("addictLimitMsg");
            addictLimitMsgOnce = data.optString("addictLimitMsgOnce");
            addictLimitMsgMonth = data.optString("addictLimitMsgMonth");
            openId = data.optString("openId");
        }
        catch (JSONException e)
        {
            ReunionLog.printStackTrace(e);
        }
    }

    @Override
    public JSONObject toJsonObject()
    {
        JSONObject json = super.toJsonObject();

        try
        {
            json.put("nextStepList", nextStepList);
            json.put("allowOnlineMinute", allowOnlineMinute);
            json.put("allowInfullAmount", allowInfullAmount);
            json.put("allowInfullAmountOnce", allowInfullAmountOnce);
            json.put("age", age);
            json.put("addictLimitMsg", addictLimitMsg);
            json.put("addictLimitMsgOnce", addictLimitMsgOnce);
            json.put("addictLimitMsgMonth", addictLimitMsgMonth);
            json.put("openId", openId);
        }
        catch (JSONException e)
        {
            ReunionLog.printStackTrace(e);
        }

        return json;
    }
}
