/*
 * Adds no fields of its own: toJsonObject returns the first argument if it holds entries,
 * otherwise a new empty JSON object.
 */
package com.evlato.orion.sdk.data.events.custom;

import com.evlato.orion.sdk.data.events.ICustomEventData;

import org.json.JSONObject;

public class RoleSetEventData extends ICustomEventData {
    @Override
    public JSONObject toJsonObject(JSONObject... inJsonObjs) {
        JSONObject jObj = null;
        if (inJsonObjs != null && inJsonObjs.length > 0) {
            jObj = inJsonObjs[0];
        }
        if (jObj == null || jObj.length() == 0) {
            jObj = new JSONObject();
        }
        return jObj;
    }
}
