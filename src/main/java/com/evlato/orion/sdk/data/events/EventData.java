/*
 * Builds one event record: its name, two timestamps, SDK version string, debug flag, an optional
 * copied custom JSON payload, four optional preset sections and log bookkeeping fields. Callers
 * construct it, attach sections through chained setters, then call setLogInfo and setLogFlushTime.
 * It is then serialized by generateEventMsg to protobuf bytes, or by toJsonObject and getLogData
 * to JSON. setLogInfo must run before generateEventMsg, since logId is otherwise null and protobuf
 * string setters reject null. The custom payload is read under the instance lock in both
 * serializers.
 */
package com.evlato.orion.sdk.data.events;

import com.evlato.orion.core.proto.EventMsg;
import com.evlato.orion.sdk.data.events.preset.EventAdData;
import com.evlato.orion.sdk.data.events.preset.EventCpData;
import com.evlato.orion.sdk.data.events.preset.EventDeviceData;
import com.evlato.orion.sdk.data.events.preset.EventPublishData;
import com.evlato.orion.sdk.main.OrionData;
import com.evlato.orion.sdk.main.ServerTimeManager;
import com.evlato.sdk.core.device.DeviceHelper;
import com.evlato.sdk.core.encrypt.EncryptHelper;
import com.evlato.sdk.core.utils.LogHelper;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class EventData {

    private String eventName;

    private long eventTime;

    /**
     * Taken from ServerTimeManager unless the caller passes a second time value.
     */
    private long realEventTime;

    private String orionVer;

    private int debug;

    private EventCpData eventCpData;
    private EventPublishData eventPublishData;
    private EventAdData eventAdData;
    private EventDeviceData eventDeviceData;
    private JSONObject customEventJsonData;

    /**
     * logSessionId, logRn and logId are filled only by setLogInfo, and logFlushTime only by
     * setLogFlushTime. Until then they stay 0 or null.
     */
    private long logSessionId;
    private int logRn;
    private long logFlushTime;
    /**
     * Only set from outside through setFailTimes. It is copied into every output form.
     */
    private int failTimes;
    private String logId;
    /**
     * Written to the protobuf and to toJsonObject, but left out of getLogData.
     */
    private int ifCheck;

    public EventData(String eventName, JSONObject customEventData, long... time) {
        // Uses the fixed version "3.0.7" and the debug flag from OrionData.getAppInfo().
        this(eventName, customEventData, "3.0.7", OrionData.getAppInfo().getIsDebug(), time);
    }

    // time[0] 为事件时间，time[1] 为真实事件时间；未传时分别取本地时间与服务器校准时间
    public EventData(String eventName, JSONObject customEventData, String version, int debug, long... time) {
        this.eventName = eventName;

        // Example: new EventData("login", null, 1000L) gives eventTime 1000 and a
        // server-calibrated realEventTime. Passing no times uses System.currentTimeMillis() for
        // eventTime.
        if (null != time && time.length > 0) {
            eventTime = time[0];
        } else {
            eventTime = System.currentTimeMillis();
        }

        if (null != time && time.length > 1) {
            realEventTime = time[1];
        } else {
            realEventTime = ServerTimeManager.getInstance().getRealEventTime();
        }
        orionVer = version;
        this.debug = debug;

        if (null != customEventData) {
            // Copies the payload, so later changes to the caller's JSONObject do not alter this
            // event's nested objects.
            this.customEventJsonData = deepCopyJsonObject(customEventData);
        }
    }

    private JSONObject deepCopyJsonObject(JSONObject customEventData) {
        if (null == customEventData) {
            return null;
        }
        JSONObject newCustomEventData = new JSONObject();
        try {
            Iterator<String> it = customEventData.keys();
            while (it.hasNext()) {
                String key = it.next();
                Object value = customEventData.get(key);
                // Only nested JSONObjects are copied recursively; other values, JSONArray
                // included, are put by reference.
                if (value instanceof JSONObject) {
                    newCustomEventData.put(key, deepCopyJsonObject((JSONObject) value));
                } else {
                    newCustomEventData.put(key, value);
                }
            }
        } catch (JSONException e) {
            // On a JSONException the keys copied so far are kept and that partial object is
            // returned.
            LogHelper.printStackTrace(e);
        }
        return newCustomEventData;
    }

    private static String generateLogId() {
        String logId = "";
        try {
            // Combines device fingerprint, current time and a random UUID before passing them to
            // EncryptHelper. If that throws, the raw time and UUID concatenation is used instead.
            logId = EncryptHelper.encrypt(
                    DeviceHelper.getFingerprint() + System.currentTimeMillis() + UUID.randomUUID().toString());
        } catch (Exception e) {
            logId = String.valueOf(System.currentTimeMillis()) + UUID.randomUUID().toString();
        }
        return logId;
    }

    /**
     * Fills the protobuf builder from every scalar field. It then adds the payload as a JSON
     * string and each preset section only when it is non-null, leaving absent sections unset.
     */
    public byte[] generateEventMsg() {
        EventMsg.ProtoEventMsg.Builder builder = EventMsg.ProtoEventMsg.newBuilder();
        builder.setFailTimes(failTimes);
        builder.setLogId(logId);
        builder.setLogSessionId(logSessionId);
        builder.setLogRn(logRn);
        builder.setLogFlushTime(logFlushTime);
        builder.setOrionVer(orionVer);
        builder.setDebug(debug);
        builder.setEventName(eventName);
        builder.setEventTime(eventTime);
        builder.setRealEventTime(realEventTime);
        builder.setIfCheck(ifCheck);
        // Uses the same lock as the payload read in toJsonObject.
        synchronized (this) {
            if (null != customEventJsonData) {
                builder.setEvent(customEventJsonData.toString());
            }
        }

        if (null != eventCpData) {
            builder.setCp(eventCpData.generateCpProto());
        }
        if (null != eventPublishData) {
            builder.setPublish(eventPublishData.generatePublishProto());
        }
        if (null != eventAdData) {
            builder.setAd(eventAdData.generateAdProto());
        }
        if (null != eventDeviceData) {
            builder.setDevice(eventDeviceData.generateDeviceProto());
        }
        return builder.build().toByteArray();
    }

    public JSONObject getCustomEventJsonData() {
        return customEventJsonData;
    }

    public String getEventName() {
        return eventName;
    }

    public long getEventTime() {
        return eventTime;
    }

    public int getFailTimes() {
        return failTimes;
    }

    /**
     * Returns only the scalar log fields. ifCheck, the preset sections and the payload are left
     * out, unlike toJsonObject.
     */
    public JSONObject getLogData() {
        JSONObject data = new JSONObject();
        try {
            data.put("failTimes", failTimes);
            data.put("debug", debug);
            data.put("logId", logId);
            data.put("logSessionId", logSessionId);
            data.put("logRn", logRn);
            data.put("logFlushTime", logFlushTime);
            data.put("orionVer", orionVer);
            data.put("eventName", eventName);
            data.put("eventTime", eventTime);
            data.put("realEventTime", realEventTime);
        } catch (JSONException e) {
            LogHelper.printStackTrace("get log data JSONException", e);
        }
        return data;
    }

    public String getLogId() {
        return logId;
    }

    public int getLogRn() {
        return logRn;
    }

    public long getLogSessionId() {
        return logSessionId;
    }

    public long getRealEventTime() {
        return realEventTime;
    }

    public EventData setEventAdData(EventAdData eventAdData) {
        this.eventAdData = eventAdData;
        return this;
    }

    public EventData setEventCpData(EventCpData eventCpData) {
        this.eventCpData = eventCpData;
        return this;
    }

    public EventData setEventDeviceData(EventDeviceData eventDeviceData) {
        this.eventDeviceData = eventDeviceData;
        return this;
    }

    public EventData setEventPublishData(EventPublishData eventPublishData) {
        this.eventPublishData = eventPublishData;
        return this;
    }

    public EventData setFailTimes(int failTimes) {
        this.failTimes = failTimes;
        return this;
    }

    public void setIfCheck(int ifCheck) {
        this.ifCheck = ifCheck;
    }

    /**
     * Stamps the current clock each time it is called. Until then the field stays 0.
     */
    public EventData setLogFlushTime() {
        logFlushTime = System.currentTimeMillis();
        return this;
    }

    /**
     * Generates a fresh logId on every call, so calling it again replaces the id.
     */
    public EventData setLogInfo(long logSessionId, int logRn) {
        return setLogInfo(generateLogId(), logSessionId, logRn);
    }

    public EventData setLogInfo(String logId, long logSessionId, int logRn) {
        this.logId = logId;
        this.logSessionId = logSessionId;
        this.logRn = logRn;
        return this;
    }

    /**
     * Overwrites the network type with -2 only when device data exists and its type is zero or
     * more. Negative types already stored are kept.
     */
    public void setWeakNetworkType() {
        if ((null != eventDeviceData) && (eventDeviceData.getNetworkType() >= 0)) {
            eventDeviceData.setNetworkType(-2);
        }
    }

    /**
     * Uses the keys "ad", "cp", "publish", "device" and "event" for the optional parts. Here
     * "event" holds the JSONObject itself rather than its string form.
     */
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("failTimes", failTimes);
            json.put("ifCheck", ifCheck);
            json.put("logId", logId);
            json.put("logSessionId", logSessionId);
            json.put("logRn", logRn);
            json.put("logFlushTime", logFlushTime);
            json.put("orionVer", orionVer);
            json.put("debug", debug);

            json.put("eventName", eventName);
            json.put("eventTime", eventTime);
            json.put("realEventTime", realEventTime);
            if (null != eventAdData) {
                json.put("ad", eventAdData.toJsonObject());
            }
            if (null != eventCpData) {
                json.put("cp", eventCpData.toJsonObject());
            }
            if (null != eventPublishData) {
                json.put("publish", eventPublishData.toJsonObject());
            }
            if (null != eventDeviceData) {
                json.put("device", eventDeviceData.toJsonObject());
            }
            synchronized (this) {
                if (null != customEventJsonData) {
                    json.put("event", customEventJsonData);
                }
            }
        } catch (JSONException e) {
            // Whatever was put before the exception is still returned.
            e.printStackTrace();
        }
        return json;
    }
}
