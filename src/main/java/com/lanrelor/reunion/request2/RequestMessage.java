/*
 * Carries a message type and a parameter map for sending. It exposes the parameters as a
 * key-sorted map for signing and as a JSON object for the body.
 */
package com.lanrelor.reunion.request2;

import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RequestMessage extends FuncMsg {

    private final int msgType;
    private final Map<String, Object> params;

    public RequestMessage(int msgType, Map<String, Object> params) {
        if (msgType == 0) {
            throw new IllegalArgumentException("msgType must be non-zero");
        }
        this.msgType = msgType;
        // Copies the map, so later changes to the caller's map do not reach this message; a null
        // map becomes an empty one.
        this.params = params != null ? new HashMap<String, Object>(params) : new HashMap<String, Object>();
    }

    @Override
    public int getMsgType() {
        return msgType;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // Returns a new sorted copy on each call, which gives a key order that does not depend on
        // insertion. A null key makes TreeMap throw NullPointerException here, whereas
        // toJsonObject skips it.
        return new TreeMap<>(params);
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                if (key == null) {
                    continue;
                }
                putValue(json, key, entry.getValue());
            }
        } catch (JSONException e) {
            // A JSONException, for example from a NaN or infinite double, ends the loop; the
            // object is returned with the keys added so far.
            ReunionLog.printStackTrace(e);
        }
        return json;
    }

    private static void putValue(JSONObject json, String key, Object value) throws JSONException {
        if (value == null) {
            // JSONObject.NULL keeps the key in the JSON, whereas a plain null would remove it.
            json.put(key, JSONObject.NULL);
        } else if (value instanceof JSONObject || value instanceof JSONArray) {
            json.put(key, value);
        } else if (value instanceof Boolean) {
            json.put(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Integer) {
            json.put(key, ((Integer) value).intValue());
        } else if (value instanceof Long) {
            json.put(key, ((Long) value).longValue());
        } else if (value instanceof Double) {
            json.put(key, ((Double) value).doubleValue());
        } else if (value instanceof Float) {
            json.put(key, ((Float) value).floatValue());
        } else if (value instanceof String) {
            json.put(key, (String) value);
        } else {
            // Types not listed above, such as Short or a List, are sent as their String.valueOf
            // text; for example, Short 5 becomes "5".
            json.put(key, String.valueOf(value));
        }
    }
}
