/*
 * Reads two integer flags, ifGray and ifCheck, from a reply's data object. It exposes them through
 * getters and writes them back onto the base class's JSON.
 */
package com.lanrelor.reunion.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class GrayCheckResponse extends IResponse
{
    private int ifGray;

    private int ifCheck;

    public int getIfCheck()
    {
        return ifCheck;
    }

    public int getIfGray()
    {
        return ifGray;
    }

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
            // If data is missing, the exception is logged and both flags keep their prior values.
            JSONObject data = json.getJSONObject("data");
            // Both are ints, not booleans, so callers compare numbers; a missing key reads as 0,
            // the same as an explicit 0.
            ifGray = data.optInt("ifGray");
            ifCheck = data.optInt("ifCheck");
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
            json.put("ifGray", ifGray);
            json.put("ifCheck", ifCheck);
        }
        catch (JSONException e)
        {
            ReunionLog.printStackTrace(e);
        }

        return json;
    }

}
