/*
 * Carries a verification-code send request, tagged through the FuncMsgType annotation as message
 * type 2. Its four fields are set by the constructor or the setters. getSignParams exposes them as
 * a sorted parameter map, and toJsonObject appends them to the base class's JSON object. Both
 * methods read the fields at call time, so the values must be set before either is called to
 * appear in the output.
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
 * 发送验证码功能
 */
@FuncMsgType(msgType = 2)
public class SendNormalVCodeMsg extends FuncMsg {
    private int verifyType;
    private String mobile;
    private String userName;
    private int apcId;

    public SendNormalVCodeMsg() {}

    public SendNormalVCodeMsg(int verifyType, String mobile, String userName, int apcId) {
        this.verifyType = verifyType;
        this.mobile = mobile;
        this.userName = userName;
        this.apcId = apcId;
    }

    public int getApcId() {
        return apcId;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // A TreeMap orders keys by string comparison, so the map iterates as apcId, mobile,
        // userName, verifyType, whatever order the puts below run in.
        Map<String, Object> map = new TreeMap<>();
        map.put("verifyType", verifyType);
        map.put("mobile", mobile);
        map.put("userName", userName);
        map.put("apcId", apcId);
        return map;
    }

    public String getUserName() {
        return userName;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public void setApcId(int apcId) {
        this.apcId = apcId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    @Override
    public JSONObject toJsonObject() {
        // Fields are added onto the object the base class built. A null mobile or userName removes
        // that key rather than writing a JSON null.
        JSONObject jsonObject = super.toJsonObject();
        try {
            jsonObject.put("verifyType", verifyType);
            jsonObject.put("mobile", mobile);
            jsonObject.put("userName", userName);
            jsonObject.put("apcId", apcId);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return jsonObject;
    }
}
