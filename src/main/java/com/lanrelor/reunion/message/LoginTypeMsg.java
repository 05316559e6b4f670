/*
 * Packages two ints, loginType and cancelCoolDown, as a FuncMsg tagged with message type 294.
 * getSignParams and toJsonObject emit the same two keys: the first as a sorted map, the second
 * layered onto the base JSON.
 */
package com.lanrelor.reunion.message;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 294)
public class LoginTypeMsg extends FuncMsg {
    private int loginType;
    private int cancelCoolDown;

    public LoginTypeMsg(int loginType, int cancelCoolDown) {
        this.loginType = loginType;
        this.cancelCoolDown = cancelCoolDown;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // Sorted order puts cancelCoolDown first and loginType second, because 'c' compares before
        // 'l'.
        Map<String, Object> allParams = new TreeMap<>();
        allParams.put("loginType", loginType);
        allParams.put("cancelCoolDown", cancelCoolDown);
        return allParams;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject json = super.toJsonObject();
        try {
            json.put("loginType", loginType);
            json.put("cancelCoolDown", cancelCoolDown);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
        return json;
    }
}
