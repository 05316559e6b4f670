/*
 * Serializable holder for the app data the caller passes in. OrionData.initAppData reads it to
 * fill the global config and the CP event part, and initEventDeviceData reads it for the
 * fingerprint id. Most fields are plain per-instance properties; the fingerprint id is the
 * exception, because it is shared by the whole class.
 */
package com.evlato.orion.sdk.data.global;

import java.io.Serializable;

/**
 * 传入的app数据
 */
public class AppInfo implements Serializable {

    /**
     * shouldSkipImeiAndMac compares the secondary channel id against this value.
     */
    public static final int SECONDARY_CHANNEL_ID_SKIP_IMEI_MAC = 101101;

    /**
     * Static, so setFingerprintId on any instance changes what every instance returns, and the
     * value is not part of the serialized form.
     */
    private static String fingerprintId;
    private String appId;
    private String appVersion;
    private int channelId;
    private String channelName;
    private String channelSdkVersion;
    private int cpChannelId;
    private int isDebug;
    private String packageName;
    private String pkgId;
    private String reunionSdkVersion;
    private int secondaryChannelId;

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelSdkVersion() {
        return channelSdkVersion;
    }

    public int getCpChannelId() {
        return cpChannelId;
    }

    public String getFingerprintId() {
        return fingerprintId;
    }

    public int getIsDebug() {
        return isDebug;
    }

    /**
     * Only a stored value of exactly 1 counts as debug mode; 0, 2 or -1 all give false.
     */
    public boolean getIsDebugMode() {
        return isDebug == 1;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPkgId() {
        return pkgId;
    }

    public String getReunionSdkVersion() {
        return reunionSdkVersion;
    }

    public int getSecondaryChannelId() {
        return secondaryChannelId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelSdkVersion(String channelSdkVersion) {
        this.channelSdkVersion = channelSdkVersion;
    }

    public void setCpChannelId(int cpChannelId) {
        this.cpChannelId = cpChannelId;
    }

    public void setFingerprintId(String fingerprintId) {
        AppInfo.fingerprintId = fingerprintId;
    }

    /**
     * Takes an int flag, not a boolean; OrionData passes the stored int unchanged to
     * OrionConfig.enableDataDebug.
     */
    public void setIsDebugMode(int isDebug) {
        this.isDebug = isDebug;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPkgId(String pkgId) {
        this.pkgId = pkgId;
    }

    public void setReunionSdkVersion(String reunionSdkVersion) {
        this.reunionSdkVersion = reunionSdkVersion;
    }

    public void setSecondaryChannelId(int secondaryChannelId) {
        this.secondaryChannelId = secondaryChannelId;
    }

    /**
     * True only when the secondary channel id equals the constant above; any other value,
     * including the default 0, gives false.
     */
    public boolean shouldSkipImeiAndMac() {
        return secondaryChannelId == SECONDARY_CHANNEL_ID_SKIP_IMEI_MAC;
    }
}
