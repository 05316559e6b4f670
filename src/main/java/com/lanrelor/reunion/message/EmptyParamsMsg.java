/*
 * Type-4 message that adds nothing, so getSignParams yields a new empty map each time and
 * toJsonObject returns the base-class JSON unchanged.
 */
package com.lanrelor.reunion.message;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

@FuncMsgType(msgType = 4)
public class EmptyParamsMsg extends FuncMsg {
    @Override
    public Map<String, Object> getSignParams() {
        return new TreeMap<>();
    }

    @Override
    public JSONObject toJsonObject() {
        return super.toJsonObject();
    }
}
