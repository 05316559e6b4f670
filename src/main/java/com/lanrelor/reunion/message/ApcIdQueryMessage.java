/*
 * Carries a game id supplied to the constructor in a message tagged type 305, giving the same
 * single "apcId" entry to both the sorted sign map and the JSON added to the base-class object.
 */
package com.lanrelor.reunion.message;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 305)
public class ApcIdQueryMessage extends FuncMsg {

    /**
     * APC游戏ID
     */
    private int apcId;


    public ApcIdQueryMessage(int apcId) {
        this.apcId = apcId;
    }

    @Override
    public Map<String, Object> getSignParams() {
        Map<String, Object> signParams = new TreeMap<>();
        signParams.put("apcId", this.apcId);
        return signParams;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            // An int is always written, so an id of 0 still appears in the JSON rather than being
            // dropped.
            jsonObject.put("apcId", this.apcId);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
        return jsonObject;
    }
}
