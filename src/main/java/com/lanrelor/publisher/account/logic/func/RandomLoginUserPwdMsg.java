/*
 * Builds the guest login message from user name and password. Both fields are signed and added to
 * the JSON body after what FuncMsg writes, and the guest registration message reuses this
 * unchanged.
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
 * Message type 279: guest login by user name and password. Both fields are signed and sent;
 * there is no apc id.
 */
@FuncMsgType(msgType = 279)
public class RandomLoginUserPwdMsg extends FuncMsg {
    private String userName;
    private String password;

    public RandomLoginUserPwdMsg(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // TreeMap order puts password before userName whatever the insertion order.
        Map<String, Object> map = new TreeMap<>();
        map.put("password", password);
        map.put("userName", userName);
        return map;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            jsonObject.put("password", password);
            jsonObject.put("userName", userName);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return jsonObject;
    }
}
