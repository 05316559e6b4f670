/*
 * Wraps a single appOrderNo string as a FuncMsg tagged with message type 292. It returns the value
 * both in a one-entry sorted parameter map and as an extra field on the base class's JSON.
 */
package com.lanrelor.reunion.message;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 292)
public class AppOrderNoMsg extends FuncMsg {
    private String appOrderNo;

    public AppOrderNoMsg(String appOrderNo) {
        this.appOrderNo = appOrderNo;
    }

    @Override
    public Map<String, Object> getSignParams() {
        Map<String, Object> allParams = new TreeMap<>();
        allParams.put("appOrderNo", appOrderNo);
        return allParams;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject json = super.toJsonObject();
        try {
            json.put("appOrderNo", appOrderNo);
        } catch (JSONException e) {
            // A failed put is only logged; the base JSON is still returned, possibly without
            // appOrderNo.
            ReunionLog.printStackTrace(e);
        }
        return json;
    }
}
