/*
 * Turns an auth-code reply into an object. The data object's authCode string and userStatus number
 * become fields with getters, and toJsonObject copies them onto the base class's JSON.
 */
package com.lanrelor.reunion.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthCodeResponse extends IResponse
{
    private String authCode;

    private int userStatus;

    public String getAuthCode()
    {
        return authCode;
    }

    public int getUserStatus()
    {
        return userStatus;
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
            // Throws when data is missing; the catch logs it and authCode stays null on a new
            // object, so callers of getAuthCode cannot assume a value.
            JSONObject data = json.getJSONObject("data");
            authCode = data.optString("authCode");
            // A missing or non-numeric userStatus reads as 0, which cannot be told apart from a
            // real 0.
            userStatus = data.optInt("userStatus");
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
            json.put("authCode", authCode);
            json.put("userStatus", userStatus);
        }
        catch (JSONException e)
        {
            ReunionLog.printStackTrace(e);
        }

        return json;
    }

}
