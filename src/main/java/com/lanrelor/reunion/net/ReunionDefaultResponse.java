/*
 * A response type that keeps the whole incoming JSON object, so callers can read fields the base
 * class does not map. It writes those fields back out when serialized.
 */
package com.lanrelor.reunion.net;

import com.lanrelor.reunion.logic.IResponse;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ReunionDefaultResponse extends IResponse {

    private JSONObject rawData;

    /**
     * 获取原始数据
     */
    public JSONObject getRawData() {
        return rawData;
    }

    @Override
    public void jsonToObject(JSONObject json) {
        super.jsonToObject(json);

        if (json != null) {
            try {
                // Re-parsing the text gives an independent copy. A null or unparseable input
                // leaves an empty object, so getRawData is non-null after this call.
                rawData = new JSONObject(json.toString());
            } catch (JSONException e) {
                rawData = new JSONObject();
            }
        } else {
            rawData = new JSONObject();
        }
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject json = super.toJsonObject();
        if (rawData != null) {
            try {
                for (Iterator<String> iterator = rawData.keys(); iterator.hasNext(); ) {
                    String key = iterator.next();
                    // Raw keys overwrite any keys of the same name that the base class wrote.
                    json.put(key, rawData.opt(key));
                }
            } catch (JSONException ignored) {
            }
        }
        return json;
    }
}
