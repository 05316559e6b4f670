package com.lanrelor.publisher.core.config;

import android.content.Context;

import com.lanrelor.publisher.core.helper.ConfigHelper;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;
import com.lanrelor.reunion.core.config.ServerMode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Settings of the publisher layer: the key asset "keyInfo" (config file names, sign key, the
 * publisher's own request path publishRequestPath, AES key) and the servers of the local config
 * ("serverConfig": prodUrl, testUrl, backUrl), which it shares with reunion.
 * Requests go to prodUrl in PROD until it fails; then to the first backup that has not reached the
 * fail limit. In TEST they go to testUrl (prodUrl when there is none) with no fail-over.
 */
public class SDKConfig {

    public static String configFileName;
    public static String encryptedConfigFileName;
    public static String signKey;
    public static int platform = 1;
    public static ServerMode serverMode = ServerMode.PROD;
    public static boolean activityInitialized;

    private static String requestPath = "";
    private static String feedBackPath = "";
    private static String aesKey;
    private static String prodUrl;
    private static String testUrl;
    private static final List<String> backUrls = new ArrayList<>();
    private static final Map<String, Integer> serverFailCount = new HashMap<>();
    private static int maxServerFailedNum = 1;
    private static boolean startTimeLimitCacheRealName;

    /**
     * Reads the key asset once; does nothing when configFileName is already set.
     */
    public static void init(Context context) {
        if (CommonUtil.isNotBlank(configFileName) || context == null) {
            return;
        }
        try {
            JSONObject data = new JSONObject(ConfigHelper.getConfigContent(context, "keyInfo", true));
            configFileName = data.optString("configFileName");
            encryptedConfigFileName = data.optString("encryptConfigFileName");
            signKey = data.optString("clientSignKey");
            requestPath = data.optString("publishRequestPath");
            feedBackPath = data.optString("feedBackPath", "/feedback");
            aesKey = data.optString("aesKey");
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
            PublishLog.error("sdkConfig init fail !");
        }
    }

    /**
     * Takes the servers from the local config's "serverConfig".
     */
    public static void loadConfig(JSONObject localConfig) {
        JSONObject serverConfig = localConfig == null ? null : localConfig.optJSONObject("serverConfig");
        if (serverConfig == null) {
            PublishLog.error("loadConfig fail, serverConfig is null!");
            return;
        }
        prodUrl = serverConfig.optString("prodUrl");
        testUrl = serverConfig.optString("testUrl");
        JSONArray backups = serverConfig.optJSONArray("backUrl");
        backUrls.clear();
        for (int i = 0; backups != null && i < backups.length(); i++) {
            backUrls.add(backups.optString(i));
        }
    }

    public static ServerMode getServerMode() {
        return serverMode;
    }

    public static String getRequestAddress() {
        if (ServerMode.PROD != serverMode) {
            return CommonUtil.isBlank(testUrl) ? prodUrl : testUrl;
        }
        if (!hasFailed(prodUrl)) {
            return prodUrl;
        }
        for (String server : backUrls) {
            if (!hasFailed(server)) {
                return server;
            }
        }
        // Every server reached the limit: start over from prodUrl with a doubled limit.
        maxServerFailedNum *= 2;
        return prodUrl;
    }

    private static boolean hasFailed(String server) {
        Integer count = serverFailCount.get(server);
        return count != null && count >= maxServerFailedNum;
    }

    public static String formatRequestUrl(String server) {
        return server + requestPath;
    }

    public static String formatFeedBackUrl(String server) {
        return server + feedBackPath;
    }

    /**
     * Counts a failed request to the server; only in PROD, the only mode with fail-over.
     */
    public static void addServerFailCount(String server) {
        if (ServerMode.PROD != serverMode || server == null) {
            return;
        }
        Integer count = serverFailCount.get(server);
        serverFailCount.put(server, count == null ? 1 : count + 1);
    }

    public static void resetServerFailCount(String server) {
        if (ServerMode.PROD != serverMode || server == null) {
            return;
        }
        serverFailCount.remove(server);
    }

    public static void refreshTimeLimitCacheRealName(boolean start) {
        startTimeLimitCacheRealName = start;
    }

    public static boolean isStartTimeLimitCacheRealName() {
        return startTimeLimitCacheRealName;
    }

    public static String getAesKey() {
        return aesKey;
    }
}
