/*
 * Holds the app, channel, SDK-version, privacy-link and third-party-service settings read from one
 * JSON config string. configToObject builds a fresh instance from the sdkConfig, channel,
 * appConfig and privacy sections, all four of which are required. It also reads the optional
 * fingerprint, channelParams and appPermissionConfigs entries. It returns null if the text is
 * empty, is not valid JSON or lacks a required section. configToObject never writes appName,
 * registrationId, the OAID certificate URL and info, newestPckAddress, adReportByDeviceFlag,
 * funcAdConfigs or uroraPushFlag. These are filled later through their setters or through
 * initFuncAdConfigs and initPushConfigs, and until then keep Java defaults (null or 0).
 */
package com.lanrelor.reunion.core.bean.cache;

import android.text.TextUtils;

import com.lanrelor.reunion.icon.AppIconInfo;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置信息实体类.
 */
public class AppInfo implements Serializable {

    /**
     * ApcId
     */
    private int apcId;

    /**
     * 游戏ID
     */
    private String appId;

    /**
     * 游戏名
     */
    private String appName;

    /**
     * 游戏版本号
     */
    private String appVersion;

    /**
     * 游戏包名
     */
    private String packageName;

    /**
     * 横竖屏
     */
    private int screenOrientation;

    /**
     * 是否包含isDebug配置
     */
    private boolean hasIsDebug;

    /**
     * 是否调试模式
     */
    private int isDebug;

    /**
     * 监控SDK开关
     */
    private int monitorSwitch;

    /**
     * 监控SDK DSN
     */
    private String dsn;

    /**
     * oaid证书文件名
     */
    private String oaidCertificateName;

    /**
     * oaid证书文件URL
     */
    private String oaidCertificateUrl;

    /**
     * oaid证书文件相关信息
     */
    private String oaidCertificateInfo;

    /**
     * bugly分配的BuglyId
     */
    private String buglyAppId;

    /**
     * GroMore分配的appId
     */
    private String groMoreAppId;

    /**
     * GroMore分配的appName
     */
    private String getGroMoreAppName;

    /**
     * 公司ID
     */
    private int companyId;

    /**
     * 包ID
     */
    private String pkgId;

    /**
     * 渠道ID
     */
    private int channelId;

    /**
     * 渠道名
     */
    private String channelName;

    /**
     * CP渠道ID
     */
    private int cpChannelId;

    /**
     * 二级渠道ID
     */
    private int secondaryChannelId;

    /**
     * 渠道SDK通道参数.
     */
    private JSONObject channelParams;

    /**
     * 场景类型.
     */
    private int sceneType;

    /**
     * reunionSdk版本
     */
    private String reunionSdkVersion;

    /**
     * channelSdk版本
     */
    private String channelSdkVersion;

    /**
     * 隐私政策
     */
    private String policy;

    /**
     * 用户协议
     */
    private String agreement;

    /**
     * 第三方SDK清单
     */
    private String shareSdkUrl;

    /**
     * 儿童保护指引
     */
    private String childProtectUrl;

    /**
     * 个人信息保护指引
     */
    private String personalInfoUrl;

    /**
     * 注销协议
     */
    private String accountDeleteUrl;

    /**
     * 最新的打包策略地址
     */
    private String newestPckAddress;

    /**
     * 隐私政策协议版本号
     */
    private String privacyVersion;

    /**
     * 注册ID
     */
    private String registrationId;

    /**
     * 追加广告配置. key: funcId; value: adId.
     */
    private Map<String, String> funcAdConfigs;

    /**
     * fingerprint配置中的Apikey.
     */
    private String apiKey;

    /**
     * 按设备上报广告标志
     */
    private int adReportByDeviceFlag;

    /**
     * 应用权限配置
     */
    private List<AppIconInfo> appPermissionConfigs;

    /**
     * 极光推送开关
     */
    private int uroraPushFlag;

