/*
 * Sends account-bound requests for cloud save files, user props and redemption codes to the active
 * SDK server. Each public method validates its arguments and collects them with appId and a
 * seconds timestamp in a TreeMap. It signs them with signParams, then adds sandboxFlag (0 in PROD,
 * 1 otherwise), so the flag is sent but not signed. Most calls post the map as a JSON body through
 * postRequest; saveCloudFile instead sends it as a cloudInfo field next to the files through
 * AsyncHttp. Responses are unpacked the same way on both paths and reported through the
 * GaiaClientListener.
 */
package com.lanrelor.reunion;

import com.lanrelor.reunion.bridge.BridgeMethod;
import com.lanrelor.reunion.config.ClientConfig;
import com.lanrelor.reunion.core.config.SDKConfig;
import com.lanrelor.reunion.core.config.ServerMode;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.listener.GaiaClientListener;
import com.lanrelor.reunion.helper.Md5Helper;
import com.lanrelor.reunion.http3.AsyncHttp;
import com.lanrelor.reunion.http3.HttpMethod2;
import com.lanrelor.reunion.http3.HttpRequest2;
import com.lanrelor.reunion.http3.ResponseCallback;
import com.lanrelor.reunion.utils.ReunionLog;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 比如使用了服务端存档之类的拓展
 */

public class GaiaClient {

    /**
     * A null listener is only logged, since there is nobody to notify. Other bad arguments are
     * reported synchronously through listener.onFailed before any request is made. showName is
     * optional here: when null it is skipped by signParams and, because JSONObject.put with a null
     * value removes the key, left out of the body.
     */
    @BridgeMethod(funName = "getCloudFile")
    public static void getCloudFile(String openID, String showName, final GaiaClientListener listener) {
        if (null == listener) {
            ReunionLog.error("GaiaClient getCloudFile error listener is null !");
            return;
        }
        if (null == openID || openID.length() < 1) {
            ReunionLog.error("GaiaClient getCloudFile error openId is null !");
            listener.onFailed("GaiaClient getCloudFile error openId is null !");
            return;
        }

        String appId = AppInfoHelper.getAppInfo().getAppId();
        ServerMode serverMode = SDKConfig.getServerMode();
        // Any mode other than PROD, not only a sandbox mode, sets the flag to 1.
        int sandboxFlag = ServerMode.PROD == serverMode ? 0 : 1;

        // The TreeMap fixes the order in which signParams concatenates values to natural key
        // order, here appId, openId, showName, timestamp.
        Map<String, Object> mParamMap = new TreeMap<>();
        mParamMap.put("appId", appId);
        mParamMap.put("openId", openID);
        mParamMap.put("showName", showName);
        // Unix time in whole seconds, stored as a Long.
        mParamMap.put("timestamp", (new Date().getTime() / 1000));
        // Signing happens before sign and sandboxFlag are added, so neither is part of the signed
        // string.
        mParamMap.put("sign", signParams(mParamMap));
        mParamMap.put("sandboxFlag", sandboxFlag);

        // The path from ClientConfig is appended to whichever base URL SDKConfig reports as
        // active.
        String requestUrl = SDKConfig.getActiveServerUrl() + ClientConfig.getCloudFileUrl();

        postRequest(HttpMethod2.POST, requestUrl, toJsonString(mParamMap), listener);
    }

    /**
     * get user props
     */
    public static void getUserProps(String openID, final GaiaClientListener listener) {
        if (null == listener) {
            ReunionLog.error("GaiaClient getUserProps error listener is null !");
            return;
        }
        if (null == openID || openID.length() < 1) {
            ReunionLog.error("GaiaClient getUserProps error openId is null !");
            listener.onFailed("GaiaClient getUserProps error openId is null !");
            return;
        }

        String appId = AppInfoHelper.getAppInfo().getAppId();
        ServerMode serverMode = SDKConfig.getServerMode();
        int sandboxFlag = ServerMode.PROD == serverMode ? 0 : 1;

        // Same flow as getCloudFile, with only appId, openId and timestamp signed, in that key
        // order.
        Map<String, Object> mParamMap = new TreeMap<>();
        mParamMap.put("appId", appId);
        mParamMap.put("openId", openID);
        mParamMap.put("timestamp", (new Date().getTime() / 1000));
        mParamMap.put("sign", signParams(mParamMap));
        mParamMap.put("sandboxFlag", sandboxFlag);

        String requestUrl = SDKConfig.getActiveServerUrl() + ClientConfig.getUserPropsUrl();

        postRequest(HttpMethod2.POST, requestUrl, toJsonString(mParamMap), listener);
    }

