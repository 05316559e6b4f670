/*
 * Packs an apcId and a tap user id into a sorted sign map and onto the superclass's JSON object.
 * Both default to 0 and null when the no-argument constructor is used.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 295)
public class CheckTapAccountMsg extends FuncMsg {

	private int apcId;
	private String tapUserId;

	public CheckTapAccountMsg() {
		super();
	}

	public CheckTapAccountMsg(int apcId, String tapUserId) {
		this.apcId = apcId;
		this.tapUserId = tapUserId;
	}

	public int getApcId() {
		return apcId;
	}

	@Override
	public Map<String, Object> getSignParams() {
		// The sorted order is apcId then tapUserId, whatever order the puts run in.
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("apcId", apcId);
		params.put("tapUserId", tapUserId);
		return params;
	}

	public String getTapUserId() {
		return tapUserId;
	}

	public void setApcId(int apcId) {
		this.apcId = apcId;
	}

	public void setTapUserId(String tapUserId) {
		this.tapUserId = tapUserId;
	}

	@Override
	public JSONObject toJsonObject() {
		JSONObject obj = super.toJsonObject();
		// The keys are put here in a different order from the sign map. A JSONException skips
		// every key not yet put, and the partial object is still returned.
		try {
			obj.put("tapUserId", this.tapUserId);
			obj.put("apcId", this.apcId);
		} catch (JSONException e) {
			PublishLog.printStackTrace(e);
		}
		return obj;
	}

}