    /**
     * Each scalar is read with optInt or optString, so a missing key inside a present section
     * becomes 0 or an empty string instead of failing; only empty input, invalid JSON or a missing
     * section gives null.
     */
    public static AppInfo configToObject(String config) {
        if (TextUtils.isEmpty(config)) {
            return null;
        }

        // The instance is created before parsing but is dropped on every early return, so callers
        // never receive a half-filled object.
        AppInfo appVO = new AppInfo();

        try {
            // The JSONObject constructor throws JSONException on malformed text, which the catch
            // at the end turns into a null result.
            JSONObject data = new JSONObject(config);
            JSONObject sdkConfig = data.optJSONObject("sdkConfig");
            JSONObject channel = data.optJSONObject("channel");
            JSONObject appConfig = data.optJSONObject("appConfig");
            JSONObject privacy = data.optJSONObject("privacy");
            JSONObject fingerprint = data.optJSONObject("fingerprint");
            // fingerprint is not part of this check; apiKey falls back to an empty string further
            // down when it is missing.
            if (sdkConfig == null || channel == null || appConfig == null || privacy == null) {
                return null;
            }

            // appConfig
            appVO.setApcId(appConfig.optInt("apcId"));
            appVO.setAppId(appConfig.optString("appId"));
            appVO.setAppVersion(appConfig.optString("appVersion"));
            appVO.setPackageName(appConfig.optString("packageName"));
            appVO.setScreenOrientation(appConfig.optInt("screenOrientation"));
            // has separates an absent isDebug from an isDebug of 0: with no key, hasIsDebug is
            // false and isDebug stays 0, so callers can consult isHasIsDebug before relying on
            // getIsDebugMode.
            boolean hasIsDebug = appConfig.has("isDebug");
            appVO.setHasIsDebug(hasIsDebug);
            if (hasIsDebug) {
                appVO.setIsDebugMode(appConfig.optInt("isDebug"));
            }

            boolean hasApmConfig = appConfig.has("apmConfig");
            // Defaults are written before the apmConfig check, so monitorSwitch is 0 and dsn is
            // empty whenever the section is missing or is not an object; initApmConfigs overwrites
            // both when it runs.
            appVO.setMonitorSwitch(0);
            appVO.setDsn("");
            if (hasApmConfig) {
                JSONObject apmConfigs = appConfig.optJSONObject("apmConfig");
                if (apmConfigs != null) {
                    appVO.initApmConfigs(apmConfigs);
                } else {
                    // E.g. "apmConfig":"on" passes the has check, but optJSONObject returns null
                    // for it, so only this warning is logged and the defaults stay.
                    ReunionLog.warn("configToObject, apmConfig exists but is not JSONObject, use default config.");
                }
            }

            // oaidCertificateName
            appVO.setOaidCertificateName(appConfig.optString("oaidCertificateName"));

            // buglyAppId
            appVO.setBuglyAppId(appConfig.optString("buglyAppId"));

            // groMoreAppId
            appVO.setGroMoreAppId(appConfig.optString("groMoreAppId"));
            // The JSON key groMoreAppName lands in the field named getGroMoreAppName and is read
            // back through getGetGroMoreAppName.
            appVO.setGetGroMoreAppName(appConfig.optString("groMoreAppName"));

            // companyId
            appVO.setCompanyId(appConfig.optInt("companyId"));

            // PkgId
            appVO.setPkgId(appConfig.optString("packageId"));

            // channelId
            appVO.setChannelId(channel.optInt("channelId"));

            // The appConfig key packageId, read just above, is stored as pkgId; the channel ID, CP
            // channel ID, channel name and secondary channel ID all come from the channel section.
            appVO.setCpChannelId(channel.optInt("cpChannelId"));

            appVO.setChannelName(channel.optString("channelName"));

            // secondaryChannelId
            appVO.setSecondaryChannelId(channel.optInt("secondaryChannelId"));

            // reunionSdkVersion
            appVO.setReunionSdkVersion(sdkConfig.optString("reunionSdkVersion"));

            // channelSdkVersion
            appVO.setChannelSdkVersion(sdkConfig.optString("channelSdkVersion"));

            // 用户协议
            appVO.setAgreement(privacy.optString("agreement"));

            // 隐私政策
            appVO.setPolicy(privacy.optString("policy"));

            // 第三方SDK清单
            appVO.setShareSdkUrl(privacy.optString("shareSdkUrl"));

            // 儿童保护指引
            appVO.setChildProtectUrl(privacy.optString("childProtectUrl"));

            // 个人信息保护指引
            appVO.setPersonalInfoUrl(privacy.optString("personalInfoUrl"));

            // 注销协议
            appVO.setAccountDeleteUrl(privacy.optString("accountDeleteUrl"));

            // 隐私政策协议版本信息
            appVO.setPrivacyVersion(privacy.optString("privacyVersion"));

            // fingerprint.apiKey
            appVO.setApiKey(fingerprint != null ? fingerprint.optString("apiKey") : "");

            // channelParams
            JSONObject channelParams = data.optJSONObject("channelParams");
            // channelParams is optional; without it channelParams stays null and sceneType stays
            // 0, because sceneType is only read from inside that object.
            if (channelParams != null) {
                appVO.setChannelParams(channelParams);
                // sceneType
                appVO.setSceneType(channelParams.optInt("sceneType"));
            }

            // appPermissionConfigs
            JSONArray appPermissionConfigsArr = data.optJSONArray("appPermissionConfigs");
            // An absent array leaves appPermissionConfigs null rather than an empty list, so
            // readers must handle both null and empty.
            if (appPermissionConfigsArr != null) {
                List<AppIconInfo> appPermissionConfigs = new ArrayList<>();
                for (int i = 0; i < appPermissionConfigsArr.length(); i++) {
                    // Each element is turned back into JSON text for AppIconInfo.parse, and
                    // elements it returns null for are dropped; e.g. three entries with one
                    // rejected give a list of two.
                    AppIconInfo appPermissionConfig = AppIconInfo.parse(appPermissionConfigsArr.get(i).toString());
                    if (appPermissionConfig != null) {
                        appPermissionConfigs.add(appPermissionConfig);
                    }
                }
                appVO.setAppPermissionConfigs(appPermissionConfigs);
            }

        } catch (JSONException e) {
            // A JSONException anywhere in the parse discards all fields read so far and yields
            // null.
            ReunionLog.printStackTrace(e);
            return null;
        }

        return appVO;
    }

