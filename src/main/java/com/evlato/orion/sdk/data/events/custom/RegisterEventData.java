/*
 * Holds a registration event's time, type and user name, all checked in the constructor. An
 * instance therefore cannot exist with a negative type, a timestamp DateHelper rejects, or a name
 * StringHelper.isRealEmpty flags. toJsonObject then writes the three values into a caller-supplied
 * or new JSON object.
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

public class RegisterEventData extends ICustomEventData {
    private long regTime;
    private int regType;
    private String userName;

    public static void checkRegTime(long regTime) throws OrionIllegalParameterException {
        if (!DateHelper.isValidTimestamp(regTime)) {
            throw new OrionIllegalParameterException(String.format(Locale.getDefault(), "[can't use invalid 'regTime' %s]", Long.valueOf(regTime)));
        }
    }

    public static void checkRegType(int regType) throws OrionIllegalParameterException {
        // Zero and above pass; -1 throws.
        if (regType < 0) {
            throw new OrionIllegalParameterException(String.format(Locale.getDefault(), "[can't use invalid 'regType' %d]", Integer.valueOf(regType)));
        }
    }

    /**
     * Stamps the event with System.currentTimeMillis() and delegates, so the generated time goes
     * through the same checks.
     */
    public RegisterEventData(int regType, String userName) throws OrionIllegalParameterException {
        this(System.currentTimeMillis(), regType, userName);
    }

    public RegisterEventData(long regTime, int regType, String userName) throws OrionIllegalParameterException {
        // The checks run in the order time, type, name, and only the first failure is reported: an
        // invalid regTime together with an empty name gives the regTime message.
        checkRegTime(regTime);
        checkRegType(regType);
        if (StringHelper.isRealEmpty(userName)) {
            throw new OrionIllegalParameterException("[can't use empty userName.]");
        }
        this.regTime = regTime;
        this.regType = regType;
        this.userName = userName;
    }

    public int getRegType() {
        return this.regType;
    }

    @Override
    public JSONObject toJsonObject(JSONObject... inJsonObjs) {
        JSONObject jObj = null;
        if (inJsonObjs != null && inJsonObjs.length > 0) {
            jObj = inJsonObjs[0];
        }
        // A null, missing or empty argument yields a fresh object; a non-empty one is filled in
        // place and returned.
        if (jObj == null || jObj.length() == 0) {
            jObj = new JSONObject();
        }
        try {
            jObj.put("regTime", this.regTime);
            jObj.put("regType", this.regType);
            jObj.put("userName", this.userName);
            return jObj;
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
            return new JSONObject();
        }
    }
}
