/*
 * Holds an app exit's time and type, each checked by its setter, and writes them into a JSON
 * object as exitTime and exitType. The setters return this so calls can be chained. toJsonObject
 * reads the fields as they are when it is called, so a field never set is written as 0.
 */
package com.evlato.orion.sdk.data.events.custom;

import com.evlato.orion.sdk.core.exception.OrionIllegalParameterException;
import com.evlato.orion.sdk.data.events.ICustomEventData;
import com.evlato.sdk.core.utils.DateHelper;
import com.evlato.sdk.core.utils.LogHelper;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OrionAnalysis app exit event data class
 */
@SuppressWarnings("unused")
public class AppExitEventData extends ICustomEventData {
    private long exitTime;
    private int exitType;

    /**
     * Throws before assigning when DateHelper.isValidTimestamp refuses the value, so a failed call
     * keeps the earlier exitTime.
     */
    public AppExitEventData setExitTime(final long exitTime) throws OrionIllegalParameterException {
        if (DateHelper.isValidTimestamp(exitTime)) {
            this.exitTime = exitTime;
        } else {
            throw new OrionIllegalParameterException(
                    String.format(Locale.getDefault(), "[can't use invalid exitTime: %s]", exitTime)
            );
        }
        return this;
    }

    public AppExitEventData setExitType(final int exitType) throws OrionIllegalParameterException {
        // Zero is accepted and only negatives throw: setExitType(0) stores 0, while
        // setExitType(-1) throws.
        if (exitType >= 0) {
            this.exitType = exitType;
        } else {
            throw new OrionIllegalParameterException(
                    String.format(Locale.getDefault(), "[can't use invalid exitType: %s]", exitType)
            );
        }
        return this;
    }

    @Override
    public JSONObject toJsonObject(JSONObject... init) {
        // A non-empty object passed as the first argument is filled in and returned itself; null,
        // no argument or an empty object each lead to a new object.
        JSONObject json = init != null && init.length > 0 ? init[0] : null;
        if (json == null || json.length() == 0) json = new JSONObject();

        try {
            json.put("exitTime", exitTime);//退出时间
            json.put("exitType", exitType);//退出类型
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
            json = new JSONObject();
        }
        return json;
    }
}
