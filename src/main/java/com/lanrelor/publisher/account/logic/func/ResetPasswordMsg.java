/*
 * Carries apcId, userName, verifyCode and a new password under message type 267. The same four
 * keys go into a sorted signing map and onto the base class JSON.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 267)
public class ResetPasswordMsg extends FuncMsg {
    private int apcId;
    private String userName;
    private String verifyCode;
    private String password;

    /**
     * All String fields start null and apcId 0 with this constructor.
     */
    public ResetPasswordMsg() {
    }

    public ResetPasswordMsg(int apcId, String userName, String verifyCode, String password) {
        this.apcId = apcId;
        this.userName = userName;
        this.verifyCode = verifyCode;
        this.password = password;
    }

    public int getApcId() {
        return apcId;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // Sorted order is apcId, password, userName, verifyCode ('a' < 'p' < 'u' < 'v'), which
        // differs from the put order.
        Map<String, Object> params = new TreeMap<>();
        params.put("apcId", apcId);
        params.put("userName", userName);
        params.put("verifyCode", verifyCode);
        params.put("password", password);
        return params;
    }

    public String getUserName() {
        return userName;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setApcId(int apcId) {
        this.apcId = apcId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject msg = super.toJsonObject();
        // A null String here is omitted from the JSON but still present, as null, in
        // getSignParams.
        try {
            msg.put("apcId", apcId);
            msg.put("userName", userName);
            msg.put("verifyCode", verifyCode);
            msg.put("password", password);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return msg;
    }
}
