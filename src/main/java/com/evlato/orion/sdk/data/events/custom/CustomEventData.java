package com.evlato.orion.sdk.data.events.custom;

import com.evlato.orion.sdk.data.events.ICustomEventData;

import org.json.JSONObject;

/**
 * A simple custom event data that adds no fields of its own.
 */
@SuppressWarnings("unused")
public class CustomEventData extends ICustomEventData {
    @Override
    public JSONObject toJsonObject(JSONObject... init) {
        // This event adds nothing: a non-empty seed is returned unchanged, otherwise a new empty
        // object.
        JSONObject json = init != null && init.length > 0 ? init[0] : null;
        if (json == null || json.length() == 0) json = new JSONObject();
        return json;
    }
}
