/*
 * Carries a real name, an ID card value, an apcId and a fixed encryptType, and emits them as a
 * sorted sign map and as extra JSON fields. The two outputs hold different keys: apcId goes only
 * into the JSON, while encryptType goes into both.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 309)
public class CommonVerifiedMsg extends FuncMsg {

	private String realName;
	private String idCard;
	/**
	 * Set to "AES" and never reassigned. No setter exists and neither constructor touches it, so
	 * every instance reports this value.
	 */
	private String encryptType = "AES";
	private int apcId;

	public CommonVerifiedMsg() {
		super();
	}

	public CommonVerifiedMsg(String realName, String idCard, int apcId) {
		this.realName = realName;
		this.idCard = idCard;
		this.apcId = apcId;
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
		// The sorted order is encryptType, idCard, realName. apcId is not in this map.
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("realName", realName);
		params.put("idCard", idCard);
		params.put("encryptType", encryptType);
		return params;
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

	@Override
	public JSONObject toJsonObject() {
		JSONObject obj = super.toJsonObject();
		// If any put throws, the keys after it are skipped, so encryptType, which is put last, is
		// the first key that can go missing.
		try {
			obj.put("realName", this.realName);
			obj.put("idCard", this.idCard);
			obj.put("apcId", this.apcId);
			obj.put("encryptType", this.encryptType);
		} catch (JSONException e) {
			PublishLog.printStackTrace(e);
		}
		return obj;
	}

}
