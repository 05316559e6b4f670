/*
 * Holds the same accessToken and apcId pair as the message tagged 293, under message type 319, so
 * the type tag alone tells the two apart.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 319)
public class LoginTapTapV4Msg extends FuncMsg {
    private String accessToken;
    private int apcId;

    public LoginTapTapV4Msg(String accessToken, int apcId) {
        this.accessToken = accessToken;
        this.apcId = apcId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getApcId() {
        return apcId;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // Sorted iteration is accessToken then apcId; the int apcId is never null and defaults to
        // 0 if unset.
        Map<String, Object> params = new TreeMap<>();
        params.put("accessToken", accessToken);
        params.put("apcId", apcId);
        return params;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setApcId(int apcId) {
        this.apcId = apcId;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject msg = super.toJsonObject();
        try {
            // A null accessToken is dropped from the JSON by org.json's put, unlike the signing
            // map, which keeps the key.
            msg.put("accessToken",accessToken);
            msg.put("apcId",apcId);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return msg;
    }
}
