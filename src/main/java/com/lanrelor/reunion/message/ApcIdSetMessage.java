/*
 * Type-306 message holding one game id that is set after construction, contributing "apcId" to
 * both the sorted sign map and the base-class JSON.
 */
package com.lanrelor.reunion.message;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 306)
public class ApcIdSetMessage extends FuncMsg {

    /**
     * APC游戏ID
     */
    private int apcId;

    @Override
    public Map<String, Object> getSignParams() {
        Map<String, Object> signParams = new TreeMap<>();
        signParams.put("apcId", this.apcId);
        return signParams;
    }


    /**
     * Call this before building the map or the JSON, otherwise both carry the int default 0.
     */
    public void setApcId(int apcId) {
        this.apcId = apcId;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            jsonObject.put("apcId", this.apcId);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
        return jsonObject;
    }
}
