/*
 * Sends a code string and apcId as message type 260, both in a sorted signing map and as keys
 * added to the base class JSON.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 260)
public class LoginWxMsg extends FuncMsg {
    private String code;
    private int apcId;
    public LoginWxMsg(String code, int apcId) {
        this.code = code;
        this.apcId = apcId;
    }

    public int getApcId() {
        return apcId;
    }

    public String getCode() {
        return code;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // Natural ordering puts apcId before code ('a' < 'c'), the reverse of the put order below.
        Map<String, Object> params = new TreeMap<>();
        params.put("code", code);
        params.put("apcId", apcId);
        return params;
    }

    public void setApcId(int apcId) {
        this.apcId = apcId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject msg = super.toJsonObject();
        try {
            // If code is null, org.json's put removes the key, so the JSON omits code while the
            // signing map holds code=null.
            msg.put("code", code);
            msg.put("apcId", apcId);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return msg;
    }
}
