/*
 * Base for function messages: the message type is read from the @FuncMsgType annotation on the
 * runtime class, subclasses supply the parameters used for signing, and JSON output comes from
 * toJsonObject, which subclasses extend by filling the object the base returns.
 */
package com.lanrelor.reunion.logic.core;

import com.lanrelor.reunion.core.annotation.FuncMsgType;

import java.util.Map;

import org.json.JSONObject;

/**
 * 承载功能消息数据
 **/
public abstract class FuncMsg {

    /**
     * getClass() makes this read the subclass's annotation; a class without one yields 0.
     */
    public int getMsgType() {
        FuncMsgType annotation = getClass().getAnnotation(FuncMsgType.class);
        if (annotation != null) {
            return annotation.msgType();
        }
        return 0;
    }

    /**
     * 子类算好后返回，用于实际的签名计算
     *
     * @return 逻辑消息计算后的签名数据
     */
    public abstract Map<String, Object> getSignParams();

    public String toJSONString() {
        JSONObject json = toJsonObject();
        return json.toString();
    }

    /**
     * 转化为Json对象
     *
     * @return Json对象
     */
    public JSONObject toJsonObject() {
        // Always a fresh, empty object, so subclasses can add fields without affecting each
        // other's output.
        return new JSONObject();
    }
}
