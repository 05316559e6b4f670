/*
 * Holds a device id and an ad id taken from the data object of a server reply, after the base
 * class has read its shared part. toJsonObject writes both values onto the object the base class
 * builds.
 */
package com.lanrelor.reunion.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class AdDeviceResponse extends IResponse
{
    private String deviceId;

    private int adId;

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
            // getJSONObject throws when data is missing or not an object, so the catch logs it and
            // both fields keep their earlier values.
            JSONObject data = json.getJSONObject("data");
            deviceId = data.optString("deviceId");
            adId = data.optInt("adId");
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
            json.put("deviceId", deviceId);
            json.put("adId", adId);
        }
        catch (JSONException e)
        {
            ReunionLog.printStackTrace(e);
        }

        return json;
    }
}
