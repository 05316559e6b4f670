/*
 * Bundles apcId, verifyCode, realName and idCard under message type 287, plus a fixed encryptType
 * string. getSignParams and toJsonObject emit the same five keys, one as a sorted map and the
 * other layered onto the base class JSON.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 287)
public class MobileUpdateCheckOldMsg extends FuncMsg {
    private int apcId;
    private String verifyCode;

    private String realName;
    private String idCard;

    /**
     * encryptType starts as "AES" and has no setter or getter, so every instance signs and sends
     * that exact string.
     */
    private String encryptType = "AES";

    /**
     * Fields stay at their defaults (apcId 0, Strings null) except encryptType until the setters
     * run.
     */
    public MobileUpdateCheckOldMsg() {

    }

    public MobileUpdateCheckOldMsg(int apcId, String verifyCode, String realName, String idCard) {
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
        // Sorted order is apcId, encryptType, idCard, realName, verifyCode; "encryptType" comes
        // before "idCard" because 'e' < 'i'.
        Map<String, Object> params = new TreeMap<>();
        params.put("apcId", apcId);
        params.put("verifyCode", verifyCode);
        params.put("realName", realName);
        params.put("idCard", idCard);
        params.put("encryptType",encryptType);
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
        JSONObject msg = super.toJsonObject();
        try {
            msg.put("apcId", apcId);
            msg.put("verifyCode", verifyCode);
            msg.put("realName", realName);
            msg.put("idCard", idCard);
            msg.put("encryptType",encryptType);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return msg;
    }
}
