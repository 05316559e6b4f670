/*
 * Message type 256 with a single apcId, emitted as a one-entry sorted map and as one key on the
 * base class JSON.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 256)
public class RandomLoginMsg extends FuncMsg {
    private int apcId;

    public RandomLoginMsg() {

    }

    public RandomLoginMsg(int apcId) {
        this.apcId = apcId;
    }

    public int getApcId() {
        return apcId;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // Only one key, so ordering is moot; an unset apcId signs as 0.
        Map<String, Object> params = new TreeMap<>();
        params.put("apcId", apcId);
        return params;
    }

    public void setApcId(int apcId) {
        this.apcId = apcId;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject msg = super.toJsonObject();
        try {
            // On a JSONException the trace is logged and the base JSON is returned without apcId.
            msg.put("apcId", apcId);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return msg;
    }

}
