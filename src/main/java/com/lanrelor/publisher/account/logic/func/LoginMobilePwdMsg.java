/*
 * Builds the mobile-and-password login message. Its three fields go both into the signing map and
 * into the JSON body, beside what FuncMsg writes.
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
 * Message type 291: login by mobile and password. All three fields are both signed and sent.
 */
@FuncMsgType(msgType = 291)
public class LoginMobilePwdMsg extends FuncMsg {
    private String mobile;
    private String password;
    private int apcId;

    public LoginMobilePwdMsg(String mobile, String password, int apcId) {
        this.mobile = mobile;
        this.password = password;
        this.apcId = apcId;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // A TreeMap iterates by key name (apcId, mobile, password) whatever the insertion order.
        Map<String, Object> map = new TreeMap<>();
        map.put("apcId", apcId);
        map.put("mobile", mobile);
        map.put("password", password);
        return map;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            jsonObject.put("apcId", apcId);
            jsonObject.put("mobile", mobile);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return jsonObject;
    }
}
