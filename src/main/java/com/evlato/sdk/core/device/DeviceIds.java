/*
 * Holds six device identifiers and converts them to and from JSON under the same key names. Null
 * fields are written as "" and missing keys are read as "". Parsing falls back to an empty object
 * on blank or malformed text, so toDevice returns an instance in every case. toEncryptedString
 * serializes to JSON, then passes the text to DesEncryptHelper.encrypt, asking for a Base64 string
 * result.
 */
package com.evlato.sdk.core.device;

import com.evlato.sdk.core.encrypt.DesEncryptHelper;
import com.evlato.sdk.core.encrypt.core.EncryptResultDataType;
import com.evlato.sdk.core.encrypt.core.ToEncryptDataType;
import com.evlato.sdk.core.utils.LogHelper;
import com.evlato.sdk.core.utils.StringHelper;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备Id: clientId,oaid,imei1,imei2,mac,androidId
 */
public class DeviceIds implements Serializable {

    private String clientId;
    private String oaid;
    private String imei1;
    private String imei2;
    private String mac;

    private String androidId;

    public String getAndroidId() {
        return androidId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getImei1() {
        return imei1;
    }

    public String getImei2() {
        return imei2;
    }

    public String getMac() {
        return mac;
    }

    /**
     * This overload leaves oaid untouched, so a value set earlier through setOaid survives. Both
     * overloads return this for chaining.
     */
    public DeviceIds setDeviceIds(String clientId, String imei1, String imei2, String mac, String androidId) {
        this.clientId = clientId;
        this.imei1 = imei1;
        this.imei2 = imei2;
        this.mac = mac;
        this.androidId = androidId;
        return this;
    }

    public DeviceIds setDeviceIds(String clientId, String oaid, String imei1, String imei2, String mac, String androidId) {
        this.clientId = clientId;
        this.oaid = oaid;
        this.imei1 = imei1;
        this.imei2 = imei2;
        this.mac = mac;
        this.androidId = androidId;
        return this;
    }

    public static DeviceIds toDevice(String jsonStr) {
        JSONObject jsonObject;
        // Blank input gives an empty object, so every field below becomes "" rather than null.
        if (StringHelper.isRealEmpty(jsonStr)) {
            jsonObject = new JSONObject();
        } else {
            try {
                jsonObject = new JSONObject(jsonStr);
            } catch (JSONException e) {
                LogHelper.printStackTrace(e);
                jsonObject = new JSONObject();
            }
        }
        return toDevice(jsonObject);
    }

    public static DeviceIds toDevice(JSONObject jsonObject) {
        DeviceIds device = new DeviceIds();
        // A null JSONObject leaves all fields null, unlike an empty object, which yields "" for
        // each.
        if (jsonObject != null) {
            device.setDeviceIds(jsonObject.optString("clientId", ""),
                    jsonObject.optString("oaid", ""),
                    jsonObject.optString("imei1", ""),
                    jsonObject.optString("imei2", ""),
                    jsonObject.optString("mac", ""),
                    jsonObject.optString("androidId", "")
            );
        }
        return device;
    }

    public String toJsonString() {
        return toJsonObject().toString();
    }

    public JSONObject toJsonObject() {
        JSONObject result = new JSONObject();
        try {
            // Writing nulls as "" keeps all six keys present, so a round trip through toDevice
            // turns null fields into "".
            result.put("clientId", clientId == null ? "" : clientId);
            result.put("oaid", oaid == null ? "" : oaid);
            result.put("imei1", imei1 == null ? "" : imei1);
            result.put("imei2", imei2 == null ? "" : imei2);
            result.put("mac", mac == null ? "" : mac);
            result.put("androidId", androidId == null ? "" : androidId);
        } catch (JSONException e) {
            // A failed put is only logged, and the partly filled object is still returned.
            LogHelper.printStackTrace(e);
        }
        return result;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getOaid() {
        return oaid;
    }

    public String toEncryptedString() {
        String jsonString = this.toJsonString();
        // The cast relies on encrypt returning a String when EncryptResultDataType.Base64String is
        // requested.
        return (String) DesEncryptHelper.encrypt(jsonString, ToEncryptDataType.String, "orion", EncryptResultDataType.Base64String);
    }

}
