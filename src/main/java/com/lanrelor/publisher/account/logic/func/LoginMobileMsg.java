/*
 * Carries a mobile number and a verify code together with apcId, cpUserId, cpUserToken and
 * expandData, and emits all six as a key-sorted sign map and as extra fields on the superclass's
 * JSON object. It has the same shape as the user-name login message, with mobile and verifyCode in
 * place of the user name and password. Both outputs read the fields at call time.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 257)
public class LoginMobileMsg extends FuncMsg {

	private String mobile;
	private String verifyCode;
	private int apcId;
	private int cpUserId;
	private String cpUserToken;
	private String expandData;

	public LoginMobileMsg() {
		super();
	}

	public LoginMobileMsg(String mobile, String verifyCode, int apcId,
			int cpUserId, String cpUserToken, String expandData) {
		this.mobile = mobile;
		this.verifyCode = verifyCode;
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

	public String getMobile() {
		return mobile;
	}

	@Override
	public Map<String, Object> getSignParams() {
		// TreeMap orders the keys apcId, cpUserId, cpUserToken, expandData, mobile, verifyCode, so
		// the map's order never depends on these puts.
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("mobile", mobile);
		params.put("verifyCode", verifyCode);
		params.put("apcId", apcId);
		params.put("cpUserId", cpUserId);
		params.put("cpUserToken", cpUserToken);
		params.put("expandData", expandData);
		return params;
	}

	public String getVerifyCode() {
		return verifyCode;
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

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	@Override
	public JSONObject toJsonObject() {
		JSONObject obj = super.toJsonObject();
		// org.json drops any key put with null, so an unset cpUserToken or expandData is absent
		// from the JSON while the sign map keeps it. The ints apcId and cpUserId are written
		// unless an earlier put threw.
		try {
			obj.put("mobile", this.mobile);
			obj.put("verifyCode", this.verifyCode);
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
