/*
 * Holds process-wide SDK settings in static fields and chooses which server base URL requests go
 * to. initConfig loads the key file and fills the file names, signing key and request path.
 * initServerConfig sets the primary and backup URLs once and hands them to AdTrackManager. Two
 * failover paths exist side by side: getActiveServerUrl uses per-server counts kept by
 * recordServerFailure and resetServerFailCount, while getServerUrl uses a single counter raised by
 * onRequestFailed and cleared by markServerOk.
 */
package com.lanrelor.reunion.core.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanrelor.reunion.adtrack.AdTrackManager;
import com.lanrelor.reunion.action.ConfigLoader;
import com.lanrelor.reunion.config.ClientConfig;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;
import com.evlato.sdk.core.utils.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK配置
 *  */
public class SDKConfig {
    /**
     * 配置文件名
     **/
    public static String configFileName;
    /**
     * 加密配置文件名
     **/
    public static String encryptConfigFileName;

    /**
     * 默认启动正式环境
     **/
    public static ServerMode serverMode = ServerMode.PROD;
    /**
     * 客户端签名 密钥
     **/
    public static String clientSignKey;
    /**
     * 访问服务器请求路径
     **/
    private static String requestPath;
    /**
     * Server Config
     **/
    private static String prodUrl;

    /**
     * Filled from the serverConfig backUrl array and null until a non-empty array arrives; while
     * it is null, both server pickers fall back to prodUrl.
     */
    private static List<String> backUrls;

    private static boolean serverInitialized = false;

    /**
     * The failure count at which pickAvailableServer treats a server as down; it starts at 1 and
     * doubles each time every backup has reached it.
     */
    private static int MaxServerFailedNum = 1;

    /**
     * Failure tally per URL, read only by pickAvailableServer; entries are added only in PROD mode
     * and are removed by resetServerFailCount.
     */
    private static Map<String, Integer> sServerFailCount = new HashMap<String, Integer>();

    /**
     * 初始化SDK配置
     */
    public static void initConfig(Context context) {
        // A set configFileName marks a finished load, so repeated calls return at once, while a
        // parse failure before that field is assigned lets the next call try again.
        if (CommonUtil.isNotBlank(configFileName) || context == null) {
            return;
        }

        try {
            String keyInfo = ConfigLoader.readConfig(context, "keyInfo", true);
            JSONObject data = new JSONObject(keyInfo);
            configFileName = data.optString("configFileName");
            encryptConfigFileName = data.optString("encryptConfigFileName");
            clientSignKey = data.optString("clientSignKey");
            requestPath = data.optString("requestPath");

            //初始化客户端配置
            ClientConfig.init(context);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
            ReunionLog.error("sdkConfig init fail !");
        }
    }

    public static void recordServerFailure(String server) {
        //serverMode 为 ServerMode.PROD 才会进行故障切换
        //serverMode 为 ServerMode.TEST 不需要服务切换
        if (ServerMode.PROD != serverMode) return;
        int count = 1;
        if (sServerFailCount.containsKey(server)) {
            count = sServerFailCount.get(server) + 1;
        }
        ReunionLog.error(String.format("addServerFailCount : %d, server : %s, ", count, server));
        sServerFailCount.put(server, count);
    }

