/*
 * Carries an apcId, a verifyType number and a verify code, and emits them as a key-sorted sign map
 * and as extra JSON fields on the superclass's object. With the no-argument constructor the
 * numbers default to 0 and the code to null.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 7)
public class GetVerifyKeyMsg extends FuncMsg {

	private int apcId;
	private int verifyType;
	private String verifyCode;

	public GetVerifyKeyMsg() {
		super();
	}

	public GetVerifyKeyMsg(int apcId, int verifyType, String verifyCode) {
		this.apcId = apcId;
		this.verifyType = verifyType;
		this.verifyCode = verifyCode;
	}

	public int getApcId() {
		return apcId;
	}
	
	@Override
	public Map<String, Object> getSignParams() {
		// TreeMap reorders the keys to apcId, verifyCode, verifyType, because "verifyC" sorts
		// before "verifyT".
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("apcId", apcId);
		params.put("verifyType", verifyType);
		params.put("verifyCode", verifyCode);
		return params;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public int getVerifyType() {
		return verifyType;
	}

	public void setApcId(int apcId) {
		this.apcId = apcId;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	public void setVerifyType(int verifyType) {
		this.verifyType = verifyType;
	}

	@Override
	public JSONObject toJsonObject() {
		JSONObject obj = super.toJsonObject();
		// org.json drops a null verifyCode from the JSON, while the sign map holds it as a null
		// value. On a JSONException the remaining puts are skipped.
		try {
			obj.put("apcId", this.apcId);
			obj.put("verifyType", this.verifyType);
			obj.put("verifyCode", this.verifyCode);
		} catch (JSONException e) {
			PublishLog.printStackTrace(e);
		}
		return obj;
	}

}
