/*
 * Collects device identifiers into a single shared DeviceInfo object. init gathers fresh values
 * and persists them as JSON under "gaia_device_info". getBaseMsg, when init has not run, restores
 * that persisted JSON into the same object. Until one of these assigns baseMsg, the field getters
 * return "". After either has run, they return the stored values, which may be empty strings
 * restored from missing keys.
 */
package com.lanrelor.reunion.core.helper;

import android.content.Context;

import com.lanrelor.reunion.adtrack.AdTrackManager;
import com.lanrelor.reunion.core.helper.device.DeviceHelper;
import com.lanrelor.reunion.helper.PrefsStore;
import com.lanrelor.reunion.request2.DeviceInfo;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseInfoHelper {
    /**
     * Null until init or getBaseMsg assigns the holder's single instance.
     */
    private static DeviceInfo baseMsg;

    private BaseInfoHelper() {
    }

    /**
     * Writes the seven fields to PrefsStore on each successful call, so the persisted copy tracks
     * the latest init. It returns "" when baseMsg is null or serialisation fails.
     */
    private static String toDeviceInfoJson() {
        if (baseMsg == null) {
            return "";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.
                    put("muid", baseMsg.getMuid()).
                    put("mac", baseMsg.getMac()).
                    put("oaid", baseMsg.getOaid()).
                    put("androidId", baseMsg.getAndroidId()).
                    put("clientId", baseMsg.getClientId()).
                    put("ua", baseMsg.getUserAgent()).
                    put("fingerprintId", baseMsg.getFingerprintId());
            ReunionLog.debug("getDeviceInfo: " + jsonObject);
            PrefsStore.put("gaia_device_info", jsonObject.toString());
            return jsonObject.toString();
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
            return "";
        }
    }

    public static String getAndroidId() {
        if (baseMsg == null) {
            return "";
        }

        return baseMsg.getAndroidId();
    }

    /**
     * Only the first call before init restores from PrefsStore. Missing keys come back as ""
     * through optString, and bad JSON is logged, leaving the fields as they were. If init already
     * ran, the live object is returned untouched.
     */
    public static DeviceInfo getBaseMsg() {
        if (baseMsg == null) {
            baseMsg = getBaseMsgInstance();
            String deviceInfo = PrefsStore.getString("gaia_device_info", "");
            if (!CommonUtil.isBlank(deviceInfo)) {
                try {
                    JSONObject jsonObject = new JSONObject(deviceInfo);
                    baseMsg.setMuid(jsonObject.optString("muid"));
                    baseMsg.setMac(jsonObject.optString("mac"));
                    baseMsg.setOaid(jsonObject.optString("oaid"));
                    baseMsg.setAndroidId(jsonObject.optString("androidId"));
                    baseMsg.setClientId(jsonObject.optString("clientId"));
                    baseMsg.setUserAgent(jsonObject.optString("ua"));
                    baseMsg.setFingerprintId(jsonObject.optString("fingerprintId"));
                } catch (JSONException e) {
                    ReunionLog.error(e.getMessage());
                }
            }
        }
        return baseMsg;
    }

    /**
     * The same instance is returned whether or not baseMsg has been assigned yet.
     */
    public static DeviceInfo getBaseMsgInstance() {
        return BaseInfoHelper.BaseMsgHolder.instance;
    }

    public static String getClientId() {
        if (baseMsg == null) {
            return "";
        }

        return baseMsg.getClientId();
    }

    public static String getDeviceId() {
        if (baseMsg == null) {
            return "";
        }

        // DeviceHelper combines the four identifiers into a single id.
        return  DeviceHelper.generateDeviceId(baseMsg.getMac(), baseMsg.getOaid(), baseMsg.getAndroidId(), baseMsg.getClientId());
    }

    public static String getFingerprintId() {
        if (baseMsg == null) {
            return "";
        }

        return baseMsg.getFingerprintId();
    }

    public static String getMac() {
        if (baseMsg == null) {
            return "";
        }

        return baseMsg.getMac();
    }

    public static String getMuid() {
        if (baseMsg == null) {
            return "";
        }

        return baseMsg.getMuid();
    }

    public static String getOaid() {
        if (baseMsg == null) {
            return "";
        }

        return baseMsg.getOaid();
    }

    /**
     * A null context returns "" and changes nothing. Otherwise every field is refilled from live
     * sources, overwriting any restored values, and then serialised and persisted.
     */
    public static String init(Context context, String fingerprintId) {
        if (context == null) {
            return "";
        }

        baseMsg = getBaseMsgInstance();

        // oaid、clientId
        baseMsg.setOaid(AdTrackManager.getInstance().getOaid());
        baseMsg.setClientId(AdTrackManager.getInstance().getClientId());

        // imei
        String[] imeis = DeviceHelper.getImeis();
        // 默认取第一个 imei
        baseMsg.setMuid(imeis[0]);

        // mac
        String macJsonString = DeviceHelper.getMac();
        // Uppercased only when non-blank, so a null MAC is stored as null.
        if (!CommonUtil.isBlank(macJsonString)) {
            macJsonString = macJsonString.toUpperCase();
        }
        baseMsg.setMac(macJsonString);

        // AndroidId
        baseMsg.setAndroidId(DeviceHelper.getAndroidId());

        baseMsg.setUserAgent(DeviceHelper.getUserAgent(context));

        // fingerprintId
        baseMsg.setFingerprintId(fingerprintId);

        // Must come after all the setters, because it serialises the current contents of baseMsg.
        String deviceInfoJson = toDeviceInfoJson();
        return deviceInfoJson;
    }

    /**
     * The JVM creates the instance once, on first access to this holder class.
     */
    private static class BaseMsgHolder {
        private final static DeviceInfo instance = new DeviceInfo();
    }
}
