/*
 * Carries two ints, apcId and behaveType, into a sorted sign map and onto the superclass's JSON
 * object. With the no-argument constructor both stay 0 and are still emitted.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 268)
public class GetNextStepsMsg extends FuncMsg {

	private int apcId;
	private int behaveType;

	public GetNextStepsMsg() {
		super();
	}

	public GetNextStepsMsg(int apcId, int behaveType) {
		this.apcId = apcId;
		this.behaveType = behaveType;
	}

	public int getApcId() {
		return apcId;
	}

	public int getBehaveType() {
		return behaveType;
	}

	@Override
	public Map<String, Object> getSignParams() {
		// The sorted order is apcId, behaveType. Both values are boxed to Integer in the map.
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("apcId", apcId);
		params.put("behaveType", behaveType);
		return params;
	}

	public void setApcId(int apcId) {
		this.apcId = apcId;
	}

	public void setBehaveType(int behaveType) {
		this.behaveType = behaveType;
	}

	@Override
	public JSONObject toJsonObject() {
		JSONObject obj = super.toJsonObject();
		// Primitive ints cannot be null, so unlike the string fields in the other messages they
		// are never dropped from the JSON. A JSONException is logged and the object is returned as
		// far as it was filled.
		try {
			obj.put("apcId", this.apcId);
			obj.put("behaveType", this.behaveType);
		} catch (JSONException e) {
			PublishLog.printStackTrace(e);
		}
		return obj;
	}

}