    public static void removeCloudFile(String openID, String showName, final GaiaClientListener listener) {
        if (null == listener) {
            ReunionLog.error("GaiaClient removeCloudFile error listener is null !");
            return;
        }
        if (null == openID || openID.length() < 1) {
            ReunionLog.error("GaiaClient removeCloudFile error openId is null !");
            listener.onFailed("GaiaClient removeCloudFile error openId is null !");
            return;
        }

        // Unlike getCloudFile, showName is required here, and a null or empty one is rejected
        // through the listener.
        if (null == showName || showName.length() < 1) {
            ReunionLog.error("GaiaClient removeCloudFile error showName is null !");
            listener.onFailed("GaiaClient removeCloudFile error showName is null !");
            return;
        }

        String appId = AppInfoHelper.getAppInfo().getAppId();
        ServerMode serverMode = SDKConfig.getServerMode();
        int sandboxFlag = ServerMode.PROD == serverMode ? 0 : 1;

        Map<String, Object> mParamMap = new TreeMap<>();
        mParamMap.put("appId", appId);
        mParamMap.put("openId", openID);
        mParamMap.put("showName", showName);
        mParamMap.put("timestamp", (new Date().getTime() / 1000));
        mParamMap.put("sign", signParams(mParamMap));
        mParamMap.put("sandboxFlag", sandboxFlag);

        String requestUrl = SDKConfig.getActiveServerUrl() + ClientConfig.getDeleteCloudFileUrl();

        postRequest(HttpMethod2.POST, requestUrl, toJsonString(mParamMap), listener);
    }

    public static void saveCloudFile(String openID, String showName, int gameProgress, String descInfo, List<File> files, final GaiaClientListener listener) {
        if (null == listener) {
            ReunionLog.error("GaiaClient saveCloudFile error listener is null !");
            return;
        }
        if (null == openID || openID.length() < 1) {
            ReunionLog.error("GaiaClient saveCloudFile error openId is null !");
            listener.onFailed("GaiaClient saveCloudFile error openId is null !");
            return;
        }

        if (null == showName || showName.length() < 1) {
            ReunionLog.error("GaiaClient saveCloudFile error showName is null !");
            listener.onFailed("GaiaClient saveCloudFile error showName is null !");
            return;
        }

        String appId = AppInfoHelper.getAppInfo().getAppId();
        ServerMode serverMode = SDKConfig.getServerMode();
        int sandboxFlag = ServerMode.PROD == serverMode ? 0 : 1;

        // Six fields are signed, in key order appId, descInfo, gameProgress, openId, showName,
        // timestamp. A null descInfo is skipped by the signature and dropped from the JSON.
        Map<String, Object> mParamMap = new TreeMap<>();
        mParamMap.put("appId", appId);
        mParamMap.put("openId", openID);
        mParamMap.put("showName", showName);
        mParamMap.put("timestamp", (new Date().getTime() / 1000));
        mParamMap.put("gameProgress", gameProgress);
        mParamMap.put("descInfo", descInfo);
        mParamMap.put("sign", signParams(mParamMap));
        mParamMap.put("sandboxFlag", sandboxFlag);

        JSONObject mJsonObj = new JSONObject();

        HashMap<String, String> mKeyValue = new HashMap<>();
        // The signed parameters travel as JSON text in the cloudInfo field, while the files are
        // passed to AsyncHttp.request as given.
        mKeyValue.put("cloudInfo", toJsonString(mParamMap));

        String requestUrl = SDKConfig.getActiveServerUrl() + ClientConfig.getSaveCloudFileUrl();

        // Response handling matches postRequest's: the same ret, data and msg rules apply.
        AsyncHttp.request(requestUrl, mKeyValue, files, new ResponseCallback.JsonResponseCallback() {
            @Override
            public void onFailure(int code, String msg) {
                ReunionLog.error("GaiaClient JSONException error response,code: " + code + " message: " + msg);
                listener.onFailed("code: " + code + " message: " + msg);
            }

            @Override
            public void onSuccess(JSONObject result) {
                try {
                    int retCode = result.getInt("ret");

                    if (retCode == 1000) {
                        String data = result.getString("data");
                        if (null == data || data.length() <= 0 || data.equals("null")) {
                            data = "success";
                        } else {
                            data = result.getString("data");
                        }
                        listener.onSuccess(data);
                    } else {
                        listener.onFailed(result.getString("msg"));
                    }
                } catch (JSONException e) {
                    ReunionLog.error("GaiaClient JSONException error response: " + result);
                    listener.onFailed(result.toString());
                }
            }
        });

    }

