/*
 * Loads advertising settings from the assets file ad_config.json into one shared static AdConfig.
 * loadAdConfig reads the JSON through AssertsHelper. parseAdConfig validates it with
 * checkConfigData and, only if that passes, builds the instance with initConfig. getAdConfig
 * returns null until loadAdConfig has run, and also whenever validation failed; each later
 * loadAdConfig call replaces the stored value.
 */
package com.evlato.orion.sdk.core.config;

import android.content.Context;

import com.evlato.sdk.core.utils.AssertsHelper;
import com.evlato.sdk.core.utils.LogHelper;
import com.evlato.sdk.core.utils.StringHelper;

import java.io.Serializable;

import org.json.JSONObject;

public class AdConfig implements Serializable {

    private static final String KEY_APP_ID = "appId";
    private static final String KEY_APP_SECRET = "appSecret";
    private static final String KEY_CHANNEL = "channel";
    private static final String KEY_MEDIA_ID = "mediaId";
    private static final String KEY_MEDIA_NAME = "mediaName";
    private static final String KEY_VERSION = "versionName";
    private static final String KEY_CLIENT_ID = "clientId";
    private static final String KEY_CLIENT_TOKEN = "clientToken";

    /**
     * Shared instance written only by loadAdConfig; being static, it is not part of the serialized
     * form of any AdConfig.
     */
    private static AdConfig mAdConfig;

    private static final String defaultAdConfigFileName = "ad_config.json";

    public static AdConfig getAdConfig() {
        return mAdConfig;
    }

    /**
     * Requires a non-empty object whose versionName and channel are not reported empty by
     * StringHelper.isRealEmpty, and whose channel is not an unreplaced template. Each failure logs
     * its reason and makes the whole config unavailable.
     */
    private static boolean checkConfigData(JSONObject adConfig) {
        if (adConfig == null || adConfig.length() == 0) {
            return false;
        }
        if (StringHelper.isRealEmpty(adConfig.optString(KEY_VERSION))) {
            LogHelper.error("[ad config versionName is null]");
            return false;
        }

        if (StringHelper.isRealEmpty(adConfig.optString(KEY_CHANNEL))) {
            LogHelper.error("[ad config channel is null]");
            return false;
        }

        // 渠道号仍为未替换的模板占位符
        if (adConfig.optString(KEY_CHANNEL).startsWith("{{")) {
            // A channel value such as {{channel}} is rejected here even though it is non-empty.
            LogHelper.error(String.format("[ad config channel is error, channel:%s]", adConfig.optString(KEY_CHANNEL)));
            return false;
        }

        return true;
    }

    /**
     * Assumes checkConfigData already passed. Keys it does not check, such as appId, appSecret or
     * clientToken, are optional: optString gives an empty string for a missing key before
     * StringHelper.trimAllBlank is applied. A missing mediaId becomes 0.
     */
    private static AdConfig initConfig(JSONObject adJsonConfig) {
        //下面相关配置从 assets/ad_config.json 中读取

        //媒体渠道标识
        int mediaId = adJsonConfig.optInt(KEY_MEDIA_ID);

        //渠道包标识
        String channel = StringHelper.trimAllBlank(adJsonConfig.optString(KEY_CHANNEL));

        //版本名称
        String versionName = StringHelper.trimAllBlank(adJsonConfig.optString(KEY_VERSION));

        //媒体软件标识
        String appId = StringHelper.trimAllBlank(adJsonConfig.optString(KEY_APP_ID));
        //媒体秘钥
        String appSecret = StringHelper.trimAllBlank(adJsonConfig.optString(KEY_APP_SECRET));
        //媒体名称
        String mediaName = StringHelper.trimAllBlank(adJsonConfig.optString(KEY_MEDIA_NAME));
        String clientId = StringHelper.trimAllBlank(adJsonConfig.optString(KEY_CLIENT_ID));
        String clientToken = StringHelper.trimAllBlank(adJsonConfig.optString(KEY_CLIENT_TOKEN));

        AdConfig adConfig = new AdConfig();
        adConfig.setMediaName(mediaName);
        adConfig.setMediaId(mediaId);
        adConfig.setAppId(appId);
        adConfig.setAppSecret(appSecret);
        adConfig.setChannel(channel);
        adConfig.setVersionName(versionName);
        adConfig.setClientId(clientId);
        adConfig.setClientToken(clientToken);

        return adConfig;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getChannel() {
        return channel;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientToken() {
        return clientToken;
    }

    public int getMediaId() {
        return mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * Must run before getAdConfig returns anything. If AssertsHelper yields null or an empty
     * object, checkConfigData rejects it and the stored config becomes null, replacing any earlier
     * instance.
     */
    public static void loadAdConfig(Context context) {
        JSONObject adConfig = AssertsHelper.getJSONConfig(context, defaultAdConfigFileName);
        AdConfig.mAdConfig = parseAdConfig(adConfig);
    }

    /**
     * Returns null on any validation failure, so callers see a single unavailable state rather
     * than a half-filled object.
     */
    private static AdConfig parseAdConfig(JSONObject adConfig) {
        boolean ifAvailable = checkConfigData(adConfig);
        if (!ifAvailable) {
            return null;
        }
        AdConfig adConfigEntity = initConfig(adConfig);
        return adConfigEntity;
    }

    /**
     * Instance fields are filled through the setters, which initConfig calls once per load.
     */
    private String appId;
    private String appSecret;
    private String channel;
    private String clientId;
    private String clientToken;
    private int mediaId;
    private String mediaName;
    private String versionName;
}
