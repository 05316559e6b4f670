/*
 * Holds process-wide SDK settings in static fields: server domains, API paths, signing and
 * certificate values, debug flags, and the failure counters that drive domain selection.
 * loadOrionConfig fills them from the assets file sdk.config.json, optionally DES-decrypting
 * domain strings from Base64, and setServerUrls can overwrite the domains. Two separate failover
 * schemes choose a server. getServerUrl moves to the backup domain after five counted main
 * failures. getHandleMsgServerUrl uses per-domain counts in serverFailCount with a threshold that
 * doubles whenever both domains have reached it. When testEnvironmentEnabled is 1, both return the
 * test domain.
 */
package com.evlato.orion.sdk.core.config;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.evlato.sdk.core.encrypt.DesEncryptHelper;
import com.evlato.sdk.core.encrypt.core.DecryptResultDataType;
import com.evlato.sdk.core.encrypt.core.ToDecryptDataType;
import com.evlato.sdk.core.utils.AssertsHelper;
import com.evlato.sdk.core.utils.LogHelper;
import com.evlato.sdk.core.utils.StringHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public final class OrionConfig {

    public static final String VERSION_NAME = "3.0.7";

    private static final String defaultConfigFileName = "sdk.config.json";

    /**
     * Threshold for getServerUrl: after five incrMainServerFailedNum calls without a reset, it
     * switches to the backup domain.
     */
    private static final int maxMainServerFailedNum = 5;

    /**
     * Fallback value for packageTime when the config file lacks it.
     */
    public static final int defaultIdInt = -500;

    private static volatile int mainServerFailedNum = 0;
    // 记录各服务器的失败次数，用于在主、备域名之间切换
    private static Map<String, Integer> serverFailCount = new HashMap<>();
    /**
     * Current per-domain failure threshold for getHandleMsgServerUrl. It starts at 1 and is
     * changed only by doubling, each time both domains reach it.
     */
    private static int MAX_SERVER_FAILED_NUM = 1;

    public static final String getOaidCertificateInfo() {
        return oaidCertificateInfo;
    }

    private static volatile int testEnvironmentEnabled = 0;

    public static final void setOaidCertificateInfo(String oaidCertificateInfo) {
        OrionConfig.oaidCertificateInfo = oaidCertificateInfo;
    }

    /**
     * Counts one failure for the given domain string: the first failure stores 1 and each later
     * call adds 1, until resetServerFailCount clears the entry. The key must match the domain
     * string exactly as getHandleMsgServerUrl looks it up.
     */
    public static void addServerFailCount(String server) {
        int times;
        if (serverFailCount.containsKey(server)) {
            times = serverFailCount.get(server) + 1;
        } else {
            times = 1;
        }
        LogHelper.error(String.format(Locale.getDefault(), "addServerFailCount : %d, server : %s, ", times, server));
        serverFailCount.put(server, times);
    }

    /**
     * The debug marker file overrides the argument, so enableDataDebug(0) still leaves debugging
     * on when the file exists.
     */
    public static final void enableDataDebug(int enabled) {
        dataDebugEnabled = enabled;
        if(isGaiaDebugFileExists()){
            dataDebugEnabled = 1;
        }
    }

    /**
     * Plain concatenation of url and requestPath; for example, host h and path /m give h/m. Before
     * loadOrionConfig sets requestPath, %s renders null as the text null.
     */
    public static String formatHandleMsgUrl(String url) {
        return String.format(Locale.getDefault(), "%s%s", url, requestPath);
    }

    /**
     * Same concatenation as above, but with apiUri as the suffix.
     */
    public static String formatRequestUrl(String url) {
        return String.format(Locale.getDefault(), "%s%s", url, apiUri);
    }

    public static String getClientSignKey() {
        return clientSignKey;
    }

    /**
     * Trace starting with a limit of 1: one main failure returns backup. One backup failure then
     * doubles the limit to 2 and returns main. A second main failure (count 2) returns backup
     * again, and so on. Resetting a domain removes its count.
     */
    public static String getHandleMsgServerUrl() {
        // 如果开启了测试环境的话，永远使用测试环境的服务器
        if(testEnvironmentEnabled == 1){
            return testServerDomain;
        }
        // Without a backup domain the counters are ignored and main is returned.
        if (TextUtils.isEmpty(backupServerDomain)) {
            return mainServerDomain;
        }
        if (serverFailCount.containsKey(mainServerDomain) && MAX_SERVER_FAILED_NUM <= serverFailCount.get(mainServerDomain)) {
            // 主、备域名都达到失败上限时，上限翻倍并回到主域名
            if (serverFailCount.containsKey(backupServerDomain) && MAX_SERVER_FAILED_NUM <= serverFailCount.get(backupServerDomain)) {
                MAX_SERVER_FAILED_NUM = MAX_SERVER_FAILED_NUM * 2;
                LogHelper.error(String.format(Locale.getDefault(), "update MAX_SERVER_FAILED_NUM : %d", MAX_SERVER_FAILED_NUM));
                return mainServerDomain;
            }
            return backupServerDomain;
        }
        return mainServerDomain;
    }

    public static final String getMsk() {
        return msk;
    }

    public static final String getOaidCertificateName() {
        return oaidCertificateName;
    }

    public static final long getPackageTime() {
        return packageTime;
    }

    /**
     * Main is used until mainServerFailedNum reaches 5; after that the backup is used if it is
     * set, and main otherwise.
     */
    public static final String getServerUrl() {
        if(testEnvironmentEnabled == 1){
            return testServerDomain;
        }
        if (mainServerFailedNum < maxMainServerFailedNum) {
            return mainServerDomain;
        }
        if (StringHelper.isNull(backupServerDomain)) {
            return mainServerDomain;
        } else {
            return backupServerDomain;
        }
    }

    /**
     * The count keeps rising until resetMainServerFailedNum receives a URL containing the main
     * domain.
     */
    public static final void incrMainServerFailedNum() {
        mainServerFailedNum++;
    }

    /**
     * Defaults to 1, so data debugging stays on until enableDataDebug passes another value and the
     * marker file is absent.
     */
    private static volatile int dataDebugEnabled = 1;

    public static final int isDataDebugEnabled() {

        return dataDebugEnabled;
    }


    /**
     * Looks for a file named gaiaReunion.debug in the external storage root directory.
     */
    public static boolean isGaiaDebugFileExists() {
        File gaiaDebugFile = new File(Environment.getExternalStorageDirectory(), "gaiaReunion.debug");
        return gaiaDebugFile.exists();
    }

    private static String clientSignKey;

    //测试环境域名
    private static String testServerDomain;

    //生产环境主要域名
    private static String mainServerDomain;

    //生产环境备用域名，主要域名失败次数过多时使用
    private static String backupServerDomain;

    private static String apiUri;

    private static String msk;

    private static String oaidCertificateInfo;

    private static String oaidCertificateName;

    private static long packageTime;

    private static String requestPath;

    /**
     * Domains are overwritten only when the file gives a non-empty value: a domain set earlier by
     * setServerUrls survives a missing entry, but a non-empty entry replaces it. The remaining
     * fields are reassigned on every successful read, and a null JSON result leaves every field
     * untouched.
     */
    public static final void loadOrionConfig(Context context) {

        String configFileName = "sdk.config.json";

        if (StringHelper.isRealEmpty(configFileName)) {
            return;
        }

        JSONObject jsonObject = AssertsHelper.getJSONConfig(context, defaultConfigFileName);

        if (jsonObject == null) {
            return;
        }

        boolean testEnc = jsonObject.optBoolean("testEnc", false);

        String testServer = jsonObject.optString("testServerDomain", null);

        if (!StringHelper.isRealEmpty(testServer)) {
            if (testEnc) {
                // When testEnc is true, the stored value is Base64 text decrypted with
                // DesEncryptHelper; the main and backup domains follow the same pattern with their
                // own flags.
                testServer = (String) DesEncryptHelper.decrypt(testServer, ToDecryptDataType.Base64String, "orion", DecryptResultDataType.String);
            }
            testServerDomain = testServer;
        }

        boolean mainEnc = jsonObject.optBoolean("mainEnc", false);

        String mainServer = jsonObject.optString("mainServerDomain", "");

        if (!StringHelper.isRealEmpty(mainServer)) {
            if (mainEnc) {
                mainServer = (String) DesEncryptHelper.decrypt(mainServer, ToDecryptDataType.Base64String, "orion", DecryptResultDataType.String);
            }
            mainServerDomain = mainServer;
        }

        boolean backupEnc = jsonObject.optBoolean("backupEnc", false);

        String backupServer = jsonObject.optString("backupServerDomain", "");

        if (!StringHelper.isRealEmpty(backupServer)) {
            if (backupEnc) {
                backupServer = (String) DesEncryptHelper.decrypt(backupServer, ToDecryptDataType.Base64String, "orion", DecryptResultDataType.String);
            }
            backupServerDomain = backupServer;
        }

        apiUri = jsonObject.optString("api", "");

        msk = jsonObject.optString("msk", "");

        packageTime = jsonObject.optLong("packageTime", defaultIdInt);

        clientSignKey = jsonObject.optString("clientSignKey", "");

        requestPath = jsonObject.optString("requestPath");

        oaidCertificateName = jsonObject.optString("oaidCertificateName");

    }

    /**
     * Matches by substring, so any full URL built on the main domain resets the counter, such as
     * one from formatRequestUrl.
     */
    public static void resetMainServerFailedNum(String url) {
        if (StringHelper.isRealEmpty(url)) {
            return;
        }
        if (url.contains(mainServerDomain)) {
            mainServerFailedNum = 0;
        }
    }

    /**
     * Unknown servers are ignored; otherwise the entry is removed, so the next failure for that
     * server starts again at 1.
     */
    public static void resetServerFailCount(String server) {
        if (!serverFailCount.containsKey(server)) {
            return;
        }
        int times = serverFailCount.get(server);
        LogHelper.debug(String.format(Locale.getDefault(), "resetServerFailCount : %d, server : %s, ", times, server));
        serverFailCount.remove(server);
    }

    public static void setLogLevel(int logLevel) {
        LogHelper.setLogLevel(logLevel);
    }

    //两个参数（主要域名，备用域名），备用域名可不传
    public static void setServerUrls(String mainServer, String... backupServerDomains) {

        // Only the first extra argument is used as the backup domain; passing none keeps the
        // current backup domain.
        String backupServer = "";

        if (backupServerDomains != null && backupServerDomains.length > 0) {
            backupServer = backupServerDomains[0];
        }

        // Empty values never clear an existing domain, and a later loadOrionConfig with non-empty
        // file values overrides these.
        if (!StringHelper.isRealEmpty(mainServer)) {
            mainServerDomain = mainServer;
            LogHelper.log(String.format("setServerUrls' success, mainServerDomain : %s", mainServer));
        }

        if (!StringHelper.isRealEmpty(backupServer)) {
            backupServerDomain = backupServer;
            LogHelper.log(String.format("setServerUrls' success, backupServerDomain : %s", backupServer));
        }
    }
}
