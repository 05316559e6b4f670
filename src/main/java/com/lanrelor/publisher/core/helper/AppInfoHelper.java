/*
 * Holds the app package config in static state and drives SDK start-up around it.
 * initLocalAppConfig must run first: it parses the asset config into appPckConfig, computes the
 * signing-certificate fingerprint and feeds SDKConfig. initServerAppConfig then sends a MediaMsg
 * request once, swaps in the server config on success, may show an update dialog, and on success
 * or failure initialises the registered adapters and the account module. Later requests
 * (awaitRequestAliPaySaleInfo, refreshAppPckConfig) read the apcId from the same appPckConfig and
 * write their results back into it, while login and pay UI flags live in separate static fields.
 */
package com.lanrelor.publisher.core.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.lanrelor.publisher.GaiaPublishManager;
import com.lanrelor.publisher.callback.InitCallback;
import com.lanrelor.publisher.config.AppPckConfigCustom;
import com.lanrelor.publisher.core.bean.AppPckConfig;
import com.lanrelor.publisher.core.config.SDKConfig;
import com.lanrelor.publisher.core.constant.FuncType;
import com.lanrelor.publisher.account.core.listener.CommonListener;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.publisher.message.DeviceSaleMsg;
import com.lanrelor.publisher.message.MediaMsg;
import com.lanrelor.publisher.message.QueryMsg;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.logic.RequestMsg;
import com.lanrelor.publisher.request.RequestSender;
import com.lanrelor.publisher.response.AppConfigResponse;
import com.lanrelor.publisher.response.PayActConfigResponse;
import com.lanrelor.publisher.response.PreConsultResponse;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;
import com.lanrelor.reunion.helper.PrefsStore;
import com.lanrelor.publisher.account.view.dialog.ClientUpdateDialog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class AppInfoHelper {
    /**
     * Set only when the server request succeeds; once true, initServerAppConfig answers from this
     * flag without sending again.
     */
    private static boolean serverConfigLoaded;
    /**
     * True while a server request is outstanding; cleared on failure so a later call can retry,
     * but left set after success, where serverConfigLoaded takes over.
     */
    private static boolean serverConfigRequesting;
    /**
     * Null until initLocalAppConfig parses the assets, or if that parsing fails; replaced
     * wholesale by saveServerAppConfig.
     */
    private static AppPckConfig appPckConfig;
    private static AppPckConfigCustom appPckConfigCustom;
    /**
     * Starts true and can only be turned off, through disableVerifyIdAtLogin.
     */
    private static boolean verifyIdAtLogin = true;
    private static boolean randomLogin;
    /**
     * Filled from the cpChannelId key of the device info JSON by BaseInfoHelper.updateBaseInfo; 0
     * until then.
     */
    private static int cpChannelId;
    private static int payUiType = 0;
    private static String appSignature;

    public static void disableVerifyIdAtLogin() {
        verifyIdAtLogin = false;
    }

    public static void setCpChannelId(int cpChannelId) {
        AppInfoHelper.cpChannelId = cpChannelId;
    }

    /**
     * Shows the dialog only when the client update flag is exactly 2 and a package URL is set; any
     * other flag returns silently. Exceptions from building or showing the dialog are logged, so
     * they do not cut short the success path of initServerAppConfig.
     */
    private static void showUpdateDialog(final Activity activity) {
        if (getAppPckConfig().getClientUpdateFlag() != 2) {
            return;
        }
        if (CommonUtil.isBlank(getAppPckConfig().getPckUrl())) {
            return;
        }
        try {
            ClientUpdateDialog updateDialog = new ClientUpdateDialog(activity, null, 0);
            updateDialog.show();
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
        }
    }

    /**
     * When no JSON loads at all, nothing else happens. When JSON loads but AppPckConfig parsing
     * yields null, the signature and SDKConfig are still initialised, and a later
     * initServerAppConfig will report failure for lack of a local config.
     */
    public static void initLocalAppConfig(Context appCtx) {
        JSONObject configInfo = ConfigHelper.loadConfigJson(appCtx);
        if (configInfo == null || TextUtils.isEmpty(configInfo.toString())) {
            PublishLog.error("initLocalAppConfig fail, configInfo is null!");
            return;
        }
        appPckConfig = AppPckConfig.fromJson(configInfo.toString());
        if (appPckConfig == null) {
            PublishLog.error("initLocalAppConfig fail, appPckConfig is null!");
        }

        //初始化app签名
        AppInfoHelper.initAppSignature(appCtx);
        SDKConfig.loadConfig(configInfo);
    }

    /**
     * While the first request is loading, repeat calls get onInit(false) at once; after a success
     * they get onInit(true). Neither case sends a new request.
     */
    public static void initServerAppConfig(final InitCallback callback) {
        if (serverConfigLoaded || serverConfigRequesting) {
            if (callback == null) {
                return;
            }
            if (serverConfigLoaded) {
                callback.onInit(true);
            } else {
                callback.onInit(false);
            }
            return;
        }

        // Marked before the local-config check so concurrent callers are turned away; the failure
        // branch below clears it again.
        serverConfigRequesting = true;

        AppPckConfig appPckConfig = getAppPckConfig();
        if (appPckConfig == null) {
            PublishLog.error("initServerAppConfig fail, local appPckConfig is null!");
            serverConfigRequesting = false;
            if (callback != null) {
                callback.onInit(false);
            }
            return;
        }

        // Taken now, before the asynchronous reply, and used later both for saving the config and
        // for showing the update dialog.
        final Activity activity = GaiaPublishManager.getInstance().getActivity();

        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setFuncMsg(new MediaMsg(appPckConfig.getApcId(), BaseInfoHelper.getMediaId()));

        RequestSender.sendRequest(requestMsg, new RequestListener() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(IResponse response) {
                // Saving must come before showUpdateDialog and initSdkAdapters, since both read
                // getAppPckConfig and should see the server values. serverConfigRequesting stays
                // true, but the loaded flag now answers every later call.
                serverConfigLoaded = true;
                PublishLog.debug("initServerAppConfig onSuccess.");
                saveServerAppConfig((AppConfigResponse) response, activity);
                showUpdateDialog(activity);

                initSdkAdapters(getAppPckConfig());

                if (callback != null) {
                    callback.onInit(true);
                }
            }

            @Override
            public void onFail(int ret, String message) {
                // Clearing the flag allows a retry; the adapters are still initialised, from the
                // local asset config, so their SDKs start without the server values.
                serverConfigRequesting = false;
                PublishLog.error(String.format("initServerAppConfig fail. ret:%s, msg:%s",
                        ret, message));
                initSdkAdapters(getAppPckConfig());
                if (callback != null) {
                    callback.onInit(false);
                }
            }
        });
    }

    /**
     * Each optional adapter is initialised only when it is registered with GaiaPublishManager and
     * its key in the config is not blank. The Wx and Qq adapters receive the application context,
     * the others the current activity. getTapSdkVersion picks the TapTap adapter: "V3" passes
     * client id, token and server URL, "V4" only id and token, and any other value initialises
     * neither.
     */
    private static void initSdkAdapters(AppPckConfig appPckConfig) {
        Activity activity = GaiaPublishManager.getInstance().getActivity();
        Context context = GaiaPublishManager.getInstance().getContext();

        if (GaiaPublishManager.getWxAdapter() != null &&
                CommonUtil.isNotBlank(appPckConfig.getWxAppId())) {
            GaiaPublishManager.getWxAdapter().init(context, appPckConfig.getWxAppId());
        }
        if (GaiaPublishManager.getQqAdapter() != null &&
                CommonUtil.isNotBlank(appPckConfig.getQqAppId())) {
            GaiaPublishManager.getQqAdapter().init(context, appPckConfig.getQqAppId());
        }
        if (GaiaPublishManager.getWbAdapter() != null &&
                CommonUtil.isNotBlank(appPckConfig.getSinaAppKey())) {
            GaiaPublishManager.getWbAdapter().init(activity, appPckConfig.getSinaAppKey(),
                    appPckConfig.getSinaRedirectUrl(), appPckConfig.getSinaScope());
        }
        if (GaiaPublishManager.getDouyinAdapter() != null &&
                CommonUtil.isNotBlank(appPckConfig.getDyClientKey())) {
            GaiaPublishManager.getDouyinAdapter().init(activity, appPckConfig.getDyClientKey());
        }
        if (appPckConfig.getTapSdkVersion().equals("V3")) {
            if (GaiaPublishManager.getTapTapAdapter() != null &&
                    CommonUtil.isNotBlank(appPckConfig.getTaptapClientId())) {
                GaiaPublishManager.getTapTapAdapter().init(activity, appPckConfig.getTaptapClientId(),
                        appPckConfig.getTaptapClientToken(), appPckConfig.getTaptapServerUrl());
            }
        } else if (appPckConfig.getTapSdkVersion().equals("V4")) {
            if (GaiaPublishManager.getTapTapV4Adapter() != null &&
                    CommonUtil.isNotBlank(appPckConfig.getTaptapClientId())) {
                GaiaPublishManager.getTapTapV4Adapter().init(activity,
                        appPckConfig.getTaptapClientId(),
                        appPckConfig.getTaptapClientToken());
            }
        }
        // Runs last, after the adapters above, and only when an account module is registered.
        if (GaiaPublishManager.getAccountModule() != null) {
            GaiaPublishManager.getAccountModule().callFunction(FuncType.MODULE_INIT, activity, null);
        }
    }

    /**
     * Replaces the whole config with the server one, then fills URLs the server left out from the
     * local asset config. The sale pay flag is also persisted in PrefsStore.
     */
    private static void saveServerAppConfig(AppConfigResponse response, Context context) {
        // A null response keeps the local config and the stored flag as they were, although the
        // caller has already set serverConfigLoaded.
        if (response == null) {
            return;
        }
        PrefsStore.put("alipaySalePayFlag", response.getAlipaySalePayFlag());
        appPckConfig = AppPckConfig.fromPublisherConfig(response);

        JSONObject jsonConfig = ConfigHelper.loadConfigJson(context);
        // When the asset file cannot be loaded, the server config is kept without the fill-in
        // step.
        if (jsonConfig != null && !TextUtils.isEmpty(jsonConfig.toString())) {
            appPckConfig.fillMissingUrls(jsonConfig.toString());
        }
    }

    public static void initCustomLoginConfig(List<Integer> loginTypelist, int recommendLoginType) {
        PublishLog.debug(String.format("initCustomLoginConfig start, loginTypelist : %s, recommendLoginType : %d",
                CommonUtil.listToString(loginTypelist), recommendLoginType));
        // getCustomAppPckConfig creates the object on first use, so the field read in the log line
        // below is not null.
        AppPckConfigCustom custom = getCustomAppPckConfig();
        custom.initAuthTypeList(loginTypelist, recommendLoginType);
        PublishLog.debug(String.format("initCustomLoginConfig finish, sAppPckConfigCustom : %s", appPckConfigCustom.toString()));
    }

    public static void initCustomAppConfig(List<Integer> payTypelist, int recommendPayType, int uiTypeFold) {
        PublishLog.debug(String.format("initCustomAppConfig start, payTypelist : %s, recommendPayType : %d, uiTypeaFold : %d",
                CommonUtil.listToString(payTypelist), recommendPayType, uiTypeFold));
        AppPckConfigCustom custom = getCustomAppPckConfig();
        custom.initPayTypeConfig(payTypelist, recommendPayType, uiTypeFold);
        PublishLog.debug(String.format("initCustomPayTypeConfig finish, sAppPckConfigCustom : %s", appPckConfigCustom.toString()));
    }

    /**
     * 等待请求支付宝运营活动信息
     */
    public static void awaitRequestAliPaySaleInfo(int price, final CommonListener commonListener) {
        // Every early exit and both reply paths call onFinish once, so a caller waiting on the
        // listener always resumes. The listener carries no result; the outcome shows only in the
        // texts stored on appPckConfig.
        if (appPckConfig == null) {
            PublishLog.error("refreshAppPckConfig fail, sAppPckConfig is null !");
            if (null != commonListener) {
                commonListener.onFinish();
            }
            return;
        }
        if (appPckConfig.getAlipaySalePayFlag() == 0) {
            PublishLog.error("alipay pre marketing activities have not been opened, please open them in the background!");
            if (null != commonListener) {
                commonListener.onFinish();
            }
            return;
        }
        // The OAID from the shared BaseMsg identifies the device; an empty value, for example when
        // device info was never set or restored, ends the call.
        String deviceId = BaseInfoHelper.getBaseMsg().getOaid();
        if (TextUtils.isEmpty(deviceId)) {
            PublishLog.error("deviceId is empty, please check !");
            if (null != commonListener) {
                commonListener.onFinish();
            }
            return;
        }
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setFuncMsg(new DeviceSaleMsg(appPckConfig.getApcId(),
                deviceId, "OAID", price, 1));
        RequestSender.sendRequest(requestMsg, new RequestListener() {
            @Override
            public void onFinish() {
                // onSuccess or onFail follows and tells the caller, once the sale texts are stored.
            }

            @Override
            public void onSuccess(IResponse response) {
                PreConsultResponse response1 = (PreConsultResponse) response;
                String tips = response1.getOperationTip();
                String info = response1.getPayOperationInfo();
                String preConsultId = response1.getPreConsultId();

                PublishLog.debug("alipay pre marketing activities tips:" + tips + ",info:" + info + ",preConsultId:" + preConsultId);
                // Overwrites any texts from an earlier consultation; on failure below, those
                // earlier texts stay in place.
                appPckConfig.setOperationTexts(tips, info, preConsultId);
                if (null != commonListener) {
                    commonListener.onFinish();
                }
            }

            @Override
            public void onFail(int ret, String message) {
                PublishLog.error(String.format("getAliPaySaleConfig fail. ret:%s, msg:%s",
                        ret, message));
                if (null != commonListener) {
                    commonListener.onFinish();
                }
            }
        });
    }

    public static AppPckConfigCustom getCustomAppPckConfig() {
        if (appPckConfigCustom == null) {
            appPckConfigCustom = new AppPckConfigCustom();
        }
        return appPckConfigCustom;
    }

    public static void setPayUiType(int type) {
        payUiType = type;
    }

    /**
     * Computes the fingerprint once: SHA-1 over the first signing certificate, written as
     * uppercase two-digit hex pairs joined by colons. Later calls return early because the field
     * is set; a null context or a lookup failure leaves it null, which getAppSignature then
     * returns.
     */
    private static void initAppSignature(Context appCtx) {
        if (!TextUtils.isEmpty(appSignature))
            return;

        if (appCtx == null) {
            return;
        }

        PackageManager packageManager = appCtx.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(appCtx.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = packageInfo.signatures[0].toByteArray();

            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);

            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF maps a negative byte into 0..255, e.g. byte -1 becomes 255 and
                // prints "FF" instead of "FFFFFFFF".
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (i != 0) {
                    hexString.append(":");
                }
                // Single hex digits are padded, so byte 10 gives "A" and is written "0A"; bytes 10
                // and -1 in a row produce "0A:FF".
                if (1 == appendString.length()) {
                    hexString.append("0");
                }
                hexString.append(appendString);
            }
            appSignature = hexString.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            PublishLog.printStackTrace(e);
        }
    }

    public static int getPayUiType() {
        return payUiType;
    }

    public static boolean checkRandomLogin() {
        return randomLogin;
    }

    public static boolean checkVerifyIdAtLogin() {
        return verifyIdAtLogin;
    }

    public static String getAppSignature() {
        return appSignature;
    }

    public static boolean isServerConfigLoaded() {
        return serverConfigLoaded;
    }

    public static void enableRandomLogin() {
        randomLogin = true;
    }

    /**
     * Returns 0 when appPckConfig is null.
     */
    public static int getApcId() {
        return appPckConfig == null ? 0 : appPckConfig.getApcId();
    }

    public static AppPckConfig getAppPckConfig() {
        return appPckConfig == null ? null : appPckConfig;
    }

    public static int getCpChannelId() {
        return cpChannelId;
    }

    public static String getPackageName() {
        return appPckConfig == null ? "" : appPckConfig.getPackageName();
    }

    /**
     * Unlike awaitRequestAliPaySaleInfo, a missing config returns without calling the listener.
     * Once a request is sent, the listener is called once, on success or on failure.
     */
    public static void refreshAppPckConfig(final CommonListener commonListener) {
        if (appPckConfig == null) {
            PublishLog.error("refreshAppPckConfig fail, sAppPckConfig is null !");
            return;
        }

        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setFuncMsg(new QueryMsg(appPckConfig.getApcId()));

        RequestSender.sendRequest(requestMsg, new RequestListener() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(IResponse response) {
                PayActConfigResponse response1 = (PayActConfigResponse) response;
                // The parsed pay activity content is kept on the config object that later callers
                // read through getAppPckConfig.
                appPckConfig.parsePayActContentMap(response1.getPayActConfig());

                if (null != commonListener) {
                    commonListener.onFinish();
                }
            }

            @Override
            public void onFail(int ret, String message) {
                PublishLog.error(String.format("refreshAppPckConfig fail. ret:%s, msg:%s",
                        ret, message));

                if (null != commonListener) {
                    commonListener.onFinish();
                }
            }
        });
    }
}