    /**
     * 获取注销协议
     */
    public String getAccountDeleteUrl() {
        return accountDeleteUrl;
    }

    /**
     * 获取按设备上报广告标志
     */
    public int getAdReportByDeviceFlag() {
        return adReportByDeviceFlag;
    }

    /**
     * 获取用户协议
     */
    public String getAgreement() {
        return agreement;
    }

    /**
     * 获取ApcId.
     */
    public int getApcId() {
        return apcId;
    }

    /**
     * 获取APIKey.
     */
    public String getApiKey() {
        // After configToObject this is an empty string when the config had no fingerprint section.
        return apiKey;
    }

    /**
     * 获取游戏ID.
     */
    public String getAppId() {
        return appId;
    }

    /**
     * 获取APP名字
     */
    public String getAppName() {
        return appName;
    }

    /**
     * 获取APP权限配置
     */
    public List<AppIconInfo> getAppPermissionConfigs() {
        // Returns the stored list itself, which is null when the config had no
        // appPermissionConfigs array.
        return appPermissionConfigs;
    }

    /**
     * 获取游戏版本号.
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * 获取Bugly AppID.
     */
    public String getBuglyAppId() {
        return buglyAppId;
    }

    /**
     * 获取渠道ID.
     */
    public int getChannelId() {
        return channelId;
    }

    /**
     * 获取渠道名.
     */
    public String getChannelName() {
        return channelName;
    }

    /**
     * 获取渠道初始化通道参数.
     */
    public JSONObject getChannelParams() {
        // Null when the config had no channelParams object; the stored object is returned as is,
        // so changes to it affect this instance.
        return channelParams;
    }

    /**
     * 渠道SDK版本
     */
    public String getChannelSdkVersion() {
        return channelSdkVersion;
    }

    /**
     * 获取儿童保护指引
     */
    public String getChildProtectUrl() {
        return childProtectUrl;
    }

    /**
     * 获取公司ID.
     */
    public int getCompanyId() {
        return companyId;
    }

    /**
     * 获取CP渠道ID.
     */
    public int getCpChannelId() {
        return cpChannelId;
    }

