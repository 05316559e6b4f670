/*
 * Carries an identity-card verification request as message type 263, made of real name, ID card
 * number and apcId plus an encryptType label. The sign map and the JSON body draw on different
 * field sets, so a new field has to be added to each one separately.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证功能（身份证）
 */
@FuncMsgType(msgType = 263)
public class VerifiedMsg extends FuncMsg {
    private String realName;
    private String idCard;
    private int apcId;
    /**
     * Set to AES by both constructors, and no setter touches it, so it stays AES for the object's
     * life.
     */
    private String encryptType;

    public VerifiedMsg() {
        encryptType = "AES";
    }

    public VerifiedMsg(String realName, String idCard, int apcId){
        encryptType = "AES";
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
        // Keys iterate in the order encryptType, idCard, realName. apcId is not included here,
        // although toJsonObject writes it.
        Map<String, Object> map = new TreeMap<>();
        map.put("realName", realName);
        map.put("idCard", idCard);
        map.put("encryptType", encryptType);

        return map;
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
        JSONObject jsonObject = super.toJsonObject();
        try {
            jsonObject.put("realName", realName);
            jsonObject.put("idCard", idCard);
            jsonObject.put("apcId", apcId);
            jsonObject.put("encryptType", encryptType);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return jsonObject;
    }
}
