/*
 * Carries an apcId, a mobile number, a verify code and a verify key, and emits all four as a
 * key-sorted sign map and as extra fields on the superclass's JSON object. The no-argument
 * constructor leaves the strings null and apcId at 0, and both outputs read the fields at call
 * time.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 262)
public class BindMobileMsg extends FuncMsg {

	private int apcId;
	private String mobile;
	private String verifyCode;
	private String verifyKey;

	public BindMobileMsg() {
		super();
	}

	public BindMobileMsg(int apcId, String mobile, String verifyCode,
			String verifyKey) {
		this.apcId = apcId;
		this.mobile = mobile;
		this.verifyCode = verifyCode;
		this.verifyKey = verifyKey;
	}

	public int getApcId() {
		return apcId;
	}

	public String getMobile() {
		return mobile;
	}

	@Override
	public Map<String, Object> getSignParams() {
		// The keys are already in ascending order here (apcId, mobile, verifyCode, verifyKey).
		// TreeMap keeps that order even if these puts are rearranged, and it accepts null values
		// for unset strings.
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("apcId", apcId);
		params.put("mobile", mobile);
		params.put("verifyCode", verifyCode);
		params.put("verifyKey", verifyKey);
		return params;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public String getVerifyKey() {
		return verifyKey;
	}

	public void setApcId(int apcId) {
		this.apcId = apcId;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	public void setVerifyKey(String verifyKey) {
		this.verifyKey = verifyKey;
	}

	@Override
	public JSONObject toJsonObject() {
		JSONObject obj = super.toJsonObject();
		// org.json drops a key that is put with a null value, so an unset string is missing from
		// the JSON while the sign map still lists it as null. apcId is an int, so it is written
		// even when it is 0.
		try {
			obj.put("apcId", this.apcId);
			obj.put("mobile", this.mobile);
			obj.put("verifyCode", this.verifyCode);
			obj.put("verifyKey", this.verifyKey);
		} catch (JSONException e) {
			PublishLog.printStackTrace(e);
		}
		return obj;
	}


}
