/*
 * Holds play-time and spending totals from the data object of a reply: an online date, daily and
 * monthly spend, online time and game time. Getters expose the four numbers. toJsonObject writes
 * all five values onto the base class's JSON, with the date kept as read.
 */
package com.lanrelor.reunion.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class GameTimeResponse extends IResponse
{
    private String onlineDate;

    private int dailyInfullAmount;

    private int monthInfullAmount;

    private int onlineTime;

    private int gameTime;

    public int getDailyInfullAmount()
    {
        return dailyInfullAmount;
    }

    public int getGameTime()
    {
        return gameTime;
    }

    public int getMonthInfullAmount()
    {
        return monthInfullAmount;
    }

    public int getOnlineTime()
    {
        return onlineTime;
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
            // A missing data object throws here, so none of the five fields change and the numbers
            // stay 0 on a fresh object.
            JSONObject data = json.getJSONObject("data");
            onlineDate = data.optString("onlineDate");
            // Each amount goes through optInt, so "dailyInfullAmount":"300" yields 300 and a
            // missing key yields 0.
            dailyInfullAmount = data.optInt("dailyInfullAmount");
            monthInfullAmount = data.optInt("monthInfullAmount");
            onlineTime = data.optInt("onlineTime");
            gameTime = data.optInt("gameTime");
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
            json.put("onlineDate", onlineDate);
            json.put("dailyInfullAmount", dailyInfullAmount);
            json.put("monthInfullAmount", monthInfullAmount);
            json.put("onlineTime", onlineTime);
            json.put("gameTime", gameTime);
        }
        catch (JSONException e)
        {
            ReunionLog.printStackTrace(e);
        }

        return json;
    }
}
