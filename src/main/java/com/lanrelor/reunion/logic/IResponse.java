/*
 * Base for business API replies: jsonToObject fills ret and msg and toJsonObject writes them back,
 * with toJSONString giving its text.
 */
package com.lanrelor.reunion.logic;

import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of the business API: {"ret":..,"msg":..,"data":{..}}; subclasses read their "data".
 */
public abstract class IResponse {
    protected int ret;

    protected String msg;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public void jsonToObject(JSONObject json) {
        // A null object leaves ret and msg at their previous values.
        if (json == null) {
            return;
        }
        // Missing keys give ret 0 and msg "", the optInt and optString defaults.
        ret = json.optInt("ret");
        msg = json.optString("msg");
    }

    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("ret", ret);
            json.put("msg", msg);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
        return json;
    }

    public String toJSONString() {
        return toJsonObject().toString();
    }
}