    /**
     * 获取监控SDK dsn.
     */
    public String getDsn() {
        // An empty string when apmConfig was absent or was not an object.
        return dsn;
    }

    /**
     * 获取追加广告配置.
     */
    public Map<String, String> getFuncAdConfigs() {
        // Null until initFuncAdConfigs has run with a non-empty array; the stored map itself is
        // returned, so edits through it change this instance.
        return funcAdConfigs;
    }

    /**
     * 获取GroMore appName.
     */
    public String getGetGroMoreAppName() {
        return getGroMoreAppName;
    }

    /**
     * 获取GroMore AppID.
     */
    public String getGroMoreAppId() {
        return groMoreAppId;
    }

    /**
     * 获取游戏内debug模式
     */
    public int getIsDebug() {
        // Raw value; it is 0 both when isDebug was absent and when it was 0, so isHasIsDebug is
        // needed to tell these cases apart.
        return isDebug;
    }

    /**
     * 获取是否调试模式
     */
    public boolean getIsDebugMode() {
        // True only for exactly 1; values such as 0 or 2, or an absent key, all give false.
        return isDebug == 1;
    }

    /**
     * 获取监控开关.
     */
    public int getMonitorSwitch() {
        return monitorSwitch;
    }

    /**
     * 获取最新的打包策略地址
     */
    public String getNewestPckAddress() {
        return newestPckAddress;
    }

    /**
     * Not filled by configToObject; it stays null until setOaidCertificateInfo is called.
     */
    public String getOaidCertificateInfo() {
        return oaidCertificateInfo;
    }

    /**
     * 获取OAID证书文件名.
     */
    public String getOaidCertificateName() {
        return oaidCertificateName;
    }

    /**
     * Like the info field, this is only filled through setOaidCertificateUrl.
     */
    public String getOaidCertificateUrl() {
        return oaidCertificateUrl;
    }

    /**
     * 获取游戏包名.
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * 获取个人信息保护指引
     */
    public String getPersonalInfoUrl() {
        return personalInfoUrl;
    }

    /**
     * 获取PkgId
     */
    public String getPkgId() {
        return pkgId;
    }


    /**
     * 获取隐私政策
     */
    public String getPolicy() {
        return policy;
    }

    /**
     * 获取隐私版本号
     */
    public String getPrivacyVersion() {
        return privacyVersion;
    }

    /**
     * 获取注册ID
     */
    public String getRegistrationId() {
        return registrationId;
    }

    /**
     * Reunion SDK版本
     */
    public String getReunionSdkVersion() {
        return reunionSdkVersion;
    }

    /**
     * 获取场景类型.
     */
    public int getSceneType() {
        return sceneType;
    }

    /**
     * 获取横竖屏模式.
     */
    public int getScreenOrientation() {
        return screenOrientation;
    }

    /**
     * 获取二级渠道ID.
     */
    public int getSecondaryChannelId() {
        return secondaryChannelId;
    }

    /**
     * 获取第三方SDK清单
     */
    public String getShareSdkUrl() {
        return shareSdkUrl;
    }

    /**
     * 获取极光推送开关
     */
    public int getUroraPushFlag() {
        return uroraPushFlag;
    }

    /**
     * Missing keys read as 0 and an empty string and overwrite any earlier values; e.g.
     * {"monitorSwitch":1} gives a switch of 1 and an empty dsn. A null argument only logs and
     * leaves both fields unchanged. infoAlways writes the dsn value to the log.
     */
    public void initApmConfigs(JSONObject apmConfig) {
        if (apmConfig == null) {
            ReunionLog.warn("initApmConfigs fail, apmConfig is null !");
            return;
        }

        int monitorSwitch = apmConfig.optInt("monitorSwitch");
        String dsn = apmConfig.optString("dsn");
        ReunionLog.infoAlways("initApmConfigs, monitorSwitch : " + monitorSwitch + ",dsn:" + dsn);

        // monitorSwitch
        setMonitorSwitch(monitorSwitch);

        // dsn
        setDsn(dsn);
    }

