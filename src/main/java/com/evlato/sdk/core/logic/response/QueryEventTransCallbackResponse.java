/*
 * Parses the trans callback query reply into the raw event array and a list of parsed events. When
 * the reply is turned back into JSON, only the raw array is written out.
 */
package com.evlato.sdk.core.logic.response;

import com.lanrelor.reunion.logic.IResponse;
import com.evlato.sdk.core.logic.bean.TransCallbackEvent;
import com.evlato.sdk.core.utils.LogHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply to QUERY_EVENT_TRANS_CALLBACK (316): the events to hand on to the media.
 */
public class QueryEventTransCallbackResponse extends IResponse {
    private JSONArray callbackEvents;
    /**
     * Each jsonToObject call appends to this list, and toJsonObject never writes it back; only the
     * raw array goes out.
     */
    private final List<TransCallbackEvent> mediaCallbackEventList = new ArrayList<>();

    @Override
    public void jsonToObject(JSONObject json) {
        super.jsonToObject(json);
        JSONObject data = json == null ? null : json.optJSONObject("data");
        if (data == null) {
            return;
        }
        callbackEvents = data.optJSONArray("callbackEvents");
        if (callbackEvents != null) {
            for (int i = 0; i < callbackEvents.length(); i++) {
                TransCallbackEvent event = TransCallbackEvent.parse(callbackEvents.optJSONObject(i));
                // Entries that TransCallbackEvent.parse rejects are dropped here, but the raw
                // array keeps them.
                if (event != null) {
                    mediaCallbackEventList.add(event);
                }
            }
        }
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject json = super.toJsonObject();
        try {
            // With a null array, JSONObject.put removes the key rather than writing a null value.
            json.put("callbackEvents", callbackEvents);
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
        }
        return json;
    }

    public JSONArray getCallbackEvents() {
        return callbackEvents;
    }

    public List<TransCallbackEvent> getMediaCallbackEventList() {
        return mediaCallbackEventList;
    }
}
