package com.evlato.orion.sdk.core.adapter.newmedia;

import org.json.JSONObject;

/**
 * 事件处理接口，用于实现特定平台的事件处理逻辑
 */
public interface EventHandler {
    /**
     * 处理事件的方法
     *
     * @param data 包含事件数据的 JSON 对象
     */
    void handle(JSONObject data);
}
