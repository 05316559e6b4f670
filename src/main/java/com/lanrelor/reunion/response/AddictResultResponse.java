/*
 * Reads an addiction check result code and a limit title and content from the data object of a
 * reply. It exposes them through getters and writes them back onto the base class's JSON.
 */
package com.lanrelor.reunion.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class AddictResultResponse extends IResponse
{
	private int addictResult;
	private String addictLimitTitle;
	private String addictLimitContent;

	public String getAddictLimitContent()
	{
		return addictLimitContent;
	}

	public String getAddictLimitTitle()
	{
		return addictLimitTitle;
	}
	
	public int getAddictResult()
	{
		return addictResult;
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
			// If data is absent, the exception is logged and the three fields keep their prior
			// values: 0 and null on a new object.
			JSONObject data = json.getJSONObject("data");
			addictResult = data.optInt("addictResult");
			// optString falls back to an empty string, so after a successful parse the title and
			// content are never null.
			addictLimitTitle = data.optString("addictLimitTitle");
			addictLimitContent = data.optString("addictLimitContent");
		} catch (JSONException e)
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
			json.put("addictResult", addictResult);
			json.put("addictLimitTitle", addictLimitTitle);
			json.put("addictLimitContent", addictLimitContent);
		} catch (JSONException e)
		{
			ReunionLog.printStackTrace(e);
		}

		return json;
	}
}
