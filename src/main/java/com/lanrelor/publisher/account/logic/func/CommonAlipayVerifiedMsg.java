/*
 * Has the same three fields and the same two outputs as the Alipay verification message above, but
 * carries a different msgType value. It builds a key-sorted sign map and adds the fields to the
 * superclass's JSON object, reading the current field values each time.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 310)
public class CommonAlipayVerifiedMsg extends FuncMsg {

	private String authCode;
	private int apcId;
	private String aliAppId;

	public CommonAlipayVerifiedMsg() {
		super();
	}

	public CommonAlipayVerifiedMsg(String authCode, int apcId, String aliAppId) {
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
		// TreeMap reorders the entries to aliAppId, apcId, authCode. A null authCode or aliAppId
		// is kept as a null value.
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
		// On a JSONException the remaining puts are skipped and the object is returned as far as
		// it was filled. A null string is left out of the JSON, because org.json removes a key
		// that is put with null.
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
