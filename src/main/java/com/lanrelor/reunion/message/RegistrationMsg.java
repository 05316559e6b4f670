/*
 * Bundles six values as a FuncMsg tagged with message type 275: two int ids, a registration
 * string, an int flag and two long times. Unlike the other messages, the parameter map holds only
 * cpUserId, while toJsonObject appends all six fields to the base JSON.
 */
package com.lanrelor.reunion.message;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 275)
public class RegistrationMsg extends FuncMsg {
    private int apcId;
    private int cpUserId;
    private String registrationId;
    private int isRegister;
    private long lastGameLoginTime;
    private long gameRegTime;

    public RegistrationMsg(int apcId, int cpUserId, String registrationId, int isRegister, long lastGameLoginTime, long gameRegTime) {
        this.apcId = apcId;
        this.cpUserId = cpUserId;
        this.registrationId = registrationId;
        this.isRegister = isRegister;
        this.lastGameLoginTime = lastGameLoginTime;
        this.gameRegTime = gameRegTime;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // Only cpUserId goes into this map; apcId, registrationId, isRegister and both times reach
        // the caller solely through toJsonObject.
        Map<String, Object> allParams = new TreeMap<>();
        allParams.put("cpUserId", cpUserId);
        return allParams;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject json = super.toJsonObject();
        try {
            json.put("apcId", apcId);
            json.put("cpUserId", cpUserId);
            json.put("registrationId", registrationId);
            json.put("isRegister", isRegister);
            // The two times stay long and are written as JSON numbers unchanged; the code sets no
            // unit for them.
            json.put("lastGameLoginTime", lastGameLoginTime);
            json.put("gameRegTime", gameRegTime);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
        return json;
    }
}
