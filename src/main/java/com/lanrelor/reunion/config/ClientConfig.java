/*
 * Loads a JSON config once through ConfigLoader under the name "clientKeyInfo" and serves string
 * values from it through static getters. init must run before any getter. Until init parses
 * successfully, the shared static config stays null, and each getter then logs an error through
 * checkInitialized and returns an empty string.
 */
package com.lanrelor.reunion.config;

import android.content.Context;

import com.lanrelor.reunion.action.ConfigLoader;
import com.lanrelor.reunion.core.constant.Constants;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientConfig {

    /**
     * Null until init parses successfully; a parse failure leaves it null, so init can be called
     * again later.
     */
    private static JSONObject config;

    public static void init(Context context){
        // A second init after a success is ignored, so the first parsed config stays for the life
        // of the process.
        if (config != null){
            ReunionLog.warn("GaiaClientConfig has init can not init repeat !");
            return;
        }
        try{
            String configJson = ConfigLoader.readConfig(context, "clientKeyInfo", true);
            config = new JSONObject(configJson);
        } catch (JSONException e){
            ReunionLog.printStackTrace(e);
            ReunionLog.error("GaiaClientConfig init fail !");
        }
    }

    /**
     * Logs with the caller's action name and returns false when config is null, so getters return
     * "" instead of dereferencing null.
     */
    private static boolean checkInitialized(String action) {
        if (config == null) {
            ReunionLog.error(String.format("%s fail, GaiaClientConfig has not init .", action));
            return false;
        }
        return true;
    }
    
    public static String getExchangeCodeUrl() {
        if(!checkInitialized("getExchangeCodeUrl")) {
            return "";
        }
        // optString gives "" for an absent key, so a missing key and an uninitialized config look
        // the same to callers.
        return config.optString(Constants.exchangeCodeUrlName);
    }

    public static String getCloudFileUrl() {
        if(!checkInitialized("getCloudFileUrl")) {
            return "";
        }
        return config.optString(Constants.getCloudFileUrlName);
    }

    public static String getSaveCloudFileUrl() {
        if(!checkInitialized("getSaveCloudFileUrl")) {
            return "";
        }
        return config.optString(Constants.saveCloudFileUrlName);
    }

    public static String getDeleteCloudFileUrl() {
        if(!checkInitialized("getDeleteCloudFileUrl")) {
            return "";
        }
        return config.optString(Constants.deleteCloudFileUrlName);
    }

    public static String getSignKey() {
        if(!checkInitialized("getSignKey")) {
            return "";
        }
        // Logs the key name constant, not the value that is returned.
        ReunionLog.i("getSignKey : " + Constants.signKeyName);
        return config.optString(Constants.signKeyName);
    }

    public static String getUserPropsUrl() {
        if(!checkInitialized("getUserPropsUrl")) {
            return "";
        }
        return config.optString(Constants.getUserPropsUrlName);
    }
}
