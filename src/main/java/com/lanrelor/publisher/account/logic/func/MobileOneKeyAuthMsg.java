/*
 * Wraps a token and apcId under message type 265, exposed as a sorted signing map and as keys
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

@FuncMsgType(msgType = 265)
public class MobileOneKeyAuthMsg extends FuncMsg {
    private String token;
    private int apcId;
    /**
     * The no-arg constructor leaves token null and apcId 0 until the setters run, and both methods
     * emit whatever is present at call time.
     */
    public MobileOneKeyAuthMsg() {
    }

    public MobileOneKeyAuthMsg(String token, int apcId) {
        this.token = token;
        this.apcId = apcId;
    }

    public int getApcId() {
        return apcId;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // Sorted order is apcId then token, so a null token signs as token=null but is left out of
        // the JSON by org.json.
        Map<String, Object> params = new TreeMap<>();
        params.put("token", token);
        params.put("apcId", apcId);
        return params;
    }

    public String getToken() {
        return token;
    }

    public void setApcId(int apcId) {
        this.apcId = apcId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject msg = super.toJsonObject();
        try {
            msg.put("token", token);
            msg.put("apcId", apcId);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return msg;
    }
}
