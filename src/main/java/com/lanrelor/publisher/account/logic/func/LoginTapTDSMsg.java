/*
 * Carries an access token and apcId for message type 293, giving them as a sorted signing map and
 * as two keys added to the base class JSON.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 293)
public class LoginTapTDSMsg extends FuncMsg {
    private String accessToken;
    private int apcId;

    public LoginTapTDSMsg(String accessToken, int apcId) {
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
        // "accessToken" sorts before "apcId" because 'c' precedes 'p', so the TreeMap happens to
        // iterate in put order.
        Map<String, Object> params = new TreeMap<>();
        params.put("accessToken",accessToken);
        params.put("apcId",apcId);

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
            // org.json removes a key when given a null value, so a null accessToken is absent from
            // the JSON while the signing map still lists it with null.
            msg.put("accessToken",accessToken);
            msg.put("apcId",apcId);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return msg;
    }
}