    public static void initServerConfig(JSONObject jObj) {
        // Once the URLs have been applied, later server configs are ignored; a JSONException
        // thrown before the flag is set leaves it false, so a later call can retry.
        if (SDKConfig.serverInitialized) {
            /*
             * once success, don't init again
             */
            ReunionLog.warn("initServerConfig has success, can not init again!");
            return;
        }
        try {
            /**构造服务器地址信息**/
            JSONObject serverConfig = jObj.getJSONObject("serverConfig");
            if (serverConfig == null || TextUtils.isEmpty(serverConfig.toString())) {
                ReunionLog.error("initServerConfig fail, serverConfig is null!");
                return;
            }

            //prod
            String prod = serverConfig.optString("prodUrl");
            // A blank prodUrl keeps the previous primary URL instead of clearing it.
            if (!CommonUtil.isBlank(prod)) {
                prodUrl = prod;
            }

            //backups
            JSONArray backupTmpArr = serverConfig.optJSONArray("backUrl");
            String[] backups = null;
            // An empty or absent backUrl array leaves backUrls as it was and passes only the
            // primary URL to AdTrackManager.
            if (backupTmpArr != null && backupTmpArr.length() > 0) {
                backUrls = new ArrayList<String>();
                backups = new String[backupTmpArr.length()];
                for (int i = 0; i < backupTmpArr.length(); i++) {
                    backUrls.add(backupTmpArr.getString(i));
                    backups[i] = backupTmpArr.getString(i);
                }
            }

            if (backups != null) {
                AdTrackManager.getInstance().setServerUrls(prodUrl, backups);
                Log.d("branch", prodUrl);
            } else {
                AdTrackManager.getInstance().setServerUrls(prodUrl);
            }
            serverInitialized = true;
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
    }

    public static String getServerUrl() {
        if(ServerMode.TEST == serverMode)
        {
            return  prodUrl;
        }

        // For example, after five onRequestFailed calls with no markServerOk in between, failCount
        // is 5 and the first backup is returned if it is non-empty; TEST mode returns before this
        // point and always uses prodUrl.
        if (failCount < 5) {
            return prodUrl;
        }
        if (backUrls == null || backUrls.isEmpty() || StringHelper.isNull(backUrls.get(0)))
            return prodUrl;
        else
            return backUrls.get(0);
    }

    public static String getReportUrl(String server) {
        return server + "/pub/papi/v1/report";

    }

    public static String getActiveServerUrl() {
        return selectServer();
    }

    public static String getRequestUrl(String server) {
        // Appends the requestPath read in initConfig, so this depends on initConfig having parsed
        // the key file first.
        return server + requestPath;
    }

    private static String pickAvailableServer() {
        // Example with the threshold at 1: a single recorded prodUrl failure makes the first
        // backup with no recorded failure the answer. If every backup also has one failure, the
        // threshold doubles to 2 and prodUrl is returned, and prodUrl stays the choice until its
        // count reaches 2.
        if (backUrls == null || backUrls.size() == 0) {
            return prodUrl;
        }

        // 主地址失败次数达到上限时，改用第一个未达上限的备用地址
        if (sServerFailCount.containsKey(prodUrl) && sServerFailCount.get(prodUrl) >= MaxServerFailedNum) {
            for (String server : backUrls) {
                if (sServerFailCount.containsKey(server) && sServerFailCount.get(server) >= MaxServerFailedNum) {
                    continue;
                }
                return server;
            }
            MaxServerFailedNum *= 2;
            ReunionLog.error(String.format("update MAX_SERVER_FAILED_NUM : %d", MaxServerFailedNum));
        } else {
            return prodUrl;
        }
        return prodUrl;
    }

    private static volatile int failCount = 0;

    private static String selectServer() {
        return pickAvailableServer();
    }


    public static void markServerOk(String server) {
        if (StringHelper.isRealEmpty(server)) {
            return;
        }
        // Matches by substring, so a full request or report URL built from prodUrl also clears the
        // counter, while a URL without prodUrl in it leaves the counter unchanged.
        if (server.contains(prodUrl)) {
            failCount = 0;
        }

    }

    public static void onRequestFailed() {
        failCount++;
    }

    public static void resetServerFailCount(String server) {
        //serverMode 为 ServerMode.PROD 才会进行故障切换
        //serverMode 为 ServerMode.TEST 不需要服务切换
        if (ServerMode.PROD != serverMode) return;
        // Removing the entry, rather than storing 0, makes pickAvailableServer treat the server as
        // fresh; MaxServerFailedNum is not lowered here.
        if (sServerFailCount.containsKey(server)) {
            int oldCount = sServerFailCount.get(server);
            ReunionLog.warn(String.format("resetServerFailCount : %d, server : %s, ", oldCount, server));
            sServerFailCount.remove(server);
        }
    }

    public static ServerMode getServerMode() {
        return serverMode;
    }
}
