/*
 * Message type 1001 carrying a token, an extend JSON object and an apcId. Only apcId and token go
 * into the signing map, while all three fields are written to the JSON object, so extend can
 * change without changing the signing input. Fields can be set through the full constructor or
 * through setters after the empty constructor.
 */
package com.lanrelor.reunion.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自动登录请求，通过mock渠道实现自动登录
 **/
@FuncMsgType(msgType = 1001)
public class MockChannelAutoMsg extends FuncMsg {

    private String token;

    private JSONObject extend;
    /**
     * 渠道ID
     */
    private int apcId;

    public MockChannelAutoMsg() {
    }

    public MockChannelAutoMsg(String token, JSONObject extend, int apcId) {
        this.token = token;
        this.extend = extend;
        this.apcId = apcId;
    }

    public int getApcId() {
        return this.apcId;
    }

    public JSONObject getExtend() {
        return this.extend;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // TreeMap keeps keys sorted, so the signing input always lists "apcId" before "token",
        // whatever order they were put in.
        Map<String, Object> signInfo = new TreeMap<>();
        signInfo.put("apcId", this.apcId);
        signInfo.put("token", this.token);
        return signInfo;
    }

    public String getToken() {
        return this.token;
    }

    public void setApcId(int apcId) {
        this.apcId = apcId;
    }

    public void setExtend(JSONObject extend) {
        this.extend = extend;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public JSONObject toJsonObject() {
        // Starts from the base object so any fields added by FuncMsg stay in the output.
        JSONObject object = super.toJsonObject();
        try {
            // With org.json, putting a null value removes the key, so a null token or extend is
            // left out of the JSON rather than written as null.
            object.put("token", this.token);
            object.put("extend", this.extend);
            object.put("apcId", this.apcId);
        } catch (JSONException e) {
            // On failure the error is logged and the partly filled object is still returned.
            ReunionLog.printStackTrace(e);
        }
        return object;
    }
}
