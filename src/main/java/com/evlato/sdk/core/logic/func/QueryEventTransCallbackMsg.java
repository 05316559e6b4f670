/*
 * Builds the QUERY_EVENT_TRANS_CALLBACK request, which reports one tracked event together with the
 * user it belongs to. The three-argument constructor takes the media id from OrionAPI, the user
 * ids from GameTransUserInfo and the log fields from EventData, and stores the whole event JSON as
 * a string. The no-argument constructor plus setters can fill the same fields by hand.
 * getSignParams and toJsonObject then emit the same thirteen keys.
 */
package com.evlato.sdk.core.logic.func;

import com.evlato.orion.sdk.data.events.EventData;
import com.evlato.orion.sdk.main.OrionAPI;
import com.evlato.sdk.core.logic.annotation.FuncMsgType;
import com.evlato.sdk.core.logic.bean.GameTransUserInfo;
import com.evlato.sdk.core.logic.constant.MsgType;
import com.evlato.sdk.core.logic.core.FuncMsg;
import com.evlato.sdk.core.utils.LogHelper;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = MsgType.QUERY_EVENT_TRANS_CALLBACK)
public class QueryEventTransCallbackMsg extends FuncMsg {
    private int packageMediaId;
    /**
     * gameType, transSourceChannelId and transGameType start at 0, 903 and 1. The full constructor
     * does not touch them, so only their setters change them.
     */
    private int gameType = 0;
    private int cpUserId;
    private String transSourceAppId;
    private String transSourceDeviceUniqueId;
    private int transSourceChannelId = 903;
    private int transGameType = 1;
    private String eventLogId;
    private String eventSessionId;
    private int eventLogRn;
    private long eventTime;
    private String eventName;
    private String event;

    /**
     * Every one of the thirteen fields has a setter, so a message can be built field by field.
     * Until then, all but the three preset ints stay 0 or null.
     */
    public QueryEventTransCallbackMsg() {
    }

    /**
     * user, eventData and eventJson are dereferenced at once, so none may be null. Their values
     * are copied out here, so later changes to eventJson do not reach event.
     */
    public QueryEventTransCallbackMsg(GameTransUserInfo user, EventData eventData, JSONObject eventJson) {
        // The media id comes from OrionAPI when the object is built, not from the arguments.
        packageMediaId = OrionAPI.getMediaId();
        cpUserId = user.getCpUserId();
        transSourceAppId = user.getTransSourceAppId();
        // transSourceDeviceUniqueId is filled from the user's getDyOpenId, not from a device
        // identifier.
        transSourceDeviceUniqueId = user.getDyOpenId();
        eventLogId = eventData.getLogId();
        // String.valueOf stores the session id as text whatever its type; a numeric 42 becomes
        // "42".
        eventSessionId = String.valueOf(eventData.getLogSessionId());
        eventLogRn = eventData.getLogRn();
        eventTime = eventData.getEventTime();
        eventName = eventData.getEventName();
        // The event is flattened to one JSON string, so the body carries it as a string value, not
        // as a nested object.
        event = eventJson.toString();
    }

    public int getCpUserId() {
        return cpUserId;
    }

    public String getEvent() {
        return event;
    }

    public String getEventLogId() {
        return eventLogId;
    }

    public int getEventLogRn() {
        return eventLogRn;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventSessionId() {
        return eventSessionId;
    }

    public long getEventTime() {
        return eventTime;
    }

    public int getGameType() {
        return gameType;
    }

    public int getPackageMediaId() {
        return packageMediaId;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // Sorted order puts cpUserId first and transSourceDeviceUniqueId last, with event before
        // eventLogId. eventTime stays a long, so values beyond int range are kept.
        Map<String, Object> params = new TreeMap<>();
        params.put("packageMediaId", packageMediaId);
        params.put("gameType", gameType);
        params.put("cpUserId", cpUserId);
        params.put("transSourceAppId", transSourceAppId);
        params.put("transSourceDeviceUniqueId", transSourceDeviceUniqueId);
        params.put("transSourceChannelId", transSourceChannelId);
        params.put("transGameType", transGameType);
        params.put("eventLogId", eventLogId);
        params.put("eventSessionId", eventSessionId);
        params.put("eventLogRn", eventLogRn);
        params.put("eventTime", eventTime);
        params.put("eventName", eventName);
        params.put("event", event);
        return params;
    }

    public int getTransGameType() {
        return transGameType;
    }

    public String getTransSourceAppId() {
        return transSourceAppId;
    }

    public int getTransSourceChannelId() {
        return transSourceChannelId;
    }

    public String getTransSourceDeviceUniqueId() {
        return transSourceDeviceUniqueId;
    }

    public void setCpUserId(int cpUserId) {
        this.cpUserId = cpUserId;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setEventLogId(String eventLogId) {
        this.eventLogId = eventLogId;
    }

    public void setEventLogRn(int eventLogRn) {
        this.eventLogRn = eventLogRn;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventSessionId(String eventSessionId) {
        this.eventSessionId = eventSessionId;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setPackageMediaId(int packageMediaId) {
        this.packageMediaId = packageMediaId;
    }

    public void setTransGameType(int transGameType) {
        this.transGameType = transGameType;
    }

    public void setTransSourceAppId(String transSourceAppId) {
        this.transSourceAppId = transSourceAppId;
    }

    public void setTransSourceChannelId(int transSourceChannelId) {
        this.transSourceChannelId = transSourceChannelId;
    }

    public void setTransSourceDeviceUniqueId(String transSourceDeviceUniqueId) {
        this.transSourceDeviceUniqueId = transSourceDeviceUniqueId;
    }

    @Override
    public JSONObject toJsonObject() {
        // Writes the same thirteen keys as getSignParams. event goes in as a string, and org.json
        // omits null strings such as an unset eventLogId.
        JSONObject jsonObject = super.toJsonObject();
        try {
            jsonObject.put("packageMediaId", packageMediaId);
            jsonObject.put("gameType", gameType);
            jsonObject.put("cpUserId", cpUserId);
            jsonObject.put("transSourceAppId", transSourceAppId);
            jsonObject.put("transSourceDeviceUniqueId", transSourceDeviceUniqueId);
            jsonObject.put("transSourceChannelId", transSourceChannelId);
            jsonObject.put("transGameType", transGameType);
            jsonObject.put("eventLogId", eventLogId);
            jsonObject.put("eventSessionId", eventSessionId);
            jsonObject.put("eventLogRn", eventLogRn);
            jsonObject.put("eventTime", eventTime);
            jsonObject.put("eventName", eventName);
            jsonObject.put("event", event);
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
        }
        return jsonObject;
    }
}
