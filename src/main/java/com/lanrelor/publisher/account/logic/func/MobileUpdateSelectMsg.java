/*
 * Message type 290 adds nothing to the base class: an empty fresh signing map and the unchanged
 * base JSON.
 */
package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

@FuncMsgType(msgType = 290)
public class MobileUpdateSelectMsg extends FuncMsg {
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
