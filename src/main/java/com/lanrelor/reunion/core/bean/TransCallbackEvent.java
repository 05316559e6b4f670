/*
 * Carries one pass-through callback event as five values: a name, a JSON payload, an event ID, a
 * unique ID and a channel. parse turns a received JSON object into an instance. It accepts the
 * payload either as a nested JSON object or as a string holding JSON text. It returns null when
 * the input is null or the payload is absent, blank or not a JSON object. The constructors, parse
 * and the setters all write the same fields, and none of the string fields is validated, so any of
 * them may be empty.
 */
package com.lanrelor.reunion.core.bean;

import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 透传回调事件
 */
public class TransCallbackEvent implements Serializable {

    /**
     * 回调事件名称
     */
    private String callbackEventName;

    /**
     * 回调事件内容
     */
    private JSONObject callbackEvent;

    /**
     * 回调事件ID
     */
    private String callbackEventId;

    /**
     * 事件唯一ID
     */
    private String eventUniqueId;

    /**
     * 回调渠道
     */
    private String callbackChannel;

    /**
     * No-argument form used by parse, which then fills every field through the setters.
     */
    public TransCallbackEvent() {
    }

    public TransCallbackEvent(String callbackEventName, JSONObject callbackEvent, String callbackEventId, String eventUniqueId,
                              String callbackChannel) {
        this.callbackEventName = callbackEventName;
        this.callbackEvent = callbackEvent;
        this.callbackEventId = callbackEventId;
        this.eventUniqueId = eventUniqueId;
        this.callbackChannel = callbackChannel;
    }

    /**
     * 将回调事件的JSON对象转成内部实体.
     */
    public static TransCallbackEvent parse(JSONObject callbackEventObj) {
        // A null input gives a null result rather than an empty event, so callers must null-check
        // what parse returns.
        if (callbackEventObj == null) {
            ReunionLog.error("parseTransCallbackEvent fail, callbackEventObj is null !");
            return null;
        }

        TransCallbackEvent transCallbackEvent = new TransCallbackEvent();
        // callbackEventName
        transCallbackEvent.setCallbackEventName(callbackEventObj.optString("callbackEventName"));

        // callbackEvent
        JSONObject callbackEvent = callbackEventObj.optJSONObject("callbackEvent");
        // optJSONObject gives null both when the key is missing and when its value is a string, so
        // the string form is tried next; e.g. "callbackEvent":"{\"k\":1}" is read as text and
        // parsed into the object {"k":1}.
        if (callbackEvent == null) {
            String callbackEventStr = callbackEventObj.optString("callbackEvent");
            // A missing or blank payload aborts the whole parse, and the name already read into
            // the new instance is discarded with it.
            if (CommonUtil.isBlank(callbackEventStr)) {
                ReunionLog.error("parseTransCallbackEvent fail, callbackEvent is null !");
                return null;
            }

            // Text that is not a JSON object, such as "abc" or "[1]", makes the JSONObject
            // constructor throw JSONException; the text is logged and the method returns null.
            try {
                callbackEvent = new JSONObject(callbackEventStr);
            } catch (JSONException e) {
                ReunionLog.printStackTrace(e);
                ReunionLog.error("parseTransCallbackEvent fail, callbackEvent is not json: %s", callbackEventStr);
                return null;
            }

        }
        transCallbackEvent.setCallbackEvent(callbackEvent);

        // callbackEventId
        transCallbackEvent.setCallbackEventId(callbackEventObj.optString("callbackEventId"));

        // eventUniqueId
        transCallbackEvent.setEventUniqueId(callbackEventObj.optString("eventUniqueId"));

        // callbackChannel
        transCallbackEvent.setCallbackChannel(callbackEventObj.optString("callbackChannel"));

        // Only the payload is required; a missing name, event ID, unique ID or channel comes back
        // from optString as an empty string, so these fields are never null after a successful
        // parse.
        return transCallbackEvent;
    }

    public String getCallbackChannel() {
        return callbackChannel;
    }

    public JSONObject getCallbackEvent() {
        return callbackEvent;
    }


    public String getCallbackEventId() {
        return callbackEventId;
    }

    public String getCallbackEventName() {
        return callbackEventName;
    }

    public String getEventUniqueId() {
        return eventUniqueId;
    }

    public void setCallbackChannel(String callbackChannel) {
        this.callbackChannel = callbackChannel;
    }

    public void setCallbackEvent(JSONObject callbackEvent) {
        this.callbackEvent = callbackEvent;
    }

    public void setCallbackEventId(String callbackEventId) {
        this.callbackEventId = callbackEventId;
    }

    public void setCallbackEventName(String callbackEventName) {
        this.callbackEventName = callbackEventName;
    }

    public void setEventUniqueId(String eventUniqueId) {
        this.eventUniqueId = eventUniqueId;
    }

    @Override
    public String toString() {
        // The payload is printed with JSONObject's own JSON text and is not quoted, while the four
        // string fields are wrapped in single quotes; a field set to null prints as null.
        return "TransCallbackEvent{" +
                "callbackEventName='" + callbackEventName + '\'' +
                ", callbackEvent=" + callbackEvent +
                ", callbackEventId='" + callbackEventId + '\'' +
                ", eventUniqueId='" + eventUniqueId + '\'' +
                ", callbackChannel='" + callbackChannel + '\'' +
                '}';
    }
}
