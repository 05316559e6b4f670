/*
 * Wraps a single int query type as a function message. It returns that type both in a sorted
 * parameter map and as a field added to the JSON built by FuncMsg.
 */
package com.lanrelor.publisher.message;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 304)
public class QueryMsg extends FuncMsg {

    /** 请求类型 */
    private int queryType;

    public QueryMsg(int queryType) {
        this.queryType = queryType;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // A TreeMap is used here like the other messages, so the parameter order stays sorted by
        // key.
        Map<String, Object> params = new TreeMap<>();
        params.put("", queryType);

        return params;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            jsonObject.put("", this.queryType);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return jsonObject;
    }
}
