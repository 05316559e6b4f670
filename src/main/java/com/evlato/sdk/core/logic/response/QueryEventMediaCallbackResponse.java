/*
 * Parses the media callback query reply into a flag and a list of events, keeping both the raw
 * JSON array and the parsed events.
 */
package com.evlato.sdk.core.logic.response;

import com.lanrelor.reunion.logic.IResponse;
import com.evlato.sdk.core.logic.bean.MediaCallbackEvent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply to QUERY_EVENT_MEDIA_CALLBACK (314): whether the media is to be called back, and with
 * which events.
 */
public class QueryEventMediaCallbackResponse extends IResponse {
    private boolean ifCallback;
    private JSONArray callbackEventList;
    /**
     * Filled only by jsonToObject. A second call appends to the earlier events rather than
     * replacing them.
     */
    private final List<MediaCallbackEvent> mediaCallbackEventList = new ArrayList<>();

    @Override
    public void jsonToObject(JSONObject json) {
        super.jsonToObject(json);
        JSONObject data = json == null ? null : json.optJSONObject("data");
        // Without data, ifCallback stays false, the array getter returns null and the list stays
        // empty.
        if (data == null) {
            return;
        }
        ifCallback = data.optBoolean("ifCallback");
        callbackEventList = data.optJSONArray("callbackEventList");
        if (callbackEventList != null) {
            for (int i = 0; i < callbackEventList.length(); i++) {
                MediaCallbackEvent event = MediaCallbackEvent.parse(callbackEventList.optJSONObject(i));
                // Entries that MediaCallbackEvent.parse rejects are skipped, so the list can be
                // shorter than the raw array.
                if (event != null) {
                    mediaCallbackEventList.add(event);
                }
            }
        }
    }

    public boolean isIfCallback() {
        return ifCallback;
    }

    public JSONArray getCallbackEventList() {
        return callbackEventList;
    }

    public List<MediaCallbackEvent> getMediaCallbackEventList() {
        return mediaCallbackEventList;
    }
}
