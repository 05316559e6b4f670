/*
 * Wraps an auth type and an auth code as a function message and exposes them twice: as a parameter
 * map sorted by key, and as fields added to the JSON object that FuncMsg builds. Both methods
 * write the same two values under the same keys, so a key that is renamed in one must be renamed
 * in the other.
 */
package com.lanrelor.publisher.message;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 308)
public class AuthCodeMsg extends FuncMsg {

    /** 渠道类型 */
    private int authType;

    /** 授权码 */
    private String authCode;

    public AuthCodeMsg(int authType, String authCode) {
        this.authType = authType;
        this.authCode = authCode;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // A TreeMap keeps the keys in natural String order, so the parameters come out in the same
        // order on every call whatever order they are put in.
        Map<String, Object> params = new TreeMap<>();
        params.put("", authType);
        params.put("code", authCode);

        return params;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            jsonObject.put("", this.authType);
            jsonObject.put("code", this.authCode);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return jsonObject;
    }
}
