/*
 * Gives custom event data a toJsonObject that copies the top-level keys of the first argument into
 * a new JSONObject. Further arguments are ignored.
 */
package com.evlato.orion.sdk.data.events;

import com.evlato.sdk.core.utils.LogHelper;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ICustomEventData {

    public JSONObject toJsonObject(JSONObject... properties) {
        JSONObject json = new JSONObject();
        // With no arguments or a null first argument, an empty object is returned. A key whose get
        // throws is logged and skipped.
        if (null != properties && properties.length > 0 && null != properties[0]) {
            JSONObject p = properties[0];
            Iterator<String> it = p.keys();
            while(it.hasNext()) {
                String key = it.next();
                try {
                    json.put(key, p.get(key));
                } catch (JSONException e) {
                    LogHelper.printStackTrace(e);
                }
            }
        }
        return json;
    }
}
