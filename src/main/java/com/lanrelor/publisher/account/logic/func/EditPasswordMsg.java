/*
 * Carries an apcId, a verify code and the old and new password strings, and copies them unchanged
 * into a key-sorted sign map and onto the superclass's JSON object. No field is transformed here,
 * so both outputs contain exactly what the caller set.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 271)
public class EditPasswordMsg extends FuncMsg {

	private int apcId;
	private String verifyCode;
	private String oldPassword;
	private String newPassword;

	public EditPasswordMsg() {
		super();
	}

	public EditPasswordMsg(int apcId, String verifyCode, String oldPassword,
			String newPassword) {
		this.apcId = apcId;
		this.verifyCode = verifyCode;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}

	public int getApcId() {
		return apcId;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public String getOldPassword() {
		return oldPassword;
	}

	@Override
	public Map<String, Object> getSignParams() {
		// The keys iterate as apcId, newPassword, oldPassword, verifyCode, because TreeMap
		// compares them as strings and 'n' comes before 'o'.
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("apcId", apcId);
		params.put("verifyCode", verifyCode);
		params.put("oldPassword", oldPassword);
		params.put("newPassword", newPassword);
		return params;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setApcId(int apcId) {
		this.apcId = apcId;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	@Override
	public JSONObject toJsonObject() {
		JSONObject obj = super.toJsonObject();
		// A failing put ends the sequence, so later fields such as newPassword would be missing
		// from the returned object, and the call itself would not fail.
		try {
			obj.put("apcId", this.apcId);
			obj.put("verifyCode", this.verifyCode);
			obj.put("oldPassword", this.oldPassword);
			obj.put("newPassword", this.newPassword);
		} catch (JSONException e) {
			PublishLog.printStackTrace(e);
		}
		return obj;
	}

}
