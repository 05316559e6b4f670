/*
 * Maps a configuration response onto flat fields and writes them back out as JSON. jsonToObject
 * lets the IResponse base read its part, then copies values from the nested "data" object,
 * including the nested "appShareFlagConfig" and "sinaParams" objects, into fields. The getters
 * only return those stored values. toJsonObject adds the fields to the object built by
 * super.toJsonObject. It puts them at its top level, not under "data", and flattens the share
 * flags, so its output is shaped differently from the input jsonToObject reads.
 */
package com.lanrelor.publisher.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.PublishLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppConfigResponse extends IResponse {
    /**
     * Int fields are filled with optInt, which yields 0 when a key is absent or not numeric, so 0
     * means both "sent as 0" and "not sent"; callers cannot tell the two apart.
     */
    private int apcId;
    private String appId;
    private int channelId;
    private String packageName;
    private int enableOfficialAccount;
    /**
     * Parsed and serialized like the other fields, but read by no getter, so it is only visible in
     * toJsonObject output.
     */
    private String tapSdkVersion;
    private String appVersion;
    private String channelSdkVersion;
    private int enableOfficialInfull;
    private int bindMobileGuideFlag;
    private int realAuthGuideFlag;
    private int setPasswordGuideFlag;
    private int loginAbilityFlag;
    private int infullAbilityFlag;
    private int uiLoginTypePriority;
    private int uiInfullTypePriority;
    private int uiTypeFold;
    /**
     * Both arrays come from optJSONArray and are null when the key is missing or not an array, so
     * callers of the getters must handle null.
     */
    private JSONArray loginAbilityList;
    private JSONArray loginPriorityList;
    private int alipayQrPayFlag;
    private int alipaySalePayFlag;
    private int wxQrPayFlag;
    private String wxAppId;
    private String qqAppId;
    private String aliPayAppId;
    /**
     * String fields filled with optString hold an empty string when the key is absent, but stay
     * null until jsonToObject has run with a valid "data" object.
     */
    private String mobileOneKeyAuthSecret;
    private String newMobileOneKeyAuthSecret;
    private int clientUpdateFlag;
    private String pckUrl;
    private int bindCpUserFlag;
    private int feedbackFlag;
    /**
     * These six flags are only assigned when "data" holds an "appShareFlagConfig" object; without
     * it they keep their earlier values, which is 0 on a new instance.
     */
    private int qqShareFlag;
    private int sinaShareFlag;
    private int taptapShare;
    private int tiktokShareFlag;
    private int wechatShareFlag;
    private int taptapV4ShareFlag;
    /**
     * These three stay null when "data" has no "sinaParams" object; redirect URL and scope get
     * built-in fallbacks only when "sinaParams" exists but lacks those keys.
     */
    private String sinaAppKey;
    private String sinaRedirectUrl;
    private String sinaScope;
    private String dyClientKey;
    private String jdPayAppId;
    private String accountDeleteUrl;
    /**
     * toJsonObject writes these two under the keys "agreement" and "policy", not under the names
     * they are read from.
     */
    private String userAgreementUrl;
    private String privacyAgreementUrl;
    private String shareSdkUrl;
    private String childProtectUrl;
    private String personalInfoUrl;
    private String taptapClientId;
    private String taptapClientToken;
    private String taptapServerUrl;
    private String taptapAppId;
    /**
     * Stored as the parsed objects themselves, so their getters and toJsonObject hand out the same
     * instances that came from the response.
     */
    private JSONObject appSpecialConfig;
    private JSONObject accountAbilityControl;
    private JSONObject commonControl;

    public String getPersonalInfoUrl() {
        return personalInfoUrl;
    }

    public String getPrivacyAgreementUrl() {
        return privacyAgreementUrl;
    }

    public String getQqAppId() {
        return qqAppId;
    }

    public int getQqShareFlag() {
        return qqShareFlag;
    }

    public int getRealAuthGuideFlag() {
        return realAuthGuideFlag;
    }

    /**
     * Returns the stored JSONObject itself, which may be null if the key was missing; changes made
     * through it also show up in later toJsonObject output.
     */
    public JSONObject getAccountAbilityControl() {
        return accountAbilityControl;
    }

    public int getSetPasswordGuideFlag() {
        return setPasswordGuideFlag;
    }

    public String getShareSdkUrl() {
        return shareSdkUrl;
    }

    public String getSinaAppKey() {
        return sinaAppKey;
    }

    public String getSinaRedirectUrl() {
        return sinaRedirectUrl;
    }

    public String getSinaScope() {
        return sinaScope;
    }

    public int getSinaShareFlag() {
        return sinaShareFlag;
    }

    public String getTaptapAppId() {
        return taptapAppId;
    }

    public String getTaptapClientId() {
        return taptapClientId;
    }

    public String getTaptapClientToken() {
        return taptapClientToken;
    }

    public String getTaptapServerUrl() {
        return taptapServerUrl;
    }

    public int getTaptapShare() {
        return taptapShare;
    }

    public int getTaptapV4ShareFlag() {
        return taptapV4ShareFlag;
    }

    public int getTiktokShareFlag() {
        return tiktokShareFlag;
    }

    public int getUiInfullTypePriority() {
        return uiInfullTypePriority;
    }

    public int getUiTypeFold() {
        return uiTypeFold;
    }

    public int getWechatShareFlag() {
        return wechatShareFlag;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public int getWxQrPayFlag() {
        return wxQrPayFlag;
    }

    public String getAccountDeleteUrl() {
        return accountDeleteUrl;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public String getAliPayAppId() {
        return aliPayAppId;
    }

    public int getAlipayQrPayFlag() {
        return alipayQrPayFlag;
    }

    public int getAlipaySalePayFlag() {
        return alipaySalePayFlag;
    }

    public int getApcId() {
        return apcId;
    }

    public String getAppId() {
        return appId;
    }

    public JSONObject getAppSpecialConfig() {
        return appSpecialConfig;
    }

    public int getBindCpUserFlag() {
        return bindCpUserFlag;
    }

    public int getBindMobileGuideFlag() {
        return bindMobileGuideFlag;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChildProtectUrl() {
        return childProtectUrl;
    }

    public int getClientUpdateFlag() {
        return clientUpdateFlag;
    }

    public JSONObject getCommonControl() {
        return commonControl;
    }

    public String getDyClientKey() {
        return dyClientKey;
    }

    public int getEnableOfficialAccount() {
        return enableOfficialAccount;
    }

    public int getEnableOfficialInfull() {
        return enableOfficialInfull;
    }

    public int getFeedbackFlag() {
        return feedbackFlag;
    }

    public int getInfullAbilityFlag() {
        return infullAbilityFlag;
    }

    public String getJdPayAppId() {
        return jdPayAppId;
    }

    /**
     * May return null, because the field comes from optJSONArray.
     */
    public JSONArray getLoginAbilityList() {
        return loginAbilityList;
    }

    public JSONArray getLoginPriorityList() {
        return loginPriorityList;
    }

    public String getMobileOneKeyAuthSecret() {
        return mobileOneKeyAuthSecret;
    }

    public String getNewMobileOneKeyAuthSecret() {
        return newMobileOneKeyAuthSecret;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPckUrl() {
        return pckUrl;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getChannelSdkVersion() {
        return channelSdkVersion;
    }


    /**
     * Example: data {"apcId":7,"sinaParams":{"appKey":"k"}} gives apcId 7, appId "", sinaAppKey
     * "k", the two sina fallbacks, null lists, and all share flags 0 because "appShareFlagConfig"
     * is absent.
     */
    @Override
    public void jsonToObject(JSONObject jsonObject) {
        // A null input returns before super.jsonToObject, so the base fields are left untouched as
        // well.
        if (jsonObject == null) {
            return;
        }
        // The base is read first, so its fields are set even when the "data" lookup below throws.
        super.jsonToObject(jsonObject);
        try {
            // This is the one call here that can throw. If "data" is missing or not an object,
            // control jumps straight to the catch, and every field below keeps its previous value.
            JSONObject dataJsonObject = jsonObject.getJSONObject("data");
            this.apcId = dataJsonObject.optInt("apcId");
            this.appId = dataJsonObject.optString("appId");
            this.channelId = dataJsonObject.optInt("channelId");
            this.packageName = dataJsonObject.optString("packageName");
            this.enableOfficialAccount = dataJsonObject.optInt("enableOfficialAccount");
            this.tapSdkVersion = dataJsonObject.optString("tapSdkVersion");
            this.appVersion = dataJsonObject.optString("appVersion");
            this.channelSdkVersion = dataJsonObject.optString("channelSdkVersion");
            this.enableOfficialInfull = dataJsonObject.optInt("enableOfficialInfull");
            this.bindMobileGuideFlag = dataJsonObject.optInt("bindMobileGuideFlag");
            this.realAuthGuideFlag = dataJsonObject.optInt("realAuthGuideFlag");
            this.setPasswordGuideFlag = dataJsonObject.optInt("setPasswordGuideFlag");
            this.loginAbilityFlag = dataJsonObject.optInt("loginAbilityFlag");
            this.infullAbilityFlag = dataJsonObject.optInt("infullAbilityFlag");
            this.uiLoginTypePriority = dataJsonObject.optInt("uiLoginTypePriority");
            this.uiInfullTypePriority = dataJsonObject.optInt("uiInfullTypePriority");
            this.uiTypeFold = dataJsonObject.optInt("uiTypeFold");
            // optJSONArray returns null instead of throwing when the value is absent or of another
            // type.
            this.loginAbilityList = dataJsonObject.optJSONArray("loginAbilityList");
            this.loginPriorityList = dataJsonObject.optJSONArray("loginPriorityList");

            this.alipayQrPayFlag = dataJsonObject.optInt("alipayQrPayFlag");
            this.alipaySalePayFlag = dataJsonObject.optInt("alipaySalePayFlag");
            this.wxQrPayFlag = dataJsonObject.optInt("wxQrPayFlag");
            this.wxAppId = dataJsonObject.optString("wxAppId");
            this.qqAppId = dataJsonObject.optString("qqAppId");
            this.aliPayAppId = dataJsonObject.optString("aliPayAppId");
            this.mobileOneKeyAuthSecret = dataJsonObject.optString("mobileOneKeyAuthSecret");
            this.newMobileOneKeyAuthSecret = dataJsonObject.optString("newMobileOneKeyAuthSecret");
            this.clientUpdateFlag = dataJsonObject.optInt("clientUpdateFlag");
            this.pckUrl = dataJsonObject.optString("pckUrl");
            this.bindCpUserFlag = dataJsonObject.optInt("bindCpUserFlag");
            this.feedbackFlag = dataJsonObject.optInt("feedbackFlag");
            // optJSONObject returns null when the key is missing, so this check keeps the share
            // flags from being read off a null object.
            JSONObject appShareFlagConfig = dataJsonObject.optJSONObject("appShareFlagConfig");
            if (appShareFlagConfig != null) {
                this.qqShareFlag = appShareFlagConfig.optInt("qqShareFlag");
                this.sinaShareFlag = appShareFlagConfig.optInt("sinaShareFlag");
                this.taptapShare = appShareFlagConfig.optInt("taptapShare");
                this.tiktokShareFlag = appShareFlagConfig.optInt("tiktokShareFlag");
                this.wechatShareFlag = appShareFlagConfig.optInt("wechatShareFlag");
                this.taptapV4ShareFlag = appShareFlagConfig.optInt("taptapV4ShareFlag");
            }

            JSONObject sinaParams = dataJsonObject.optJSONObject("sinaParams");
            if (sinaParams != null) {
                this.sinaAppKey = sinaParams.optString("appKey");
                // The second argument is used only when the key is missing from "sinaParams".
                this.sinaRedirectUrl = sinaParams.optString("redirectUrl", "http://www.sina.com");
                this.sinaScope = sinaParams.optString("scope", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
            }

            this.dyClientKey = dataJsonObject.optString("dyClientKey");
            this.jdPayAppId = dataJsonObject.optString("jdPayAppId");
            this.accountDeleteUrl = dataJsonObject.optString("accountDeleteUrl");
            this.userAgreementUrl = dataJsonObject.optString("userAgreementUrl");
            this.privacyAgreementUrl = dataJsonObject.optString("privacyAgreementUrl");
            this.shareSdkUrl = dataJsonObject.optString("shareSdkUrl");
            this.childProtectUrl = dataJsonObject.optString("childProtectUrl");
            this.personalInfoUrl = dataJsonObject.optString("personalInfoUrl");

            this.taptapClientId = dataJsonObject.optString("taptapClientId");
            this.taptapClientToken = dataJsonObject.optString("taptapClientToken");
            this.taptapServerUrl = dataJsonObject.optString("taptapServerUrl");
            this.taptapAppId = dataJsonObject.optString("taptapAppId");
            // These three may be null; optJSONObject does not throw on a missing key.
            this.appSpecialConfig = dataJsonObject.optJSONObject("appSpecialConfig");
            this.accountAbilityControl = dataJsonObject.optJSONObject("accountAbilityControl");
            this.commonControl = dataJsonObject.optJSONObject("commonControl");
        } catch (
                JSONException e) {
            // The exception is logged and not rethrown, so the caller gets no signal that parsing
            // stopped early.
            PublishLog.printStackTrace(e);
        }
    }

    /**
     * Starts from the base object and adds each field at its top level. Null string or object
     * fields, such as the sina values when "sinaParams" was absent, are passed to put as null.
     */
    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            jsonObject.put("apcId", this.apcId);
            jsonObject.put("appId", this.appId);
            jsonObject.put("channelId", this.channelId);
            jsonObject.put("packageName", this.packageName);
            jsonObject.put("enableOfficialAccount", this.enableOfficialAccount);
            jsonObject.put("tapSdkVersion", this.tapSdkVersion);
            jsonObject.put("enableOfficialInfull", this.enableOfficialInfull);
            jsonObject.put("bindMobileGuideFlag", this.bindMobileGuideFlag);
            jsonObject.put("realAuthGuideFlag", this.realAuthGuideFlag);
            jsonObject.put("setPasswordGuideFlag", this.setPasswordGuideFlag);
            jsonObject.put("loginAbilityFlag", this.loginAbilityFlag);
            jsonObject.put("infullAbilityFlag", this.infullAbilityFlag);
            jsonObject.put("uiLoginTypePriority", this.uiLoginTypePriority);
            jsonObject.put("uiInfullTypePriority", this.uiInfullTypePriority);
            jsonObject.put("uiTypeFold", this.uiTypeFold);
            jsonObject.put("loginAbilityList", this.loginAbilityList);
            jsonObject.put("loginPriorityList", this.loginPriorityList);
            jsonObject.put("alipayQrPayFlag", this.alipayQrPayFlag);
            jsonObject.put("alipaySalePayFlag", this.alipaySalePayFlag);
            jsonObject.put("wxQrPayFlag", this.wxQrPayFlag);
            jsonObject.put("wxAppId", this.wxAppId);
            jsonObject.put("qqAppId", this.qqAppId);
            jsonObject.put("aliPayAppId", this.aliPayAppId);
            jsonObject.put("mobileOneKeyAuthSecret", this.mobileOneKeyAuthSecret);
            jsonObject.put("newMobileOneKeyAuthSecret", this.newMobileOneKeyAuthSecret);
            jsonObject.put("clientUpdateFlag", this.clientUpdateFlag);
            jsonObject.put("pckUrl", this.pckUrl);
            jsonObject.put("bindCpUserFlag", this.bindCpUserFlag);
            jsonObject.put("feedbackFlag", this.feedbackFlag);
            // The share flags are written flat here, though jsonToObject reads them from the
            // nested "appShareFlagConfig".
            jsonObject.put("qqShareFlag", this.qqShareFlag);
            jsonObject.put("sinaShareFlag", this.sinaShareFlag);
            jsonObject.put("taptapShare", this.taptapShare);
            jsonObject.put("taptapV4ShareFlag", this.taptapV4ShareFlag);
            jsonObject.put("tiktokShareFlag", this.tiktokShareFlag);
            jsonObject.put("wechatShareFlag", this.wechatShareFlag);
            // The sina values are written twice: as flat keys here, and nested under "sinaParams"
            // below in the same shape jsonToObject reads.
            jsonObject.put("sinaAppKey", this.sinaAppKey);
            jsonObject.put("sinaRedirectUrl", this.sinaRedirectUrl);
            jsonObject.put("sinaScope", this.sinaScope);

            JSONObject sinaParams = new JSONObject();
            sinaParams.put("appKey", this.sinaAppKey);
            sinaParams.put("redirectUrl", this.sinaRedirectUrl);
            sinaParams.put("scope", this.sinaScope);
            jsonObject.put("sinaParams", sinaParams);
            jsonObject.put("dyClientKey", this.dyClientKey);

            jsonObject.put("accountDeleteUrl", this.accountDeleteUrl);
            // Renamed keys: userAgreementUrl goes out as "agreement" and privacyAgreementUrl as
            // "policy".
            jsonObject.put("agreement", this.userAgreementUrl);
            jsonObject.put("policy", this.privacyAgreementUrl);
            jsonObject.put("shareSdkUrl", this.shareSdkUrl);
            jsonObject.put("childProtectUrl", this.childProtectUrl);
            jsonObject.put("personalInfoUrl", this.personalInfoUrl);
            jsonObject.put("taptapClientId", this.taptapClientId);
            jsonObject.put("taptapClientToken", this.taptapClientToken);
            jsonObject.put("taptapServerUrl", this.taptapServerUrl);
            jsonObject.put("taptapAppId", this.taptapAppId);
            jsonObject.put("appSpecialConfig", this.appSpecialConfig);
            jsonObject.put("accountAbilityControl", this.accountAbilityControl);
            jsonObject.put("commonControl", this.commonControl);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return jsonObject;


    }
}
