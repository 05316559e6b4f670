/*
 * Carries registration data under message type 259: a username, password and apcId, plus cpUserId,
 * cpUserToken and expandData. getSignParams and toJsonObject emit all six fields under matching
 * keys, as a sorted map and as keys added to the base class JSON. Setters can change any field
 * between construction and either call, and both methods read the current values.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 259)
public class RegisterAccountMsg extends FuncMsg {
    private String userName;
    private String password;
    private int apcId;

    /**
     * These three are filled only by the six-argument constructor or their setters; the no-arg
     * constructor leaves cpUserId 0 and the two Strings null.
     */
    private int cpUserId;
    private String cpUserToken;
    private String expandData;

    public RegisterAccountMsg() {
    }

    public RegisterAccountMsg(String userName, String password, int apcId , int cpUserId, String cpUserToken, String expandData) {
        this.userName = userName;
        this.password = password;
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

    public String getPassword() {
        return password;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // Sorted order is apcId, cpUserId, cpUserToken, expandData, password, userName; "cpUserId"
        // precedes "cpUserToken" because 'I' (73) sorts before 'T' (84).
        Map<String, Object> params = new TreeMap<>();
        params.put("userName", userName);
        params.put("password", password);
        params.put("apcId", apcId);
        params.put("cpUserId",cpUserId);
        params.put("cpUserToken",cpUserToken);
        params.put("expandData",expandData);
        return params;
    }

    public String getUserName() {
        return userName;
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

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject msg = super.toJsonObject();
        try {
            // Any null String among userName, password, cpUserToken and expandData is dropped from
            // the JSON by org.json, while the signing map keeps its key with a null value.
            msg.put("userName", userName);
            msg.put("password", password);
            msg.put("apcId", apcId);
            msg.put("cpUserId",cpUserId);
            msg.put("cpUserToken",cpUserToken);
            msg.put("expandData",expandData);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return msg;
    }
}
