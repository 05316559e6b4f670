/*
 * Carries an open timestamp fixed at construction and serializes it together with the packaging
 * time taken from OrionConfig.
 */
package com.evlato.orion.sdk.data.events.custom;

import com.evlato.orion.sdk.core.config.OrionConfig;
import com.evlato.orion.sdk.data.events.ICustomEventData;
import com.evlato.sdk.core.utils.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OrionAnalysis app start event data class
 */
@SuppressWarnings("unused")
public class AppStartEventData extends ICustomEventData {
    private final long openTime;

    /**
     * Nothing is checked here, so any long is stored as the open time.
     */
    public AppStartEventData(long openTime) {
        this.openTime = openTime;
    }

    @Override
    public JSONObject toJsonObject(JSONObject... init) {
        JSONObject json = init != null && init.length > 0 ? init[0] : null;
        if (json == null || json.length() == 0) json = new JSONObject();

        try {
            json.put("openTime", openTime);// 打开时间戳
            // Read from OrionConfig each time the object is serialized, not captured when the
            // event is built.
            json.put("packageTime", OrionConfig.getPackageTime());// 打包时间
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
            json = new JSONObject();
        }
        return json;

    }
}
