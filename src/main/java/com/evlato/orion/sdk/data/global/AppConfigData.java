/*
 * Static store of app identity for Orion logic. OrionData.initAppData sets the app id and version,
 * then the package name, signature and cache directory read from the Android context.
 * OrionData.initCacheSystem later reads the package name to name its shared preferences. Each
 * value stays null until its setter runs.
 */
package com.evlato.orion.sdk.data.global;

import com.evlato.orion.sdk.core.exception.OrionIllegalParameterException;
import com.evlato.sdk.core.utils.StringHelper;

/**
 * app相关数据，主要用于orion逻辑(注意字段名称不要轻易改动)
 */
@SuppressWarnings({"UnusedDeclaration"})
public class AppConfigData {

    private static String mAppCacheDir;
    private static String mAppId;
    private static String mAppVersion;
    private static String mPackageName;
    private static String mPackageSignature;

    public static String getAppCacheDir() {
        return mAppCacheDir;
    }

    public static String getAppId() {
        return mAppId;
    }

    public static String getAppVersion() {
        return mAppVersion;
    }

    public static String getPackageName() {
        return mPackageName;
    }

    public static String getPackageSignature() {
        return mPackageSignature;
    }

    public static void setAppCacheDir(String appCacheDir) {
        mAppCacheDir = appCacheDir;
    }

    // Both arguments are checked before either field is written, so a rejected call leaves the
    // earlier id and version in place.
    public static void setAppData(String appId, String appVersion) throws OrionIllegalParameterException {
        if (StringHelper.isRealEmpty(appId)) {
            throw new OrionIllegalParameterException("[can't use empty appId to init orion data.]");
        }
        if (StringHelper.isRealEmpty(appVersion)) {
            throw new OrionIllegalParameterException("[can't use empty appVersion to init orion data.]");
        }

        mAppId = appId;
        mAppVersion = appVersion;
    }

    public static void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    public static void setPackageSignature(String packageSignature) {
        mPackageSignature = packageSignature;
    }
}
