package com.lanrelor.reunion.action;

import com.lanrelor.reunion.core.bean.cache.AppInfo;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.helper.PrefsStore;
import com.lanrelor.reunion.utils.CommonUtil;

/**
 * Privacy agreement state: the version the user agreed to is kept in PrefsStore; the server's
 * current version and agreement URLs (init config, msg 1) are taken by apply and put into the
 * AppInfo by applyConfig.
 */
public class ConfigApplier {
    private static final String KEY_AGREED_VERSION = "privacyAgreedVersion";
    private static String agreementVersion;
    private static String[] urls;

    private static String currentVersion() {
        if (CommonUtil.isNotBlank(agreementVersion)) {
            return agreementVersion;
        }
        AppInfo appInfo = AppInfoHelper.getAppInfo();
        return appInfo == null || appInfo.getPrivacyVersion() == null ? "" : appInfo.getPrivacyVersion();
    }

    public static boolean isPrivacyAgreed() {
        return PrefsStore.getString(KEY_AGREED_VERSION, null) != null;
    }

    public static void agreePrivacy() {
        PrefsStore.put(KEY_AGREED_VERSION, currentVersion());
    }

    /**
     * Agreed before, to another version than the current one.
     */
    public static boolean isPrivacyUpdated() {
        return isPrivacyAgreed() && !PrefsStore.getStringOrEmpty(KEY_AGREED_VERSION).equals(currentVersion());
    }

    public static void apply(String version, String userAgreementUrl, String privacyUrl, String shareSdkUrl,
                             String childProtectUrl, String personalInfoUrl) {
        agreementVersion = version;
        urls = new String[]{userAgreementUrl, privacyUrl, shareSdkUrl, childProtectUrl, personalInfoUrl};
    }

    /**
     * Puts the non-blank values taken by apply into the AppInfo.
     */
    public static void applyConfig() {
        AppInfo appInfo = AppInfoHelper.getAppInfo();
        if (appInfo == null || urls == null) {
            return;
        }
        if (CommonUtil.isNotBlank(agreementVersion)) appInfo.setPrivacyVersion(agreementVersion);
        if (CommonUtil.isNotBlank(urls[0])) appInfo.setAgreement(urls[0]);
        if (CommonUtil.isNotBlank(urls[1])) appInfo.setPolicy(urls[1]);
        if (CommonUtil.isNotBlank(urls[2])) appInfo.setShareSdkUrl(urls[2]);
        if (CommonUtil.isNotBlank(urls[3])) appInfo.setChildProtectUrl(urls[3]);
        if (CommonUtil.isNotBlank(urls[4])) appInfo.setPersonalInfoUrl(urls[4]);
    }
}
