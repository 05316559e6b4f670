/*
 * Holds process-wide application configuration in static fields. initLocalAppInfoConfig parses the
 * local JSON into a single AppInfo, fills in the app label and signature fingerprint from a
 * Context, and prepares the download temp directory. initServerAppConfig then requests server
 * config keyed by the apcId and merges it into that same AppInfo. refreshAppPckConfig fetches only
 * the newest package address. Local init has to come first, because the server and refresh calls
 * return early while appInfo is null. Most field getters return "" or 0 until then.
 */
package com.lanrelor.reunion.core.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import com.lanrelor.reunion.action.ConfigApplier;
import com.lanrelor.reunion.core.bean.AppInfoCustom;
import com.lanrelor.reunion.core.bean.AppInfoLoginCustom;
import com.lanrelor.reunion.core.bean.FingerPrintInfo;
import com.lanrelor.reunion.core.bean.cache.AppInfo;
import com.lanrelor.reunion.core.constant.SceneType;
import com.lanrelor.reunion.core.listener.CommonListener;
import com.lanrelor.reunion.core.listener.FlagListener;
import com.lanrelor.reunion.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.message.ApcIdMessage;
import com.lanrelor.reunion.message.ApcIdQueryMessage;
import com.lanrelor.reunion.request.RequestMessage;
import com.lanrelor.reunion.request.RequestSender;
import com.lanrelor.reunion.response.InitConfigResponse;
import com.lanrelor.reunion.response.UpdatePackageResponse;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoHelper {
    /**
     * Created once by initLocalAppInfoConfig; later calls reuse it and ignore their config
     * argument.
     */
    private static AppInfo appInfo;
    private static AppInfoCustom appInfoCustom;
    private static AppInfoLoginCustom appInfoLoginCustom;
    /**
     * Set only when the server request succeeds. initServerAppConfig checks it before sending
     * anything new.
     */
    private static boolean serverConfigLoaded;
    /**
     * Set before the server request is sent and cleared only on failure. A failed load can
     * therefore be retried, while a success leaves both flags true.
     */
    private static boolean serverConfigRequesting;
    private static String signatureSha1;
    /**
     * A value of 0 means no override, so getScreenOrientation falls back to the AppInfo value.
     */
    private static int screenOrientation;

    // 下载apk的临时存放路径
    private static String appDownloadTempPath;
    /**
     * Caller-supplied ad ids that getRewardAdIds merges with the server-configured ones.
     */
    private static List<String> preloadRewardAdIds;

    public static AppInfo initLocalAppInfoConfig(JSONObject config) {
        return initLocalAppInfoConfig(null, config);
    }

    /**
     * When appInfo already exists, config is not read again, but the Context-dependent steps and
     * the temp-directory cleanup still run on every call.
     */
    public static AppInfo initLocalAppInfoConfig(Context context, JSONObject config) {
        if (appInfo == null) {
            // On rejection appInfo stays null, so later calls that need it log and return early.
            if (config == null || TextUtils.isEmpty(config.toString())) {
                ReunionLog.error("initLocalAppInfoConfig fail, configInfo is empty !");
                return null;
            }

            appInfo = AppInfo.configToObject(config.toString());
        }

        if (context != null) {
            initAppName(context);
            initSignatureSha1(context);
        }

        // Runs even without a context; in that case it only logs and returns.
        initAppDownloadTempPath(context);

        return appInfo;
    }

    /**
     * Rebuilds the path and directory if the path is blank or the directory was removed. That
     * rebuild also empties the directory. Without a context the current value is returned
     * unchanged, which may be null.
     */
    public static String getAppDownloadTempPath(Context context) {
        // 判断appDownloadTempPath是否存在
        if (CommonUtil.isBlank(appDownloadTempPath) || !new File(appDownloadTempPath).exists()) {
            ReunionLog.warn(String.format("appDownloadTempPath(%s) not exists, would be create !", appDownloadTempPath));
            initAppDownloadTempPath(context);
        }

        return appDownloadTempPath;
    }

    /**
     * Returns the ad id mapped to funcId. It logs and returns null for a blank funcId, an empty or
     * missing map, or an absent key.
     */
    public static String getRewardAdId(String funcId) {
        if (CommonUtil.isBlank(funcId)) {
            ReunionLog.error("getRewardAdId fail, funcId can not be null !");
            return null;
        }
        if (appInfo.getFuncAdConfigs() == null || appInfo.getFuncAdConfigs().size() == 0) {
            ReunionLog.error("getRewardAdId fail, funcAdConfigs is not exists !");
            return null;
        }

        if (appInfo.getFuncAdConfigs().containsKey(funcId)) {
            return appInfo.getFuncAdConfigs().get(funcId);
        }

        ReunionLog.error(String.format("getRewardAdId fail, this funcAdConfig is not exists, funcId : %s !", funcId));
        return null;
    }

    /**
     * A HashSet removes duplicates, so the order of the returned list does not follow the config.
     * For example, config values {a, b} plus preload [b, c] give three ids.
     */
    public static List<String> getRewardAdIds() {
        Set<String> rewardAdIdSet = new HashSet<>();

        if (appInfo.getFuncAdConfigs() == null || appInfo.getFuncAdConfigs().size() == 0) {
            ReunionLog.warn("getRewardAdIds, funcAdConfigs is not exists !");
        } else {
            rewardAdIdSet.addAll(appInfo.getFuncAdConfigs().values());
        }

        /* 若有自定义预加载，则同时加载此部分广告。通过去重来获取最终需要预加载的广告 id 集合。*/
        if (preloadRewardAdIds != null && preloadRewardAdIds.size() > 0) {
            rewardAdIdSet.addAll(preloadRewardAdIds);

            ReunionLog.debug(String.format("mPreloadRewardAdIds's size is : %d", preloadRewardAdIds.size()));
        }

        ReunionLog.debug(String.format("rewardAdIdSet's size is : %d", rewardAdIdSet.size()));

        List<String> rewardAdIds = new ArrayList<>();

        rewardAdIds.addAll(rewardAdIdSet);

        return rewardAdIds;
    }

    /**
     * Passing 0 removes the override.
     */
    public static void setScreenOrientation(int newOrientation) {
        screenOrientation = newOrientation;
    }

    /**
     * Sends the apcId, casts the reply to UpdatePackageResponse and stores its newest package
     * address. finishListener fires after both success and failure, so callers must re-read the
     * address instead of assuming it changed. When appInfo is null, no callback fires at all.
     */
    public static void refreshAppPckConfig(final CommonListener finishListener) {
        if (appInfo == null) {
            ReunionLog.error("refreshAppPckConfig fail, sAppInfo is null !");
            return;
        }

        RequestMessage req = new RequestMessage();
        ApcIdQueryMessage bizMsg = new ApcIdQueryMessage(appInfo.getApcId());
        req.setFuncMsg(bizMsg);
        RequestSender.send(req, new RequestListener() {
            @Override
            public void onSuccess(IResponse response) {
                UpdatePackageResponse res = (UpdatePackageResponse) response;

                appInfo.setNewestPckAddress(res.getNewestPckAddress());

                // 执行 finishListener 的回调
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ReunionLog.error(String.format("refreshAppPckConfig fail. ret:%s, msg:%s", code, msg));

                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Repeat calls send no new request. If loading has finished the listener gets true; if a
     * request is still in flight it gets false at once, without waiting for that result.
     */
    public static void initServerAppConfig(final FlagListener finishListener) {
        if (serverConfigLoaded || serverConfigRequesting) {
            if (finishListener == null) {
                return;
            }

            if (serverConfigLoaded) {
                finishListener.onFinish(true);
            } else {
                finishListener.onFinish(false);
            }

            return;
        }
        // Set before the request so that concurrent callers take the early branch above.
        serverConfigRequesting = true;

        if (appInfo == null) {
            ReunionLog.error("initServerAppConfig fail, local appPckConfig is null!");
            return;
        }

        RequestMessage req = new RequestMessage();
        ApcIdMessage bizMsg = new ApcIdMessage(appInfo.getApcId());
        req.setFuncMsg(bizMsg);
        RequestSender.send(req, new RequestListener() {
            @Override
            public void onSuccess(IResponse response) {
                // serverConfigRequesting stays true after success; the loaded flag is what later
                // callers check first.
                serverConfigLoaded = true;
                ReunionLog.debug("initServerAppConfig onSuccess.");

                InitConfigResponse res = (InitConfigResponse) response;
                applyServerAppConfig(res);

                if (finishListener != null) {
                    finishListener.onFinish(true);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Clearing the flag lets the next initServerAppConfig call send a fresh request.
                serverConfigRequesting = false;
                ReunionLog.error(String.format("initServerAppConfig fail. ret:%s, msg:%s", code, msg));

                if (finishListener != null) {
                    finishListener.onFinish(false);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Merges the server response into appInfo. The OAID certificate name is taken only when no
     * local name is set, and the account-delete URL only when non-blank. The remaining fields
     * shown are overwritten as returned. Agreement and policy URLs go to ConfigApplier rather than
     * being set here.
     */
    private static void applyServerAppConfig(InitConfigResponse res) {
        if (res == null) {
            return;
        }

        appInfo.initFuncAdConfigs(res.getAdConfigs());

        // 本地未配置 OAID 证书名称时，才使用服务端返回的名称
        if (CommonUtil.isBlank(appInfo.getOaidCertificateName())
                && CommonUtil.isNotBlank(res.getOaidCertificateName()))
            appInfo.setOaidCertificateName(res.getOaidCertificateName());
        // Unlike the name above, the URL and info are overwritten even when the server sends blank
        // values.
        appInfo.setOaidCertificateUrl(res.getOaidCertificateUrl());
        appInfo.setOaidCertificateInfo(res.getOaidCertificateInfo());
        appInfo.setAdReportByDeviceFlag(res.getAdReportByDeviceFlag());
        appInfo.setSceneType(res.getSceneType());

        if (CommonUtil.isNotBlank(res.getAccountDeleteUrl())) {
            appInfo.setAccountDeleteUrl(res.getAccountDeleteUrl());
        }

        // The apiKey is whatever FingerPrintInfo derives from the fingerprint field.
        appInfo.setApiKey(FingerPrintInfo.parseFingerInfo(res.getFingerprint()));

        ConfigApplier.apply(res.getAgreementVersion(), res.getUserAgreementUrl(), res.getPrivacyAgreementUrl(),
                res.getShareSdkUrl(), res.getChildProtectUrl(), res.getPersonalInfoUrl());

        // 初始化推送开关配置集合
        appInfo.initPushConfigs(res.getPushControl());

        // 初始化 APM 相关配置
        appInfo.initApmConfigs(res.getApmConfig());
    }

    /**
     * Copies into a new list, so later edits to the caller's list have no effect and any earlier
     * preload list is replaced.
     */
    public static void initPreloadRewardAdIds(ArrayList<String> preloadRewardAdIds) {
        AppInfoHelper.preloadRewardAdIds = new ArrayList<>();
        AppInfoHelper.preloadRewardAdIds.addAll(preloadRewardAdIds);

        ReunionLog.i(String.format("initPreloadRewardAdIds finish, the size of mPreloadRewardAdIds is : %d", AppInfoHelper.preloadRewardAdIds.size()));
    }

    public static void setAppInfoLoginCustom(List<Integer> firstActivityDegrees, int appUpdateRule) {
        appInfoLoginCustom = new AppInfoLoginCustom(firstActivityDegrees, appUpdateRule);
    }

    public static void setAppInfoCustom(List<Integer> multifunctionalActivityDegrees, int multifunctionalActivityStyle,
                                        int exitDialogType) {
        appInfoCustom = new AppInfoCustom(multifunctionalActivityDegrees, multifunctionalActivityStyle, exitDialogType);
    }

    public static String getSignatureSha1() {
        return signatureSha1;
    }

    /**
     * Chooses the path once. On API 24 (N) and above it sits under the internal files directory;
     * below that it uses the external files directory. The method then creates the directory if
     * needed and deletes each direct entry in it.
     */
    private static void initAppDownloadTempPath(Context context) {
        if (context == null) {
            String errMsg = "initAppDownloadTempPath fail, context can not be null !";
            ReunionLog.error(errMsg);

            return;
        }

        if (CommonUtil.isBlank(appDownloadTempPath)) {
            appDownloadTempPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? context.getFilesDir() + "/gaia/download/temp"
                    : context.getExternalFilesDir(null) + "";

            ReunionLog.i(String.format("initAppDownloadTempPath finish : %s", appDownloadTempPath));
        }

        // 创建目录
        File downloadPath = new File(appDownloadTempPath);
        if (!downloadPath.exists()) {
            Boolean result = downloadPath.mkdirs();

            ReunionLog.i(String.format("AppDownloadTempPath(%s) mkdirs result : %b", appDownloadTempPath, result));
        }

        // 清理历史文件
        File[] listFiles = downloadPath.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read.
        if (listFiles == null || downloadPath.listFiles().length == 0) {
            return;
        }

        ReunionLog.i(String.format("AppDownloadTempPath(%s)'s listFiles has exists, size : %d",
                appDownloadTempPath, Integer.valueOf(listFiles.length)));

        // File.delete does not recurse, so a non-empty subdirectory stays in place, and its result
        // is only logged.
        for (File downloadTempFile : listFiles) {
            String filePath = downloadTempFile.getPath();

            ReunionLog.i(String.format("downloadTempFile(%s) would be delete .", filePath));

            Boolean deleteResult = downloadTempFile.delete();
            ReunionLog.i(String.format("downloadTempFile(%s) delete result : %b .", filePath, deleteResult));
        }
    }

    /**
     * Any Throwable is logged rather than thrown, so initLocalAppInfoConfig goes on even if the
     * label cannot be read.
     */
    private static void initAppName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = context.getApplicationInfo();

            final String appName = String.valueOf(pm.getApplicationLabel(applicationInfo));
            appInfo.setAppName(appName);
        } catch (Throwable throwable) {
            ReunionLog.error(String.format("init appName fail, errMsg : %s", throwable.toString()));
            ReunionLog.printStackTrace(throwable);
        }
    }

    // 是否已经成功加载了服务器端参数
    public static boolean isServerConfigLoaded() {
        return serverConfigLoaded;
    }

    /**
     * Computed once per process; a non-empty cached value skips the work. The result is the SHA-1
     * of the first signing certificate, written as colon-separated uppercase hex pairs. For
     * example, bytes 0x0A and 0xFF give "0A:FF".
     */
    private static void initSignatureSha1(Context context) {
        if (!TextUtils.isEmpty(signatureSha1) || context == null) {
            return;
        }

        try {
            @SuppressLint("PackageManagerGetSignatures") Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            byte[] cert = signatures[0].toByteArray();
            MessageDigest md;

            md = MessageDigest.getInstance("SHA1");

            byte[] publicKey = md.digest(cert);

            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF turns a signed byte into 0..255, so -1 becomes "FF" rather
                // than a sign-extended "FFFFFFFF".
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                // A colon goes before every byte except the first.
                if (i != 0) hexString.append(":");

                // Single hex digits are padded, so 10 becomes "0A" instead of "A".
                if (1 == appendString.length()) hexString.append("0");
                hexString.append(appendString);
            }

            signatureSha1 = hexString.toString();

        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            ReunionLog.printStackTrace(e);
        }
    }

    /**
     * Returns an empty object when appInfo is null. A null getter value leaves its key out,
     * because org.json's put removes the key for null.
     */
    public static JSONObject getAppConfig() {
        JSONObject privacyInfo = new JSONObject();

        if (appInfo != null) {
            try {
                privacyInfo.put("userAgreement", appInfo.getAgreement());
                privacyInfo.put("privacyPolicy", appInfo.getPolicy());
                privacyInfo.put("shareSdkUrl", appInfo.getShareSdkUrl());
                privacyInfo.put("childProtectUrl", appInfo.getChildProtectUrl());
                privacyInfo.put("personalInfoUrl", appInfo.getPersonalInfoUrl());
                privacyInfo.put("accountDeleteUrl", appInfo.getAccountDeleteUrl());
            } catch (JSONException e) {
                ReunionLog.error("getAppConfig(privacyInfo) fail !");
                ReunionLog.printStackTrace(e);
            }
        }

        return privacyInfo;
    }


    /**
     * optString yields "" for a missing key, so an omitted key clears that URL. accountDeleteUrl
     * is not touched here. A parse failure changes nothing, since parsing happens before any
     * setter.
     */
    public static void updatePrivacyInfo(String updateInfo) {
        if (appInfo == null) {
            ReunionLog.error("updatePrivacyInfo fail, sAppInfo is null!");
            return;
        }

        try {
            JSONObject privacyInfo = new JSONObject(updateInfo);
            appInfo.setAgreement(privacyInfo.optString("userAgreement"));
            appInfo.setPolicy(privacyInfo.optString("privacyPolicy"));
            appInfo.setShareSdkUrl(privacyInfo.optString("shareSdkUrl"));
            appInfo.setChildProtectUrl(privacyInfo.optString("childProtectUrl"));
            appInfo.setPersonalInfoUrl(privacyInfo.optString("personalInfoUrl"));
        } catch (JSONException e) {
            ReunionLog.error("updatePrivacyInfo fail !");
            ReunionLog.printStackTrace(e);
        }
    }

    // region - 以下为 AppInfo 对象内部字段的映射方法

    public static String getPkgId() {
        // Each mapping getter below returns a neutral default ("", 0, null or SceneType.NO) while
        // appInfo is still null.
        if (appInfo != null) {
            return appInfo.getPkgId();
        }

        return "";
    }

    public static String getAppName() {
        if (appInfo != null) {
            return appInfo.getAppName();
        }

        return "";
    }

    public static String getAppVersion() {
        if (appInfo != null) {
            return appInfo.getAppVersion();
        }

        return "";
    }

    public static String getPackageName() {
        if (appInfo != null) {
            return appInfo.getPackageName();
        }

        return "";
    }

    public static AppInfo getAppInfo() {
        return appInfo;
    }

    public static AppInfoCustom getAppInfoCustom() {
        return appInfoCustom;
    }

    public static AppInfoLoginCustom getAppInfoLoginCustom() {
        return appInfoLoginCustom;
    }

    public static String getBuglyAppId() {
        if (appInfo != null) {
            return appInfo.getBuglyAppId();
        }

        return "";
    }

    public static int getChannelId() {
        if (appInfo != null) {
            return appInfo.getChannelId();
        }

        return 0;
    }

    public static int getCompanyId() {
        if (appInfo != null) {
            return appInfo.getCompanyId();
        }

        return 0;
    }

    public static int getCpChannelId() {
        if (appInfo != null) {
            return appInfo.getCpChannelId();
        }

        return 0;
    }

    public static int getSceneType() {
        if (appInfo != null) {
            return appInfo.getSceneType();
        }

        return SceneType.NO;
    }

    public static JSONObject getChannelParams() {
        if (appInfo != null) {
            return appInfo.getChannelParams();
        }

        return null;
    }

    /**
     * An override set through setScreenOrientation wins. Otherwise the AppInfo value is used, and
     * 0 when there is no config.
     */
    public static int getScreenOrientation() {

        if (screenOrientation != 0) {
            return screenOrientation;

        }else {
            if (appInfo != null) {
                return appInfo.getScreenOrientation();
            }
        }
        return 0;
    }

    // endregion
}
