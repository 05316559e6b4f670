/*
 * Groups an apcId, a verify code, a real name and an ID card value, and emits all four as a sorted
 * sign map and as extra fields on the superclass's JSON object. The fields come from the
 * four-argument constructor or the setters, and both outputs read them at call time.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 284)
public class DelAccountMsg extends FuncMsg {

	private int apcId;
	private String verifyCode;
	private String realName;
	private String idCard;

	public DelAccountMsg() {
		super();
	}

	public DelAccountMsg(int apcId, String verifyCode, String realName,
			String idCard) {
		this.apcId = apcId;
		this.verifyCode = verifyCode;
		this.realName = realName;
		this.idCard = idCard;
	}

	public int getApcId() {
		return apcId;
	}

	public String getIdCard() {
		return idCard;
	}

	public String getRealName() {
		return realName;
	}

	@Override
	public Map<String, Object> getSignParams() {
		// TreeMap sorts the keys to apcId, idCard, realName, verifyCode, whatever the put order
		// below.
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("apcId", apcId);
		params.put("verifyCode", verifyCode);
		params.put("realName", realName);
		params.put("idCard", idCard);
		return params;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setApcId(int apcId) {
		this.apcId = apcId;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	@Override
	public JSONObject toJsonObject() {
		JSONObject obj = super.toJsonObject();
		// Unset strings are null, and org.json removes a key that is put with null, so they are
		// missing from the JSON while the sign map keeps them as null entries. On a JSONException
		// the remaining keys are skipped and the partial object is returned.
		try {
			obj.put("apcId", this.apcId);
			obj.put("verifyCode", this.verifyCode);
			obj.put("realName", this.realName);
			obj.put("idCard", this.idCard);
		} catch (JSONException e) {
			PublishLog.printStackTrace(e);
		}
		return obj;
	}

}
