/*
 * Carries the device and client identifiers that accompany requests, and renders them as a JSON
 * object, a protobuf ProtoBaseMsg, or a plain concatenated string. Fields are filled one by one
 * through setters, and platform starts at 1. hasDeviceId reports whether at least one of the four
 * device IDs is non-blank. The JSON and protobuf forms handle null differently, so a new field has
 * to be added to both.
 */
package com.evlato.sdk.core.logic.core;

import com.lanrelor.reunion.basemsg.BaseProto2;
import com.evlato.sdk.core.utils.CommonUtil;
import com.evlato.sdk.core.utils.LogHelper;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseMsg implements Serializable {
    private String muid;
    private String mac;
    private String oaid;
    private String androidId;
    private int platform = 1;
    private String clientId;
    private String ua;

    public String getAndroidId() {
        return androidId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getMac() {
        return mac;
    }

    public String getMuid() {
        return muid;
    }

    public String getOaid() {
        return oaid;
    }

    public int getPlatform() {
        return platform;
    }

    public String getUa() {
        return ua;
    }

    /**
     * 是否有设备ID
     */
    public boolean hasDeviceId() {
        // Tries muid, mac, oaid and then androidId, returning true at the first non-blank one;
        // clientId and ua do not count, so an object with only those set returns false.
        if (!CommonUtil.isBlank(muid)) {
            return true;
        }
        if (!CommonUtil.isBlank(mac)) {
            return true;
        }
        if (!CommonUtil.isBlank(oaid)) {
            return true;
        }
        return !CommonUtil.isBlank(androidId);
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMuid(String muid) {
        this.muid = muid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public String toJSONString() {
        return toJsonObject().toString();
    }

    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // In org.json, putting a null value removes the key, so unset strings are left out of
            // the JSON instead of being sent as null. A JSONException is logged, and the partly
            // filled object is still returned.
            jsonObject.put("muid", muid)
                    .put("mac", mac)
                    .put("oaid", oaid)
                    .put("androidId", androidId)
                    .put("platform", platform)
                    .put("clientId", clientId)
                    .put("ua", ua);
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
        }
        return jsonObject;
    }

    public BaseProto2.ProtoBaseMsg generateProtoMsg() {
        BaseProto2.ProtoBaseMsg.Builder builder = BaseProto2.ProtoBaseMsg.newBuilder();

        // Protobuf setters reject null, so each unset string is sent as "". The receiver then
        // cannot tell an unset field from an empty one.
        builder.setMuid(muid == null ? "" : muid);
        builder.setMac(mac == null ? "" : mac);
        builder.setOaid(oaid == null ? "" : oaid);
        builder.setAndroidId(androidId == null ? "" : androidId);
        builder.setPlatform(platform);
        builder.setClientId(clientId == null ? "" : clientId);
        builder.setUa(ua == null ? "" : ua);

        return builder.build();
    }

    @Override
    public String toString() {
        // Joins the fields with no separator and prints null as "null", so the result cannot be
        // split back into its fields.
        return muid + mac + oaid + androidId + platform + clientId + ua;
    }
}
