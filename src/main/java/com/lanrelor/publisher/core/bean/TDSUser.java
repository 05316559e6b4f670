package com.lanrelor.publisher.core.bean;

import com.lanrelor.publisher.utils.PublishLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A TapTap (TDS) user session: its session token and the auth data of each bound platform
 * ("taptap" and "gaia").
 */
public class TDSUser {

    private final String sessionToken;
    private final JSONObject authData;

    public TDSUser(String sessionToken, JSONObject authData) {
        this.sessionToken = sessionToken;
        this.authData = authData == null ? new JSONObject() : authData;
    }

    /**
     * Auth data a Gaia account binds to a TDS user: its open id and user id.
     */
    public static JSONObject generateGaiaAuthData(String openId, int userId) {
        JSONObject data = new JSONObject();
        try {
            data.put("openid", openId);
            data.put("userId", userId);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return data;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    /**
     * Null when no TapTap account is bound.
     */
    public JSONObject generateTapAuthData() {
        return authData.optJSONObject("taptap");
    }

    /**
     * Null when no Gaia account is bound.
     */
    public JSONObject generateGaiaAuthData() {
        return authData.optJSONObject("gaia");
    }

    /**
     * Whether this session's Gaia auth data belongs to the given user.
     */
    public boolean ifCurrentTdsUser(UserAuthInfo userAuthInfo) {
        JSONObject gaia = generateGaiaAuthData();
        return gaia != null && userAuthInfo != null
                && gaia.optString("openid").equals(userAuthInfo.getOpenId());
    }

    @Override
    public String toString() {
        return "TDSUser{sessionToken=" + sessionToken + ", authData=" + authData + "}";
    }
}
