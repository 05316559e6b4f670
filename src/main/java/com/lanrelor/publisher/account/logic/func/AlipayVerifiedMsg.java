/*
 * Holds an Alipay auth code, an apcId and an aliAppId, and emits them in two forms: a key-sorted
 * map from getSignParams and extra keys on the superclass's JSON object from toJsonObject. Both
 * methods read the fields when called, so a setter called between the two calls makes their
 * results disagree. The no-argument constructor leaves both strings null and apcId at 0.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 280)
public class AlipayVerifiedMsg extends FuncMsg {

	private String authCode;
	private int apcId;
	private String aliAppId;

	public AlipayVerifiedMsg() {
		super();
	}

	public AlipayVerifiedMsg(String authCode, int apcId, String aliAppId) {
		this.authCode = authCode;
		this.apcId = apcId;
		this.aliAppId = aliAppId;
	}

	public String getAliAppId() {
		return aliAppId;
	}

	public int getApcId() {
		return apcId;
	}

	public String getAuthCode() {
		return authCode;
	}

	@Override
	public Map<String, Object> getSignParams() {
		// TreeMap iterates keys in natural string order, giving aliAppId, apcId, authCode ('l'
		// sorts before 'p', and 'p' before 'u') whatever order the puts run in.
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("authCode", authCode);
		params.put("apcId", apcId);
		params.put("aliAppId", aliAppId);
		return params;
	}

	public void setAliAppId(String aliAppId) {
		this.aliAppId = aliAppId;
	}

	public void setApcId(int apcId) {
		this.apcId = apcId;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	@Override
	public JSONObject toJsonObject() {
		JSONObject obj = super.toJsonObject();
		// If a put throws, the keys after it are skipped and the partly filled object is still
		// returned.
		try {
			obj.put("authCode", this.authCode);
			obj.put("apcId", this.apcId);
			obj.put("aliAppId", this.aliAppId);
		} catch (JSONException e) {
			PublishLog.printStackTrace(e);
		}
		return obj;
	}

}
