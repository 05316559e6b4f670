/*
 * Carries a user name and password plus an apcId, a cpUserId, a cpUserToken and an expandData
 * string, and emits all six as a key-sorted sign map and as extra fields on the superclass's JSON
 * object. Both methods read the current field values, so setters must be called before either
 * output is built. The no-argument constructor leaves the strings null and both ints at 0.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 258)
public class LoginAccountMsg extends FuncMsg {

	private String userName;
	private String password;
	private int apcId;
	private int cpUserId;
	private String cpUserToken;
	private String expandData;

	public LoginAccountMsg() {
		super();
	}

	public LoginAccountMsg(String userName, String password, int apcId,
			int cpUserId, String cpUserToken, String expandData) {
		this.userName = userName;
		this.password = password;
		this.apcId = apcId;
		this.cpUserId = cpUserId;
		this.cpUserToken = cpUserToken;
		this.expandData = expandData;
	}

	public int getApcId() {
		return apcId;
	}

	public int getCpUserId() {
		return cpUserId;
	}

	public String getCpUserToken() {
		return cpUserToken;
	}

	public String getExpandData() {
		return expandData;
	}

	public String getPassword() {
		return password;
	}

	@Override
	public Map<String, Object> getSignParams() {
		// The sorted order is apcId, cpUserId, cpUserToken, expandData, password, userName.
		// cpUserId comes before cpUserToken because 'I' (73) is lower than 'T' (84).
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("userName", userName);
		params.put("password", password);
		params.put("apcId", apcId);
		params.put("cpUserId", cpUserId);
		params.put("cpUserToken", cpUserToken);
		params.put("expandData", expandData);
		return params;
	}

	public String getUserName() {
		return userName;
	}

	public void setApcId(int apcId) {
		this.apcId = apcId;
	}

	public void setCpUserId(int cpUserId) {
		this.cpUserId = cpUserId;
	}

	public void setCpUserToken(String cpUserToken) {
		this.cpUserToken = cpUserToken;
	}

	public void setExpandData(String expandData) {
		this.expandData = expandData;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public JSONObject toJsonObject() {
		JSONObject obj = super.toJsonObject();
		// The puts follow the same order as the sign map's insertions. If one throws, the rest are
		// skipped and the partial object is returned, and a null string is left out of the JSON.
		try {
			obj.put("userName", this.userName);
			obj.put("password", this.password);
			obj.put("apcId", this.apcId);
			obj.put("cpUserId", this.cpUserId);
			obj.put("cpUserToken", this.cpUserToken);
			obj.put("expandData", this.expandData);
		} catch (JSONException e) {
			PublishLog.printStackTrace(e);
		}
		return obj;
	}

}
