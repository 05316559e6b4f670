/*
 * Extends the payment order reply with one more value, the app order number, which is read from
 * the same data object.
 */
package com.lanrelor.reunion.response;

import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class AppOrderNoResponse extends PayOrderResponse
{
    private String appOrderNo;

    public String getAppOrderNo()
    {
        return appOrderNo;
    }

    @Override
    public void jsonToObject(JSONObject json)
    {
        if (json == null)
        {
            return;
        }

        // The parent reads its order fields from data first, then this method reads data again for
        // appOrderNo; a missing data object is logged once in each.
        super.jsonToObject(json);

        try
        {
            JSONObject data = json.getJSONObject("data");
            appOrderNo = data.optString("appOrderNo");
        }
        catch (JSONException e)
        {
            ReunionLog.printStackTrace(e);
        }
    }

    @Override
    public JSONObject toJsonObject()
    {
        // Starts from the parent's output, which already carries the order fields, then adds
        // appOrderNo.
        JSONObject json = super.toJsonObject();

        try
        {
            json.put("appOrderNo", appOrderNo);
        }
        catch (JSONException e)
        {
            ReunionLog.printStackTrace(e);
        }

        return json;
    }

}
