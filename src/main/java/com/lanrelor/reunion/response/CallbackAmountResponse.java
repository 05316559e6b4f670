/*
 * Reads a callback flag and a callback amount from a reply's data object and writes both back onto
 * the base class's JSON.
 */
package com.lanrelor.reunion.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CallbackAmountResponse extends IResponse
{
    private boolean ifCallback;

    private int callbackAmount;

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
            JSONObject data = json.getJSONObject("data");
            // optBoolean gives false when the key is missing, and it also accepts the string
            // "true" as true.
            ifCallback = data.optBoolean("ifCallback");
            // A missing or non-numeric amount reads as 0; a missing data object instead leaves
            // both fields unchanged.
            callbackAmount = data.optInt("callbackAmount");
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
            json.put("ifCallback", ifCallback);
            json.put("callbackAmount", callbackAmount);
        }
        catch (JSONException e)
        {
            ReunionLog.printStackTrace(e);
        }

        return json;
    }

}
