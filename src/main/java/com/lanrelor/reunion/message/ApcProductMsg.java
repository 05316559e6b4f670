/*
 * Carries an int apcId and a String productId as a FuncMsg tagged with message type 298. Both
 * values are exposed twice: once as a key-sorted parameter map, and once as fields appended to the
 * base class's JSON object.
 */
package com.lanrelor.reunion.message;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 298)
public class ApcProductMsg extends FuncMsg {
    private int apcId;
    private String productId;

    public ApcProductMsg(int apcId, String productId) {
        this.apcId = apcId;
        this.productId = productId;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // TreeMap orders keys by String comparison, so iteration yields apcId before productId
        // whatever the insertion order.
        Map<String, Object> allParams = new TreeMap<>();
        allParams.put("apcId", apcId);
        allParams.put("productId", productId);
        return allParams;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject json = super.toJsonObject();
        try {
            json.put("apcId", apcId);
            json.put("productId", productId);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
        return json;
    }
}
