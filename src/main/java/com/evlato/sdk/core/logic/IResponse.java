package com.evlato.sdk.core.logic;

import com.evlato.sdk.core.utils.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A server reply {"ret":int,"msg":String,"data":{...}}. Subclasses need a public no-argument
 * constructor (LogicHelper creates them by reflection) and read their own fields from "data".
 */
public abstract class IResponse {
    private int ret;
    private String msg;

    public void jsonToObject(JSONObject json) {
        if (json == null) {
            return;
        }
        ret = json.optInt("ret");
        msg = json.optString("msg");
    }

    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("ret", ret);
            json.put("msg", msg);
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
        }
        return json;
    }

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