    /**
     * A null or empty array returns early and keeps any map loaded before. Otherwise the map is
     * replaced by a new one, so earlier entries are lost even if every new entry is rejected.
     */
    public void initFuncAdConfigs(JSONArray adConfigs) {
        if (adConfigs == null || adConfigs.length() == 0) {
            ReunionLog.warn("initFuncAdConfigs fail, adConfigs is null !");
            return;
        }

        // funcAdConfigs
        this.funcAdConfigs = new HashMap<>();
        for (int i = 0; i < adConfigs.length(); i++) {
            JSONObject adConfig = null;
            try {
                adConfig = (JSONObject) adConfigs.get(i);
            } catch (JSONException e) {
                ReunionLog.printStackTrace(e);
            }

            // An element that could not be read leaves adConfig null and is skipped here, so one
            // bad entry does not stop the rest from loading.
            if (adConfig == null) {
                ReunionLog.error("adConfig load fail, adConfig is null !");
                continue;
            }

            // funcId
            String funcId = adConfig.optString("funcId");
            String adId = adConfig.optString("adId");
            // optString gives an empty string for a missing key, and an entry whose funcId or adId
            // is flagged by CommonUtil.isAnyBlank is skipped.
            if (CommonUtil.isAnyBlank(funcId, adId)) {
                ReunionLog.error(String.format("adConfig load fail, funcId : %s, adId : %s !", funcId, adId));
                continue;
            }

            // validate
            if (this.funcAdConfigs.containsKey(funcId)) {
                // For a duplicate funcId the later entry wins after this warning; e.g.
                // [{"funcId":"f1","adId":"a1"},{"funcId":"f1","adId":"a2"}] leaves f1 mapped to
                // a2.
                ReunionLog.warn(String.format("adConfig load exception, funcId is repeate, will be overwrite, funcId : %s, current adId : %s, new adId : %s !",
                        funcId, funcAdConfigs.get(funcId), adId));
            }

            funcAdConfigs.put(funcId, adId);
        }
    }

    /**
     * 初始化推送配置
     */
    public void initPushConfigs(JSONObject pushConfigs) {
        if (pushConfigs == null) {
            ReunionLog.warn("initPushConfigs fail, pushConfigs is null !");
            return;
        }
        // A missing key reads as 0; a null argument only logs and leaves the flag unchanged.
        int uroraPushFlag = pushConfigs.optInt("uroraPushFlag");
        ReunionLog.info("initPushConfigs, uroraPushFlag : " + uroraPushFlag);
        // uroraPushFlag
        setUroraPushFlag(uroraPushFlag);
    }

    /**
     * Set by configToObject from whether appConfig contained an isDebug key, or directly through
     * setHasIsDebug.
     */
    public boolean isHasIsDebug() {
        return hasIsDebug;
    }

    /**
     * 设置注销协议
     */
    public void setAccountDeleteUrl(String accountDeleteUrl) {
        this.accountDeleteUrl = accountDeleteUrl;
    }

    /**
     * 设置按设备上报广告标志
     */
    public void setAdReportByDeviceFlag(int adReportByDeviceFlag) {
        // Only written through this setter; configToObject reads no key for it, so it is 0 until
        // set.
        this.adReportByDeviceFlag = adReportByDeviceFlag;
    }

    /**
     * 设置用户协议
     */
    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    /**
     * 设置ApcId.
     */
    public void setApcId(int apcId) {
        this.apcId = apcId;
    }

