/*
 * Builds an im_auth URL from the SDKConfig request address plus a query string. getUdeskParams
 * collects the device id, the app id and, when a user is logged in, the user ids into a map.
 * encodeParms then URL-encodes each pair as UTF-8 and joins the pairs with "&". The order of the
 * parameters follows HashMap iteration and is not fixed.
 */
package com.lanrelor.publisher.account.core.helper;

import android.text.TextUtils;

import com.lanrelor.publisher.core.bean.AppPckConfig;
import com.lanrelor.publisher.core.config.SDKConfig;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.publisher.utils.PublishLog;
import com.lanrelor.reunion.GaiaDevice;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class UdeskHelper {

    /**
     * 将参数编码为URL查询串
     */
    private static String encodeParms(Map<String, String> params) {
        // A null or empty map yields "", so the URL then ends with a bare "?".
        if (null == params || params.isEmpty()) {
            return "";
        }

        StringBuilder paramValues = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();

                // The separator goes only between pairs; e.g. {a=1, b=x y} becomes "a=1&b=x+y",
                // since URLEncoder turns a space into "+".
                if (paramValues.length() > 0) {
                    paramValues.append("&");
                }
                String encodedKey = URLEncoder.encode(key, "UTF-8");
                String encodedValue = URLEncoder.encode(value, "UTF-8");

                paramValues.append(encodedKey).append("=").append(encodedValue);
            }

        } catch (Exception e) {
            PublishLog.printStackTrace(e);
        }

        return paramValues.toString();
    }

    public static String generateGaiaUdeskUrl() {
        String udeskUrl = String.format("%s/tech/im_auth?%s",
                SDKConfig.getRequestAddress(), getUdeskParams());
        return udeskUrl;
    }

    private static String getUdeskParams() {
        String deviceId = GaiaDevice.getDeviceId();
        String appId = "";
        // A missing package config leaves appid as "", which is still sent.
        AppPckConfig appPckConfig = AppInfoHelper.getAppPckConfig();
        if (null != appPckConfig) {
            appId = appPckConfig.getAppId();
        }

        String userId = "";
        String cpUserId = "";
        String openId = "";
        // Ids are converted with String.valueOf. With no user logged in the "" defaults remain,
        // and the isEmpty checks below then leave out user_id, cp_user_id and open_id.
        if (null != UserAuthHelper.getCurrent()) {
            userId = String.valueOf(UserAuthHelper.getCurrent().getUserId());
            cpUserId = String.valueOf(UserAuthHelper.getCurrent().getCpUserId());
            openId = String.valueOf(UserAuthHelper.getCurrent().getOpenId());
        }

        Map<String, String> params = new HashMap<>();
        params.put("device_id", deviceId);
        params.put("web_plugin_id", "YOUR_UDESK_WEB_PLUGIN_ID");
        params.put("platform_type", "1");
        params.put("appid", appId);
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        if (!TextUtils.isEmpty(cpUserId)) {
            params.put("cp_user_id", cpUserId);
        }
        if (!TextUtils.isEmpty(openId)) {
            params.put("open_id", openId);
        }

        return encodeParms(params);
    }
}
