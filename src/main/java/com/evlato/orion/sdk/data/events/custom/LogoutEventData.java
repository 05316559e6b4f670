/*
 * Stores a logout event's login type and time through chained setters that validate before
 * assigning, then writes both under logoutTime and loginType into a JSON object. Fields never set
 * stay 0 and are still written, because toJsonObject does no checking.
 */
package com.evlato.orion.sdk.data.events.custom;

import com.evlato.orion.sdk.core.exception.OrionIllegalParameterException;
import com.evlato.orion.sdk.data.events.ICustomEventData;
import com.evlato.sdk.core.utils.DateHelper;
import com.evlato.sdk.core.utils.LogHelper;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoutEventData extends ICustomEventData {
    private int loginType;
    private long logoutTime;

    /**
     * Public and static so other code can check a time up front; it throws, with the value in the
     * message, when DateHelper.isValidTimestamp returns false.
     */
    public static void checkLogoutTime(long logoutTime) throws OrionIllegalParameterException {
        if (!DateHelper.isValidTimestamp(logoutTime)) {
            throw new OrionIllegalParameterException(String.format(Locale.getDefault(), "[can't use invalid 'logoutTime' %s]", Long.valueOf(logoutTime)));
        }
    }

    public LogoutEventData setLoginType(int loginType) throws OrionIllegalParameterException {
        // Only negatives fail: 0 is stored, while -1 throws and keeps the previous loginType.
        if (loginType < 0) {
            throw new OrionIllegalParameterException(String.format(Locale.getDefault(), "[can't use invalid loginType: %d.]", Integer.valueOf(loginType)));
        }
        this.loginType = loginType;
        return this;
    }

    public LogoutEventData setLogoutTime(long logoutTime) throws OrionIllegalParameterException {
        // The check runs first, so a rejected time leaves the field unchanged.
        checkLogoutTime(logoutTime);
        this.logoutTime = logoutTime;
        return this;
    }

    @Override
    public JSONObject toJsonObject(JSONObject... inJsonObjs) {
        JSONObject jObj = null;
        if (inJsonObjs != null && inJsonObjs.length > 0) {
            jObj = inJsonObjs[0];
        }
        // An empty argument is replaced, not filled, so callers must use the returned object
        // rather than the one they passed in.
        if (jObj == null || jObj.length() == 0) {
            jObj = new JSONObject();
        }
        try {
            jObj.put("logoutTime", this.logoutTime);
            jObj.put("loginType", this.loginType);
            return jObj;
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
            return new JSONObject();
        }
    }
}
