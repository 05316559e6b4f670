/*
 * Holds the bind time and mobile number for a bind event and writes them to JSON. Validation is
 * split out: the setters store any value, so callers must run checkBindTime and checkMobile
 * themselves beforehand if bad input is to be rejected.
 */
package com.evlato.orion.sdk.data.events.custom;

import com.evlato.orion.sdk.core.exception.OrionIllegalParameterException;
import com.evlato.orion.sdk.data.events.ICustomEventData;
import com.evlato.sdk.core.utils.DateHelper;
import com.evlato.sdk.core.utils.LogHelper;
import com.evlato.sdk.core.utils.StringHelper;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OrionAnalysis bind mobile event data
 */
@SuppressWarnings("unused")
public class BindMobileEventData extends ICustomEventData {
    private long bindTime;
    private String mobile;

    // 检查 bindTime
    public static void checkBindTime(long bindTime) throws OrionIllegalParameterException {
        // Throws when DateHelper.isValidTimestamp refuses the value and returns normally
        // otherwise.
        if (!DateHelper.isValidTimestamp(bindTime)) {
            throw new OrionIllegalParameterException(
                    String.format(Locale.getDefault(), "[can't use invalid 'bindTime' %s]", bindTime)
            );
        }
    }

    public static void checkMobile(String mobile) throws OrionIllegalParameterException {
        // Rejects whatever StringHelper.isRealEmpty treats as empty.
        if (StringHelper.isRealEmpty(mobile)) {
            throw new OrionIllegalParameterException("[can't use empty mobile.]");
        }
    }

    public BindMobileEventData setBindTime(long bindTime) {
        this.bindTime = bindTime;
        return this;
    }

    public BindMobileEventData setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    @Override
    public JSONObject toJsonObject(JSONObject... init) {
        JSONObject json = init != null && init.length > 0 ? init[0] : null;
        if (json == null || json.length() == 0) json = new JSONObject();

        try {
            json.put("bindTime", bindTime); //绑定时间
            // With org.json, putting a null value removes the key, so a mobile never set is left
            // out of the output instead of being written as null.
            json.put("mobile", mobile); //手机号
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
            json = new JSONObject();
        }
        return json;
    }
}
