/*
 * Wraps a single password value as message type 264. The value goes both into a one-entry
 * parameter map and onto the base class's JSON object under the key password.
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
 * 设置密码功能
 */
@FuncMsgType(msgType = 264)
public class SetPasswordMsg extends FuncMsg {
    private String password;

    public SetPasswordMsg() {
    }

    public SetPasswordMsg(String password){
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // With one key the TreeMap's ordering changes nothing, but it keeps the same map type the
        // other messages here return.
        Map<String, Object> map = new TreeMap<>();
        map.put("password", password);
        return map;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            // A null password removes the key from the object instead of writing null.
            jsonObject.put("password", password);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return jsonObject;
    }
}
