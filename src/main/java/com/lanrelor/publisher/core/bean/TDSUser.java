package com.lanrelor.publisher.core.bean;

import com.lanrelor.publisher.core.constant.taptap.TdsAuthType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A TapTap developer-services session as the TapTap adapter hands it over: its session token and
 * the auth data bound to it, one JSON object per platform keyed by {@link TdsAuthType#name()}.
 */
public class TDSUser {

    private final String sessionToken;
    private final JSONObject authData;

    public TDSUser(String sessionToken, JSONObject authData) {
        this.sessionToken = sessionToken;
        this.authData = authData == null ? new JSONObject() : authData;
    }

    /**
     * The auth data with which a publisher account signs in to (or is bound to) a session.
     */
    public static JSONObject generateGaiaAuthData(String openId, int userId) {
        JSONObject data = new JSONObject();
        try {
            data.put("openId", openId);
            data.put("userId", userId);
        } catch (JSONException e) {
            return null;
        }
        return data;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    /**
     * The TapTap account's auth data, or null when no TapTap account is bound to the session.
     */
    public JSONObject generateTapAuthData() {
        return authData.optJSONObject(TdsAuthType.TAP_TAP.name());
    }

    /**
     * The publisher account's auth data, or null when none is bound to the session.
     */
    public JSONObject generateGaiaAuthData() {
        return authData.optJSONObject(TdsAuthType.GAIA.name());
    }

    /**
     * True when the session belongs to the given publisher user.
     */
    public boolean ifCurrentTdsUser(UserAuthInfo userAuthInfo) {
        JSONObject gaiaAuthData = generateGaiaAuthData();
        return null != gaiaAuthData && null != userAuthInfo
                && gaiaAuthData.optString("openId").equals(userAuthInfo.getOpenId());
    }

    @Override
    public String toString() {
        return "TDSUser{sessionToken='" + sessionToken + "', authData=" + authData + "}";
    }
}
