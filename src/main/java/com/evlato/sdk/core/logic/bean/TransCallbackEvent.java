/*
 * Holds an event passed through to the game: name, JSON parameters, original id, unique id and
 * channel. parse reads these from a JSON object and accepts the parameters either as a nested
 * object or as a string holding JSON. Only missing or invalid parameters make parsing fail; the
 * string fields default to empty.
 */
package com.evlato.sdk.core.logic.bean;

import com.evlato.sdk.core.utils.CommonUtil;
import com.evlato.sdk.core.utils.LogHelper;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TransCallbackEvent implements Serializable {
    /**
     * 事件名称
     */
    private String callbackEventName;
    /**
     * 事件的透传参数
     */
    private JSONObject callbackEvent;
    /**
     * 原始事件ID
     */
    private String callbackEventId;
    /**
     * 事件唯一ID
     */
    private String eventUniqueId;
    /**
     * 回传渠道
     */
    private String callbackChannel;

    public TransCallbackEvent() {
    }

    public TransCallbackEvent(String callbackEventName, JSONObject callbackEvent, String callbackEventId, String eventUniqueId, String callbackChannel) {
        this.callbackEventName = callbackEventName;
        this.callbackEvent = callbackEvent;
        this.callbackEventId = callbackEventId;
        this.eventUniqueId = eventUniqueId;
        this.callbackChannel = callbackChannel;
    }

    /**
     * 解析透传到游戏的事件信息
     */
    public static TransCallbackEvent parse(JSONObject callbackEventObj) {
        // Logs the problem and returns null instead of throwing.
        if (callbackEventObj == null) {
            LogHelper.error("parseTransCallbackEvent fail, callbackEventObj is null !");
            return null;
        }
        TransCallbackEvent callbackEvent = new TransCallbackEvent();

        // A missing name becomes "".
        callbackEvent.setCallbackEventName(callbackEventObj.optString("callbackEventName"));

        // optJSONObject returns null when the value is not an object, so the string form is tried
        // next.
        JSONObject callbackEventJson = callbackEventObj.optJSONObject("callbackEvent");
        if (callbackEventJson == null) {
            // callbackEvent不是json对象时，按字符串取出再解析为json
            String callbackEventStr = callbackEventObj.optString("callbackEvent");
            // A missing key also reaches here, since optString returns "". In that case the whole
            // event is rejected.
            if (CommonUtil.isBlank(callbackEventStr)) {
                LogHelper.error("parseTransCallbackEvent fail, callbackEvent is null !");
                return null;
            }
            try {
                // For example, the string "{\"a\":1}" becomes an object holding a=1; text that is
                // not JSON is rejected with null.
                callbackEventJson = new JSONObject(callbackEventStr);
            } catch (JSONException e) {
                LogHelper.printStackTrace(e);
                LogHelper.error("parseTransCallbackEvent fail, callbackEvent is not json: %s" + callbackEventStr);
                return null;
            }
        }
        callbackEvent.setCallbackEvent(callbackEventJson);

        // These three fields are optional and default to "" when absent.
        callbackEvent.setCallbackEventId(callbackEventObj.optString("callbackEventId"));
        callbackEvent.setEventUniqueId(callbackEventObj.optString("eventUniqueId"));
        callbackEvent.setCallbackChannel(callbackEventObj.optString("callbackChannel"));

        return callbackEvent;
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
        // Prints callbackEvent through JSONObject's own toString, without quotes.
        return "TransCallbackEvent{" +
                "callbackEventName='" + callbackEventName + '\'' +
                ", callbackEvent=" + callbackEvent +
                ", callbackEventId='" + callbackEventId + '\'' +
                ", eventUniqueId='" + eventUniqueId + '\'' +
                ", callbackChannel='" + callbackChannel + '\'' +
                '}';
    }
}
