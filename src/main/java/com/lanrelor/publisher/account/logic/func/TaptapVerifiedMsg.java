/*
 * Sends an age-range int as message type 286. The value goes into a one-entry parameter map and is
 * added to the base JSON object under the same key, ageRange.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * taptap实名认证功能
 */
@FuncMsgType(msgType = 286)
public class TaptapVerifiedMsg extends FuncMsg {
    /**
     * Defaults to 0, so a message built with the no-argument constructor and no setter call sends
     * ageRange 0 in both outputs.
     */
    private int ageRange;

    public TaptapVerifiedMsg() {
    }

    public TaptapVerifiedMsg(int ageRange){
        this.ageRange = ageRange;
    }

    public int getAgeRange() {
        return ageRange;
    }

    @Override
    public Map<String, Object> getSignParams() {
        Map<String, Object> map = new TreeMap<>();
        map.put("ageRange", ageRange);
        return map;
    }

    public void setAgeRange(int ageRange) {
        this.ageRange = ageRange;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            jsonObject.put("ageRange", ageRange);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return jsonObject;
    }

}
