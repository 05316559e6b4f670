/*
 * Reads an apcId number, a sub channel id and the newest package address from a reply's data
 * object. It exposes the address through a getter and writes all three values back onto the base
 * class's JSON.
 */
package com.lanrelor.reunion.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePackageResponse extends IResponse
{
    private int apcId;

    private String subChannelId;

    private String newestPckAddress;

    public String getNewestPckAddress()
    {
        return newestPckAddress;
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
            // If data is missing, the exception is logged and newestPckAddress stays null on a new
            // object. Callers of getNewestPckAddress must therefore check for null as well as an
            // empty string.
            JSONObject data = json.getJSONObject("data");
            apcId = data.optInt("apcId");
            subChannelId = data.optString("subChannelId");
            newestPckAddress = data.optString("newestPckAddress");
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
            json.put("apcId", apcId);
            json.put("subChannelId", subChannelId);
            json.put("newestPckAddress", newestPckAddress);
        }
        catch (JSONException e)
        {
            ReunionLog.printStackTrace(e);
        }

        return json;
    }

}
