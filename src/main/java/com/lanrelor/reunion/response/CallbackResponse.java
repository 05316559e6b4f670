/*
 * Reads one callback flag from a reply's data object and writes it back onto the base class's
 * JSON.
 */
package com.lanrelor.reunion.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CallbackResponse extends IResponse
{
    private boolean ifCallback;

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
            // If data is missing, the exception is logged and ifCallback keeps its prior value,
            // which is false on a new object.
            JSONObject data = json.getJSONObject("data");
            ifCallback = data.optBoolean("ifCallback");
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
            // The field is a primitive boolean, so this key is always written, unlike null
            // references, which put drops.
            json.put("ifCallback", ifCallback);
        }
        catch (JSONException e)
        {
            ReunionLog.printStackTrace(e);
        }

        return json;
    }
    
}
