/*
 * Holds apcId, a mobile number and a verify code for message type 288, emitted as a sorted signing
 * map and as keys added to the base class JSON.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 288)
public class MobileUpdateSubmitMsg extends FuncMsg {
    private int apcId;
    private String mobile;
    private String verifyCode;

    /**
     * With the no-arg constructor, mobile and verifyCode stay null and apcId 0 until set.
     */
    public MobileUpdateSubmitMsg() {
    }

    public MobileUpdateSubmitMsg(int apcId, String mobile, String verifyCode) {
        this.apcId = apcId;
        this.mobile = mobile;
        this.verifyCode = verifyCode;
    }

    public int getApcId() {
        return apcId;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // TreeMap ordering apcId, mobile, verifyCode matches the put order here since 'a' < 'm' <
        // 'v'.
        Map<String, Object> params = new TreeMap<>();
        params.put("apcId", apcId);
        params.put("mobile", mobile);
        params.put("verifyCode", verifyCode);
        return params;
    }

    public String getVerifyCode() {
        return verifyCode;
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

    @Override
    public JSONObject toJsonObject() {
        JSONObject msg = super.toJsonObject();
        try {
            msg.put("apcId", apcId);
            // A null mobile or verifyCode is removed by org.json's put, so the JSON can hold fewer
            // keys than the signing map.
            msg.put("mobile", mobile);
            msg.put("verifyCode", verifyCode);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return msg;
    }
}
