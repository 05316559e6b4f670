/*
 * Reports an apcId and a tapUserId string as message type 296, through a sorted signing map and
 * keys added to the base class JSON.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 296)
public class ReportTapUserInfoMsg extends FuncMsg {
    private int apcId;
    private String tapUserId;

    /**
     * Leaves tapUserId null and apcId 0 until the setters are called.
     */
    public ReportTapUserInfoMsg() {
    }

    public ReportTapUserInfoMsg(int apcId, String tapUserId) {
        this.apcId = apcId;
        this.tapUserId = tapUserId;
    }

    public int getApcId() {
        return apcId;
    }


    @Override
    public Map<String, Object> getSignParams() {
        // Iterates apcId then tapUserId; a null tapUserId stays in this map as a null value.
        Map<String, Object> params = new TreeMap<>();
        params.put("apcId", apcId);
        params.put("tapUserId", tapUserId);
        return params;
    }

    public String getTapUserId() {
        return tapUserId;
    }

    public void setApcId(int apcId) {
        this.apcId = apcId;
    }

    public void setTapUserId(String tapUserId) {
        this.tapUserId = tapUserId;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject msg = super.toJsonObject();
        try {
            msg.put("apcId", apcId);
            // org.json removes the key for a null value, so a null tapUserId does not appear in
            // the JSON.
            msg.put("tapUserId", tapUserId);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return msg;
    }
}
