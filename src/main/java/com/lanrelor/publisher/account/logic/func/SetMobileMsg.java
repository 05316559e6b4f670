/*
 * Holds a set-mobile request tagged as message type 278, made of an apcId, the mobile number and a
 * verification code. getSignParams and toJsonObject both read the three fields at call time, so
 * the constructor or setters must fill them first.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 278)
public class SetMobileMsg  extends FuncMsg {
    private int apcId;
    private String mobile;
    private String verifyCode;

    public SetMobileMsg() {
    }

    public SetMobileMsg(int apcId, String mobile, String verifyCode){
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
        // Sorted by key, the map iterates apcId, mobile, verifyCode, so the insertion order here
        // has no effect.
        Map<String, Object> map = new TreeMap<>();
        map.put("apcId", apcId);
        map.put("mobile", mobile);
        map.put("verifyCode", verifyCode);
        return map;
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
        // On a JSONException the stack trace is logged, and the base object is still returned with
        // whatever fields were added before the failure.
        JSONObject jsonObject = super.toJsonObject();
        try {
            jsonObject.put("apcId", apcId);
            jsonObject.put("mobile", mobile);
            jsonObject.put("verifyCode", verifyCode);
        }catch (JSONException e){
            PublishLog.printStackTrace(e);
        }
        return jsonObject;
    }
}
