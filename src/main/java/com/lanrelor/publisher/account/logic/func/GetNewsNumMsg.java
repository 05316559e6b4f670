/*
 * Has no fields. Its signing input is an empty sorted map, and its JSON adds nothing to the
 * superclass's object.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

@FuncMsgType(msgType = 272)
public class GetNewsNumMsg extends FuncMsg {

	public GetNewsNumMsg() {
		super();
	}

	@Override
	public Map<String, Object> getSignParams() {
		// A new map is created on every call; nothing is cached or shared between calls.
		return new TreeMap<String, Object>();
	}
	
	@Override
	public JSONObject toJsonObject() {
		JSONObject obj = super.toJsonObject();
		return obj;
	}

}
