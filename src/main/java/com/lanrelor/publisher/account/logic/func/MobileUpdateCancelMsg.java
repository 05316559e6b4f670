/*
 * Message type 289 carries no fields of its own: the signing map is empty and the JSON is the base
 * class output unchanged.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

@FuncMsgType(msgType = 289)
public class MobileUpdateCancelMsg extends FuncMsg {
    @Override
    public Map<String, Object> getSignParams() {
        Map<String, Object> params = new TreeMap<>();
        return params;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject msg = super.toJsonObject();
        return msg;
    }
}