    /**
     * 设置APIKey.
     */
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }


    /**
     * 设置游戏ID.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * 设置APP名字
     */
    public void setAppName(String appName) {
        // configToObject reads no appName key, so this setter is the only way the name gets
        // filled.
        this.appName = appName;
    }

    /**
     * 设置APP权限配置
     */
    public void setAppPermissionConfigs(List<AppIconInfo> appPermissionConfigs) {
        this.appPermissionConfigs = appPermissionConfigs;
    }

    /**
     * 设置游戏版本号
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * 设置Bugly AppID.
     */
    public void setBuglyAppId(String buglyAppId) {
        this.buglyAppId = buglyAppId;
    }

    /**
     * 设置渠道ID.
     */
    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    /**
     * 设置渠道名
     */
    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * 设置渠道通道参数.
     */
    public void setChannelParams(JSONObject channelParams) {
        this.channelParams = channelParams;
    }

    /**
     * 渠道SDK版本
     */
    public void setChannelSdkVersion(String channelSdkVersion) {
        this.channelSdkVersion = channelSdkVersion;
    }

    /**
     * 设置儿童保护指引
     */
    public void setChildProtectUrl(String childProtectUrl) {
        this.childProtectUrl = childProtectUrl;
    }

    /**
     * 设置公司ID.
     */
    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    /**
     * 设置CP渠道ID.
     */
    public void setCpChannelId(int cpChannelId) {
        this.cpChannelId = cpChannelId;
    }

    /**
     * 设置监控SDK dsn.
     */
    public void setDsn(String dsn) {
        this.dsn = dsn;
    }

    /**
     * 设置GroMore appName.
     */
    public void setGetGroMoreAppName(String getGroMoreAppName) {
        this.getGroMoreAppName = getGroMoreAppName;
    }

    /**
     * 设置GroMore AppID.
     */
    public void setGroMoreAppId(String groMoreAppId) {
        this.groMoreAppId = groMoreAppId;
    }

    /**
     * Only records whether isDebug was supplied; it does not change isDebug itself.
     */
    public void setHasIsDebug(boolean hasIsDebug) {
        this.hasIsDebug = hasIsDebug;
    }

    /**
     * 设置游戏内debug模式
     */
    public void setIsDebugMode(int isDebug) {
        // Stores the raw int, not a boolean; getIsDebugMode then reports true only when this value
        // is 1.
        this.isDebug = isDebug;
    }

    /**
     * 设置监控开关.
     */
    public void setMonitorSwitch(int monitorSwitch) {
        this.monitorSwitch = monitorSwitch;
    }

    /**
     * 设置最新的打包策略地址
     */
    public void setNewestPckAddress(String newestPckAddress) {
        // Only written here; configToObject leaves this address null.
        this.newestPckAddress = newestPckAddress;
    }

    /**
     * 设置OAID证书相关信息.
     */
    public void setOaidCertificateInfo(String oaidCertificateInfo) {
        this.oaidCertificateInfo = oaidCertificateInfo;
    }

    /**
     * 设置OAID证书文件名.
     */
    public void setOaidCertificateName(String oaidCertificateName) {
        this.oaidCertificateName = oaidCertificateName;
    }

    /**
     * 设置OAID证书文件URL.
     */
    public void setOaidCertificateUrl(String oaidCertificateUrl) {
        this.oaidCertificateUrl = oaidCertificateUrl;
    }

    /**
     * 设置游戏包名.
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * 设置个人信息保护指引
     */
    public void setPersonalInfoUrl(String personalInfoUrl) {
        this.personalInfoUrl = personalInfoUrl;
    }

    /**
     * 设置PkgId
     */
    public void setPkgId(String pkgId) {
        this.pkgId = pkgId;
    }

    /**
     * 设置隐私政策
     */
    public void setPolicy(String privacyPolicyUrl) {
        this.policy = privacyPolicyUrl;
    }

    /**
     * 设置隐私版本号
     */
    public void setPrivacyVersion(String privacyVersion) {
        this.privacyVersion = privacyVersion;
    }

    /**
     * 设置注册ID
     */
    public void setRegistrationId(String registrationId) {
        // Only written here; configToObject leaves the registration ID null.
        this.registrationId = registrationId;
    }

    /**
     * Reunion SDK版本
     */
    public void setReunionSdkVersion(String reunionSdkVersion) {
        this.reunionSdkVersion = reunionSdkVersion;
    }

    /**
     * 设置场景类型.
     */
    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    /**
     * 设置横竖屏模式.
     */
    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    /**
     * 设置二级渠道ID.
     */
    public void setSecondaryChannelId(int secondaryChannelId) {
        this.secondaryChannelId = secondaryChannelId;
    }

    /**
     * 设置第三方SDK清单
     */
    public void setShareSdkUrl(String shareSdkUrl) {
        this.shareSdkUrl = shareSdkUrl;
    }

    /**
     * 设置极光推送开关
     */
    public void setUroraPushFlag(int uroraPushFlag) {
        // Written by initPushConfigs or directly; configToObject never assigns it, so it stays 0
        // until one of them runs.
        this.uroraPushFlag = uroraPushFlag;
    }
}