    /**
     * 兑换码兑换
     */
    public static void exchangeCode(String openID, String codeValue, int cpUserId, final GaiaClientListener listener) {
        if (null == listener) {
            ReunionLog.error("GaiaClient exchangeCode error listener is null !");
            return;
        }
        if (null == openID || openID.length() < 1) {
            ReunionLog.error("GaiaClient exchangeCode error openId is null !");
            listener.onFailed("GaiaClient exchangeCode error openId is null !");
            return;
        }

        if (null == codeValue || codeValue.length() < 1) {
            ReunionLog.error("GaiaClient exchangeCode error codeValue is null !");
            listener.onFailed("GaiaClient exchangeCode error codeValue is null !");
            return;
        }

        // cpUserId must be at least 1; zero and negative ids are rejected before any request.
        if (cpUserId < 1) {
            ReunionLog.error("GaiaClient exchangeCode error cpUserId is lt 1 !");
            listener.onFailed("GaiaClient exchangeCode error cpUserId is lt 1 !");
            return;
        }


        String appId = AppInfoHelper.getAppInfo().getAppId();
        ServerMode serverMode = SDKConfig.getServerMode();
        int sandboxFlag = ServerMode.PROD == serverMode ? 0 : 1;

        // Keys sort as appId, codeValue, cpUserId, openId, timestamp, since "co" precedes "cp".
        // The signed string is therefore appId + codeValue + cpUserId + openId + timestamp + sign
        // key.
        Map<String, Object> mParamMap = new TreeMap<>();
        mParamMap.put("appId", appId);
        mParamMap.put("openId", openID);
        mParamMap.put("codeValue", codeValue);
        mParamMap.put("cpUserId", cpUserId);
        mParamMap.put("timestamp", (new Date().getTime() / 1000));
        mParamMap.put("sign", signParams(mParamMap));
        mParamMap.put("sandboxFlag", sandboxFlag);

        String requestUrl = SDKConfig.getActiveServerUrl() + ClientConfig.getExchangeCodeUrl();

        postRequest(HttpMethod2.POST, requestUrl, toJsonString(mParamMap), listener);
    }

    /**
     * Builds and executes a request with the given JSON text as its body. A transport failure
     * reaches the listener as onFailed with the code and message joined into one string.
     */
    private static void postRequest(HttpMethod2 method, String requestUrl, String jsonString, final GaiaClientListener listener) {
        new HttpRequest2.Builder(method, requestUrl)
                .setBody(jsonString)
                .setCallback(new ResponseCallback.JsonResponseCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        ReunionLog.error("GaiaClient JSONException error response,code: " + code + " message: " + msg);
                        listener.onFailed("code: " + code + " message: " + msg);
                    }

                    @Override
                    public void onSuccess(JSONObject result) {
                        try {
                            int retCode = result.getInt("ret");

                            // ret 1000 is the only success code; any other value reports the
                            // server's msg field. A missing ret, msg or data throws JSONException,
                            // and the catch then reports the raw response text instead.
                            if (retCode == 1000) {
                                String data = result.getString("data");
                                // getString turns a JSON null into the text "null", so an empty or
                                // null data field is reported as "success". Otherwise data's
                                // string form is passed on, which for an object or array is its
                                // JSON text.
                                if (null == data || data.length() <= 0 || data.equals("null")) {
                                    data = "success";
                                } else {
                                    data = result.getString("data");
                                }
                                listener.onSuccess(data);
                            } else {
                                listener.onFailed(result.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ReunionLog.error("GaiaClient JSONException error response: " + result);
                            listener.onFailed(result.toString());
                        }
                    }
                }).execute();
    }

    /**
     * Copies the map into a JSONObject. A JSONException from put is rethrown unchecked, so it
     * reaches the caller rather than the listener.
     */
    private static String toJsonString(final Map<String, Object> mParamMap) {
        JSONObject paramsObj = new JSONObject();
        for (Map.Entry<String, Object> entry : mParamMap.entrySet()) {
            try {
                paramsObj.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        return paramsObj.toString();
    }

    /**
     * Concatenates the non-null values in the map's key order with no separators, appends
     * ClientConfig.getSignKey and returns Md5Helper.md5 of the result. Numbers are appended in
     * decimal form. Example for getCloudFile: appId "a1", openId "o2", showName "s" and timestamp
     * 100 give the input a1o2s100 followed by the sign key.
     */
    private static String signParams(final Map<String, Object> mParamMap) {
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, Object> entry : mParamMap.entrySet()) {
            if (entry.getValue() != null) {
                sb.append(entry.getValue());
            }
        }
        sb.append(ClientConfig.getSignKey());
        return Md5Helper.md5(sb.toString());
    }
}
