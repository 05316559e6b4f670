/*
 * Parses a device info JSON string into one shared BaseMsg, saves it under "gaia_device_info" and,
 * on the first getBaseMsg after a restart, rebuilds it from that saved JSON. updateBaseInfo also
 * sets mediaId and passes cpChannelId on to AppInfoHelper.
 */
package com.lanrelor.publisher.core.helper;

import android.text.TextUtils;

import com.lanrelor.publisher.core.config.SDKConfig;
import com.lanrelor.publisher.logic.core.BaseMsg;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;
import com.lanrelor.reunion.helper.PrefsStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device identity fields shared by requests, persisted in PrefsStore so they survive a restart.
 * mediaId is kept in memory only and reads 0 until updateBaseInfo runs.
 */
public class BaseInfoHelper {
    private static BaseMsg baseMsg;
    private static int mediaId;

    /**
     * Holder class, so the single BaseMsg is created on the first getSharedBaseMsg call, with
     * class initialisation ensuring one instance.
     */
    private static class BaseMsgHolder {
        private final static BaseMsg baseMsg = new BaseMsg();
    }

    private BaseInfoHelper() {
    }

    public static BaseMsg getSharedBaseMsg() {
        return BaseMsgHolder.baseMsg;
    }

    public static void updateBaseInfo(String baseInfo) {
        if (TextUtils.isEmpty(baseInfo)) {
            return;
        }
        try {
            // This path and getBaseMsg both point the field at the same shared instance, so values
            // written here are seen by every holder of it.
            if (baseMsg == null) {
                baseMsg = getSharedBaseMsg();
            }
            // Malformed JSON throws here, before any field is set, and is only logged.
            JSONObject params = new JSONObject(baseInfo);

            baseMsg.setMuid(params.optString("muid"));
            baseMsg.setMac(params.optString("mac"));
            baseMsg.setOaid(params.optString("oaid"));
            baseMsg.setAndroidId(params.optString("androidId"));
            baseMsg.setPlatform(SDKConfig.platform);
            baseMsg.setClientId(params.optString("clientId"));
            baseMsg.setUa(params.optString("ua"));
            baseMsg.setFingerprintId(params.optString("fingerprintId"));
            PrefsStore.put("gaia_device_info", baseMsg.toJsonObject().toString());

            // optInt yields 0 for a missing or non-numeric key, so mediaId and cpChannelId fall
            // back to 0.
            mediaId = params.optInt("mediaId");

            AppInfoHelper.setCpChannelId(params.optInt("cpChannelId"));

        } catch (Exception e) {
            PublishLog.printStackTrace(e);
        }
    }

    public static BaseMsg getBaseMsg() {
        // PrefsStore is read only when the field is still null; if updateBaseInfo already ran, the
        // saved copy is skipped and the same object is returned.
        if (baseMsg == null) {
            baseMsg = getSharedBaseMsg();
            String baseInfo = PrefsStore.getString("gaia_device_info", "");
            if (!CommonUtil.isBlank(baseInfo)) {
                try {
                    JSONObject json = new JSONObject(baseInfo);
                    baseMsg.setMuid(json.optString("muid"));
                    baseMsg.setMac(json.optString("mac"));
                    baseMsg.setOaid(json.optString("oaid"));
                    baseMsg.setAndroidId(json.optString("androidId"));
                    baseMsg.setClientId(json.optString("clientId"));
                    baseMsg.setUa(json.optString("ua"));
                    baseMsg.setFingerprintId(json.optString("fingerprintId"));

                } catch (JSONException e) {
                    PublishLog.error(e.getMessage());
                }
            }
        }
        return baseMsg;
    }

    public static int getMediaId() {
        return mediaId;
    }
}
