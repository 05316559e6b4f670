/*
 * Sends no fields of its own: the sign map is always empty, and the JSON is exactly what the
 * superclass builds.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

@FuncMsgType(msgType = 283)
public class GetAuthAppListMsg extends FuncMsg {

	public GetAuthAppListMsg() {
		super();
	}

	@Override
	public Map<String, Object> getSignParams() {
		// Returns a new empty map on each call, so a caller that adds entries to it does not
		// affect later calls.
		return new TreeMap<String, Object>();
	}

	@Override
	public JSONObject toJsonObject() {
		JSONObject obj = super.toJsonObject();
		return obj;
	}

}
