/*
 * Base for request bodies. Subclasses supply their signing parameters and extend the empty
 * toJsonObject. getMsgType reads the class's FuncMsgType annotation and returns 0 when a subclass
 * lacks one.
 */
package com.evlato.sdk.core.logic.core;

import com.evlato.sdk.core.logic.annotation.FuncMsgType;

import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：方法层消息
 */
public abstract class FuncMsg {

    public int getMsgType() {
        FuncMsgType funcMsgType = getClass().getAnnotation(FuncMsgType.class);
        if (funcMsgType != null) {
            return funcMsgType.msgType();
        }
        return 0;
    }

    public abstract Map<String, Object> getSignParams();

    public String toJSONString() {
        return toJsonObject().toString();
    }

    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        return jsonObject;
    }

}
