/*
 * Type-3 message reporting one named event with a long timestamp and an extra-info string. All
 * three are fixed at construction and written both to the sorted sign map and onto the base-class
 * JSON.
 */
package com.lanrelor.reunion.message;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 3)
public class EventReportMessage extends FuncMsg {
    /**
     * 事件名 (参数名:eventName)
     */
    private String eventName;
    /**
     * 事件发生的时间戳 (参数名:eventTime)
     */
    private long eventTime;
    /**
     * 额外信息 (参数名:extraInfo)
     */
    private String extraInfo;

    public EventReportMessage(String eventName, long eventTime, String extraInfo) {
        this.eventName = eventName;
        this.eventTime = eventTime;
        this.extraInfo = extraInfo;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // Insertion order already matches the TreeMap's sorted order here: eventName, eventTime,
        // extraInfo. eventTime is boxed to a Long, not an Integer.
        Map<String, Object> signParams = new TreeMap<>();
        signParams.put("eventName", this.eventName);
        signParams.put("eventTime", this.eventTime);
        signParams.put("extraInfo", this.extraInfo);
        return signParams;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            jsonObject.put("eventName", this.eventName);
            jsonObject.put("eventTime", this.eventTime);
            // A null extraInfo or eventName is dropped from the JSON by org.json's put, though it
            // stays as a null entry in the sign map.
            jsonObject.put("extraInfo", this.extraInfo);

        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
        return jsonObject;
    }
}
