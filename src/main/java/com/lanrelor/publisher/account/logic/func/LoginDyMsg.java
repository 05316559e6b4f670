/*
 * Packs a dyCode string and an apcId into a sorted sign map and into extra JSON fields. Only a
 * two-argument constructor is declared, so every instance starts with both values supplied by the
 * caller.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 315)
public class LoginDyMsg extends FuncMsg {

	private String dyCode;
	private int apcId;

	public LoginDyMsg(String dyCode, int apcId) {
		this.dyCode = dyCode;
		this.apcId = apcId;
	}

	public int getApcId() {
		return apcId;
	}

	public String getDyCode() {
		return dyCode;
	}

	@Override
	public Map<String, Object> getSignParams() {
		// The sorted order is apcId, dyCode, the reverse of the put order here.
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("dyCode", dyCode);
		params.put("apcId", apcId);
		return params;
	}

	public void setApcId(int apcId) {
		this.apcId = apcId;
	}

	public void setDyCode(String dyCode) {
		this.dyCode = dyCode;
	}

	@Override
	public JSONObject toJsonObject() {
		JSONObject obj = super.toJsonObject();
		// A JSONException on dyCode skips the apcId put, and the partly filled object is still
		// returned.
		try {
			obj.put("dyCode", this.dyCode);
			obj.put("apcId", this.apcId);
		} catch (JSONException e) {
			PublishLog.printStackTrace(e);
		}
		return obj;
	}
}
