/*
 * Reads a single operate date string from a reply's data object. It returns the value through
 * getOperateDate and writes it back onto the base class's JSON.
 */
package com.lanrelor.reunion.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class OperateDateResponse extends IResponse
{
    private String operateDate;

    public String getOperateDate()
    {
        return operateDate;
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
            JSONObject data = json.getJSONObject("data");
            // The date is kept as text with no parsing. A missing key gives an empty string, while
            // a missing data object leaves the field null on a new object.
            operateDate = data.optString("operateDate");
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
            json.put("operateDate", operateDate);
        }
        catch (JSONException e)
        {
            ReunionLog.printStackTrace(e);
        }

        return json;
    }

}
