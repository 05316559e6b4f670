/*
 * Static facade that game code calls for the whole SDK: two-stage startup, login, payment,
 * sharing, reward ads, event reporting and forwarding of activity lifecycle calls. Startup runs in
 * a fixed order: init(Application, String) loads the local config, picks the channel
 * IAdapterFactory by channel name and stores it in adapterFactory. init(Activity, ReunionConfig)
 * then fetches the server app config, runs the channel's activity init and the ad SDK init, and
 * ends in notifyInitSuccess, which sets sdkInited. Many public methods check sdkInited through
 * checkSdkInited, validate their arguments, then delegate to adapterFactory or a helper, wrapping
 * the caller's listener so results also reach CallbackHolder.callback as ResultCode2 codes. All
 * state is static and shared between calls: init flags, the saved login activity and listener, and
 * listeners and parameters parked in fields and exposed again through getters.
 */
package com.lanrelor.reunion;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lanrelor.reunion.adtrack.AdTrackManager;
import com.lanrelor.reunion.apiadapter.AdapterFactoryRegistry;
import com.lanrelor.reunion.apiadapter.AdapterHelper;
import com.lanrelor.reunion.apiadapter.IAdapterFactory;
import com.lanrelor.reunion.bridge.BridgeMethod;
import com.lanrelor.reunion.core.bean.GaiaAdReward;
import com.lanrelor.reunion.core.bean.TapAchievementBean;
import com.lanrelor.reunion.core.bean.UserExtraInfo;
import com.lanrelor.reunion.core.bean.cache.AppInfo;
import com.lanrelor.reunion.core.bean.cache.UserAuthInfo;
import com.lanrelor.reunion.core.callback.ICallback;
import com.lanrelor.reunion.core.config.ReunionConfig;
import com.lanrelor.reunion.core.config.SDKConfig;
import com.lanrelor.reunion.core.config.ServerMode;
import com.lanrelor.reunion.core.constant.AdConstant;
import com.lanrelor.reunion.core.constant.AddictLimitType;
import com.lanrelor.reunion.core.constant.CrashType;
import com.lanrelor.reunion.core.constant.EventType;
import com.lanrelor.reunion.core.constant.FuncType;
import com.lanrelor.reunion.core.constant.Orientation;
import com.lanrelor.reunion.core.constant.PayType;
import com.lanrelor.reunion.core.constant.PlayerState;
import com.lanrelor.reunion.core.constant.RealNameStartWay;
import com.lanrelor.reunion.core.constant.RoleEvent;
import com.lanrelor.reunion.core.constant.ShareType;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.AppStoreHelper;
import com.lanrelor.reunion.core.helper.BaseInfoHelper;
import com.lanrelor.reunion.core.helper.LoginHelper;
import com.lanrelor.reunion.core.helper.OrionHelper;
import com.lanrelor.reunion.core.helper.PayHelper;
import com.lanrelor.reunion.core.helper.PayInfoHelper;
import com.lanrelor.reunion.core.helper.PermissionHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.reunion.core.helper.RealNameVerifyHelper;
import com.lanrelor.reunion.core.helper.ReportHelper;
import com.lanrelor.reunion.core.helper.TapTapHelper;
import com.lanrelor.reunion.core.helper.UserAuthHelper;
import com.lanrelor.reunion.core.listener.AdInitListener;
import com.lanrelor.reunion.core.listener.ChannelInitListener;
import com.lanrelor.reunion.core.listener.ChannelLoginListener;
import com.lanrelor.reunion.core.listener.ChannelUserExtraListener;
import com.lanrelor.reunion.core.listener.CheckPrivacyListener;
import com.lanrelor.reunion.core.listener.FlagListener;
import com.lanrelor.reunion.core.listener.GaiaLoadRewardAdListener;
import com.lanrelor.reunion.core.listener.GaiaShowRewardAdListener;
import com.lanrelor.reunion.core.listener.QueryProductListener;
import com.lanrelor.reunion.core.listener.QueryPurchaseRecordListener;
import com.lanrelor.reunion.core.listener.RandomLoginListener;
import com.lanrelor.reunion.core.listener.RequestListener;
import com.lanrelor.reunion.core.listener.ReunionBindCpUserListener;
import com.lanrelor.reunion.core.listener.ReunionBindMobileListener;
import com.lanrelor.reunion.core.listener.ReunionBindTapAccountListener;
import com.lanrelor.reunion.core.listener.ReunionCommonListener;
import com.lanrelor.reunion.core.listener.ReunionExchangeAccountListener;
import com.lanrelor.reunion.core.listener.ReunionExitGameListener;
import com.lanrelor.reunion.core.listener.ReunionGameQuitListener;
import com.lanrelor.reunion.core.listener.ReunionGameRoleListener;
import com.lanrelor.reunion.core.listener.ReunionListener;
import com.lanrelor.reunion.core.listener.ReunionLoginListener;
import com.lanrelor.reunion.core.listener.ReunionLogoutListener;
import com.lanrelor.reunion.core.listener.ReunionOrderListener;
import com.lanrelor.reunion.core.listener.ReunionPayListener;
import com.lanrelor.reunion.core.listener.ReunionPermissionListener;
import com.lanrelor.reunion.core.listener.ReunionPrivacyListener;
import com.lanrelor.reunion.core.listener.ReunionResetPasswordListener;
import com.lanrelor.reunion.core.listener.ReunionSelectPayListener;
import com.lanrelor.reunion.core.listener.ReunionSwitchAccountListener;
import com.lanrelor.reunion.core.listener.ReunionUserExtraListener;
import com.lanrelor.reunion.core.listener.ReunionVerifyIdentityListener;
import com.lanrelor.reunion.core.listener.ReunionWbFollowListener;
import com.lanrelor.reunion.core.listener.ReunionWebViewListener;
import com.lanrelor.reunion.core.listener.TapUpdateGameListener;
import com.lanrelor.reunion.core.listener.UserOperateListener;
import com.lanrelor.reunion.enums.PlatformChannel;
import com.lanrelor.reunion.enums.RequestResultCode;
import com.lanrelor.reunion.config.DefaultProvider;
import com.lanrelor.reunion.helper.NetworkHelper2;
import com.lanrelor.reunion.helper.PrefsStore;
import com.lanrelor.reunion.helper.ToastHelper;
import com.lanrelor.reunion.action.ConfigApplier;
import com.lanrelor.reunion.action.ConfigLoader;
import com.lanrelor.reunion.action.DeleteUserHelper;
import com.lanrelor.reunion.action.MediaCallbackHelper;
import com.lanrelor.reunion.action.SandboxChecker;
import com.lanrelor.reunion.callback2.CallbackHolder;
import com.lanrelor.reunion.callback2.ResultCode2;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.message.PackageIdMessage;
import com.lanrelor.reunion.monitor.BuglyHelper;
import com.lanrelor.reunion.monitor.PushHelper;
import com.lanrelor.reunion.monitor.SentryHelper;
import com.lanrelor.reunion.orion.OrionData;
import com.lanrelor.reunion.orion.utils.EmulatorDetectHelper;
import com.lanrelor.reunion.plugin.PluginInvoker;
import com.lanrelor.reunion.plugin.PluginRegistry;
import com.lanrelor.reunion.report.RoleEventReporter;
import com.lanrelor.reunion.request.RequestMessage;
import com.lanrelor.reunion.request.RequestSender;
import com.lanrelor.reunion.response.GrayCheckResponse;
import com.lanrelor.reunion.helper.SplashImageProvider;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;
import com.lanrelor.reunion.view.dialog.BaseDialog;
import com.lanrelor.reunion.view.dialog.PayConfirmDialog;
import com.lanrelor.reunion.view.dialog.PermissionDialog;
import com.lanrelor.reunion.view.dialog.PrivacyNormalDialog;
import com.lanrelor.reunion.webview.WebViewHelper2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ReunionSDK {
    /**
     * Set to true only in notifyInitSuccess and never cleared in this class. checkSdkInited reads
     * it to gate feature calls, reportEventCustom uses it to choose between sending an event and
     * queueing it, and the lifecycle methods use it to decide whether to report onStop or
     * onRestart.
     */
    private static boolean sdkInited = false;
    /**
     * True while an activity-stage init is in flight. markSdkInitStart sets it; notifyInitSuccess,
     * notifyInitFail and each early return in init(Activity, ReunionConfig) clear it. A second
     * init call inside that window is refused, and after a failure both flags are false again, so
     * init can be retried.
     */
    private static boolean sdkInitProceed = false;
    /**
     * Set only at the very end of initApplication, after the adapter factory and the
     * application-stage ad init call have run, so a second initApplication call is refused once
     * this is true.
     */
    private static boolean applicationInited = false;
    /**
     * Guards initApplication against re-entry. Every failure path inside initApplication resets it
     * to false, so a failed application init can be attempted again.
     */
    private static boolean applicationInitStarted = false;
    /**
     * Channel adapter factory chosen by channel name in setupAppConfig during application init.
     * Many methods dereference it with no null check, so application init must have succeeded
     * before they run; setAppOrientation is the method here that checks it for null first.
     */
    private static IAdapterFactory adapterFactory;
    /**
     * The first non-null Application wins: initApplication and attachBaseContext assign it only
     * while it is still null, so later calls with another Application leave it unchanged.
     */
    private static Application appContext;
    /**
     * Assigned by init(Activity, ReunionConfig) only while still null, so it keeps the first
     * activity that reached init, even if that init later failed; getActivityContext returns it.
     */
    private static Activity activityContext; //只保存Activity的Context
    /**
     * Starts at 1 and is overwritten only when the server check in initCheckAndGrayMode succeeds.
     * On a failed request the current value (1 if never updated) is still passed to OrionData, the
     * Orion report and AdTrackManager.initOrion.
     */
    public static int checkFlag = 1; //检查包，默认值为是检查包，如果失败会给一个默认值
    /**
     * Starts at 0 and follows the same rule as checkFlag: only a successful initCheckAndGrayMode
     * response replaces it, and a failed request reports whatever value it currently holds.
     */
    public static int grayFlag = 0; //灰度，默认值为非灰度包，如果失败会给一个默认值
    /**
     * Both notifyInitSuccess and notifyInitFail call onFinish on this listener, so it alone cannot
     * tell success from failure; the outcome is carried by the INIT_SUCCESS or INIT_FAIL code sent
     * to CallbackHolder, and that code is sent only when this listener is non-null.
     */
    public static ReunionCommonListener sdkInitListener;
    /**
     * Rebuilt by initChannelInitListener at the start of every initActivityStage. Its onSuccess
     * starts the ad SDK init and its onFailed ends init through notifyInitFail; both return early
     * once sdkInited is true, so a late or repeated channel result cannot finish init twice.
     */
    private static ChannelInitListener channelInitListener; //渠道sdk(非广告部分)初始化回调
    /**
     * False by default, so initActivityStage starts the ad SDK init right away. If
     * enableChannelSdkInitListen has set it before initActivityStage runs, the ad init waits until
     * channelInitListener.onSuccess is called.
     */
    private static boolean channelSdkInitListenEnabled = false; //是否设置回调监听是否成功

    //===============================================第三方模块标识位=============================================================
    private static boolean thirdSdkInitStarted = false;
    //===============================================合规相关=====================================================================
    private static boolean privacyAgreed = false;
    //===============================================登录相关=====================================================================
    private static Activity loginActivity;
    /**
     * Last listener handed to login, randomLogin or register. The channel login listener forwards
     * results to it through getReunionLoginListener, and getUserExtraInfo reuses it together with
     * loginActivity when it has to log the user in again.
     */
    private static ReunionLoginListener reunionLoginListener;
    /**
     * Replaced by initChannelLoginListener on every login or register call, so it always wraps the
     * listener and activity stored by the most recent of those calls.
     */
    private static ChannelLoginListener channelLoginListener;
    /**
     * Replaced with a fresh wrapper on each exchangeAccount call; the wrapper forwards to that
     * call's listener and then clears the stored login if one exists.
     */
    private static ReunionExchangeAccountListener channelExchangeAccountListener; //渠道换号回调监听
    /**
     * Holds the wrapper built by setSwitchAccountListener, never the raw listener; it stays null
     * until that method is called, and getUserExtraInfo then falls back to a plain login.
     */
    private static ReunionSwitchAccountListener switchAccountListener;
    //===============================================绑定手机号=====================================================================
    private static ReunionCommonListener bindMobileListener;
    //===============================================微博关注===============================================
    private static ReunionWbFollowListener wbFollowListener;
    /**
     * Stored together with wbFollowListener by followWbAccount just before FOLLOW_WB_ACCOUNT is
     * dispatched to the adapter; the value is not validated, so it can be null or blank.
     */
    private static String targetWbUid;
    //===============================================加群相关=====================================================================
    private static FlagListener joinQqGroupListener;
    /**
     * Stored together with joinQqGroupListener by joinQqGroup just before JOIN_QQ_GROUP is
     * dispatched; like targetWbUid it is not validated and keeps its value until the next call.
     */
    private static String joinQqGroupKey;

    /*
        单独初始化渠道adapterFactory实例
     */
    private static IAdapterFactory initAdapterFactory(Context context) {
        // Builds a channel factory without touching the static adapterFactory; attachBaseContext
        // uses it. An AppInfo already loaded by an earlier init is reused, otherwise it is parsed
        // from the config with the one-argument initLocalAppInfoConfig. The result is null when
        // the config is missing, the AppInfo is null, the channel name is empty or no factory is
        // registered for that name; any exception is logged and also yields null.
        try {
                JSONObject configJson = ConfigLoader.loadConfig(context);
                if (null == configJson) {
                    ReunionLog.error("initAdapterFactory fail, configInfo is empty !");
                    return null;
                }
                AppInfo appInfo = null;
                if (null != AppInfoHelper.getAppInfo()) {
                    appInfo = AppInfoHelper.getAppInfo();
                } else {
                    appInfo = AppInfoHelper.initLocalAppInfoConfig(configJson);
                }
                if (null == appInfo) {
                    ReunionLog.error("initAdapterFactory fail, appInfo is null!");
                    return null;
                }
                if (TextUtils.isEmpty(appInfo.getChannelName())) {
                    ReunionLog.error("initLocalAppConfig fail, appInfo'channelName is null!");
                    return null;
                }
                //初始化渠道AdapterFactory
                IAdapterFactory factory = AdapterFactoryRegistry.get(appInfo.getChannelName());
                // Unlike setupAppConfig, a missing factory is only logged here; the null still
                // flows out through the return below, so the caller must check for it.
                if (factory == null) {
                    ReunionLog.error(String.format("adapterFactory is null! channelName : %s", appInfo.getChannelName()));
                }
                return factory;
        } catch (Exception e) {
            ReunionLog.printStackTrace(e);
        }
        return null;
    }

    //===============================================初始化sdk=====================================================================

    /**
     * SDK初始化完成处理方法
     */
    private static void notifyInitSuccess() {
        // sdkInited is set before the listener runs, so code in sdkInitListener.onFinish that
        // calls back into the SDK passes checkSdkInited. After the listener, initOrionAndReports
        // runs, which also happens on the failure path in notifyInitFail.
        sdkInited = true;
        sdkInitProceed = false;
        ReunionLog.debug("ReunionSDK has init success!");
        // The INIT_SUCCESS code reaches CallbackHolder.callback only inside this check, so when no
        // sdkInitListener was registered the callback receives no init result at all.
        if (sdkInitListener != null) {
            sdkInitListener.onFinish();
            CallbackHolder.callback.onComplete(ResultCode2.INIT_SUCCESS.getCode());
        }
        //触发 OrionHelper dispatchEvent 时机
        initOrionAndReports();
    }

    /**
     * Runs once the server app config step of init(Activity, ReunionConfig) has finished.
     * channelInitListener is created before onActivityInit so it already exists if the channel
     * reports its init result during that call. Init then completes either here through initAdSdk,
     * which always ends in notifyInitSuccess, or later from channelInitListener.
     */
    private static void initActivityStage(final Activity activity) {
        //初始化渠道监听
        initChannelInitListener(activity);
        //必须在activity的init方法中执行
        adapterFactory.adtActivity().onActivityInit(activity);
        //处理广告初始化以及上报
        ReunionLog.i(String.format("mChannelSdkInitListenEnabled : %b", channelSdkInitListenEnabled));
        // When listening is enabled, nothing in this method finishes init: until
        // channelInitListener receives a result, sdkInited stays false and sdkInitProceed stays
        // true, so further init calls are refused.
        if (!channelSdkInitListenEnabled) {
            //此处改成直接进行广告sdk初始化
            initAdSdk(activity);
        }
    }

    /**
     * Runs a fixed chain: AdTrackManager.loadConfig, and in its onFinish the device info init
     * (whose result is handed to the adapter), crash, push and Sentry helpers, then the check/gray
     * request. thirdSdkInitStarted blocks a second call while running; that second call returns
     * without ever calling flagListener. The last log line fires when loadConfig returns, which
     * need not be after onFinish has run.
     */
    static void initThirdSdk(final Activity activity, final ReunionConfig config, final String channelName, final FlagListener flagListener) {
        if (thirdSdkInitStarted) {
            ReunionLog.error("thirdSDK has init start !");
            return;
        }
        thirdSdkInitStarted = true;
        ReunionLog.i("thirdSDK init start now !");
        try {
            final AppInfo appInfo = AppInfoHelper.getAppInfo();
            //AdTrackSdk初始化
            AdTrackManager.getInstance().loadConfig(activity, appInfo, channelName, new ReunionCommonListener() {
                @Override
                public void onFinish() {
                    //BaseInfo初始化
                    String deviceInfo = BaseInfoHelper.init(activity, channelName);
                    // Uses getAdapterFactory without a null check, so application init must
                    // already have stored the factory before this callback fires.
                    getAdapterFactory().adtActivity().onDeviceInfoCallback(deviceInfo);
                    //bugly初始化
                    BuglyHelper.init(activity, config);
                    PushHelper.init(activity, config);
                    SentryHelper.init(activity, appInfo, appInfo.getDsn());
                    //初始化校验包及灰度环境标识
                    initCheckAndGrayMode(appInfo.getPkgId());
                    // The started flag is cleared only after every step in this callback, just
                    // before flagListener reports success, so a later call can start the chain
                    // again.
                    thirdSdkInitStarted = false;
                    flagListener.onFinish(true);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown synchronously while starting loadConfig land here; the flag
            // is reset and flagListener hears false.
            ReunionLog.printStackTrace(e);
            thirdSdkInitStarted = false;
            flagListener.onFinish(false);
        }
        ReunionLog.i("thirdSDK init finish !");
    }

    /**
     * 自建上报角色事件: onCreate，onLevelUp, onLogin, onLogout
     */
    private static void reportRoleEvent(Activity activity, ReunionGameRoleListener listener, RoleEvent event,
                                        String serviceId, String serviceName, int warType, String vip, String vipExP, String roleId, long roleLevel, long roleCreateTS, int power, JSONObject config) {
        // Shared by the public role reporters. Checks run in this order and the first failure goes
        // to failRoleReport: init, activity, event, serviceId, serviceName, then roleLevel. A null
        // listener is swapped for a logging-only one from gameRoleListenerFor. A valid event is
        // sent twice: to the channel adapter, and to RoleEventReporter, which also receives
        // config.
        if (!checkSdkInited("reportGameRoleInfo")) {
            return;
        }
        if (null == listener) {
            listener = gameRoleListenerFor("reportGameRoleInfo");
        }
        if (null == activity) {
            failRoleReport("activity is null!", listener);
            return;
        }
        if (null == event) {
            failRoleReport("roleEvent is null!", listener);
            return;
        }
        if (CommonUtil.isBlank(serviceId)) {
            failRoleReport("roleId is null!", listener);
            return;
        }
        if (CommonUtil.isBlank(serviceName)) {
            failRoleReport("roleName is null!", listener);
            return;
        }
        // roleLevel must be positive. reportEventRoleLogin, for example, passes its gcRoleName
        // argument into this slot, so a call with gcRoleName 0 stops here and the listener
        // receives the failure message.
        if (0 >= roleLevel) {
            failRoleReport("roleEventTime can not be less than or equal to 0, when report a event of createRole!", listener);
            return;
        }
        //原SDK自建方式
        adapterFactory.adtUser().reportGameRoleInfo(activity, listener, event, serviceId, serviceName, warType, vip, vipExP, roleId, roleLevel, roleCreateTS, power);
        //SDK自建上报
        RoleEventReporter.reportRoleEvent(event, serviceId, serviceName, warType, vip, vipExP, roleId, roleLevel, roleCreateTS, power, config);
    }

    /**
     * 初始化SDK的Application
     *
     * @param resPackageName 资源包名，一般是application.getPackageName()
     */
    public static void initApplication(Application application, String resPackageName) {
        // An init that already succeeded and one still in progress are both refused with a log
        // line; neither case calls back to the caller.
        if (applicationInited) {
            ReunionLog.error("SDK application has init success, can not reInit!");
            return;
        }
        if (applicationInitStarted) {
            ReunionLog.error("SDK application has init start, can not reInit!");
            return;
        }
        // The started flag is raised before the null check, so each early return below has to
        // clear it again; otherwise no later initApplication call could get past the check above.
        applicationInitStarted = true;
        if (application == null) {
            ReunionLog.error("Sdk application init fail, param application is null.");
            applicationInitStarted = false;
            return;
        }
        if (appContext == null) {
            appContext = application;
        }
        //初始化本地appInfo
        AppInfo appInfo = setupAppConfig(application);
        // setupAppConfig also assigns adapterFactory and configures AdapterHelper; a null here
        // covers a missing config, a null AppInfo, an unregistered channel or any exception inside
        // it.
        if (appInfo == null) {
            ReunionLog.error("initAppConfig fail, appInfo is null !");
            applicationInitStarted = false;
            return;
        }
        // Resolves the resource package name. Unless the channel is MINI the caller's value is
        // replaced by the application's own package. For the MUMU channel a non-blank configured
        // package name that differs wins: with configured package P and application package Q, the
        // name becomes Q here and then P in the next block.
        if (!PlatformChannel.MINI.getChannelName().equals(AppInfoHelper.getAppInfo().getChannelName())) {
            resPackageName = application.getPackageName();
        }
        if (PlatformChannel.MUMU.getChannelId() == AppInfoHelper.getChannelId()) {
            if (CommonUtil.isNotBlank(AppInfoHelper.getPackageName()) && !AppInfoHelper.getPackageName().equals(resPackageName)) {
                resPackageName = AppInfoHelper.getPackageName(); //木木包名问题处理
            }
        }
        ReunionLog.i(String.format("application init resPackageName : %s", resPackageName));
        // The resource package is set before the adapter's onApplicationInit runs, so resource
        // lookups made during that call use the resolved name.
        RViewHelper.setPackageName(resPackageName);
        // adapterFactory is non-null here because setupAppConfig returns null whenever no factory
        // was found, and that case has already returned above.
        adapterFactory.adtActivity().onApplicationInit(application);
        //广告sdk初始化
        if (AdapterHelper.getAdAdapter() != null) {
            // Application-stage ad init passes null for both middle arguments; its result is only
            // logged and has no effect on applicationInited, which is set right after.
            AdapterHelper.getAdAdapter().init(application, null, null, new AdInitListener() {
                @Override
                public void onFail(int code, String msg) {
                    ReunionLog.error("channel's AdSdk application init fail !");
                }

                @Override
                public void onSuccess() {
                    ReunionLog.i("channel's AdSdk application init success !");
                }
            });
        }
        applicationInited = true;
        applicationInitStarted = false;
    }

    /**
     * debug版本配置初始化
     */
    private static void setupDebugConfig(Context context, ReunionConfig config) {
        // A null config skips the whole block and leaves SDKConfig.serverMode unchanged. Otherwise
        // the mode is TEST when the AppInfo's debug mode is on and PROD when it is off, and in
        // TEST mode a warning toast is shown when SandboxChecker.isSandboxEnabled returns false.
        if (config != null) {
            SDKConfig.serverMode = ((AppInfoHelper.getAppInfo().getIsDebugMode()) ? ServerMode.TEST : ServerMode.PROD);
            //打印配置
            ReunionLog.logConfig(config.printLog());
            ReunionLog.debug("init sdk currentEnv is:" + SDKConfig.serverMode.name());
            if (ServerMode.TEST == SDKConfig.getServerMode()) {
                if (!SandboxChecker.isSandboxEnabled(context)) {
                    ToastHelper.show(context, "注意！您打开了发行SDK的沙盒模式，请上线前一定关闭测试模式！");
                }
            }
        }
    }

    //===============================================报角色信息=============================================================

    private static void failRoleReport(String errorMsg, ReunionGameRoleListener listener) {
        // Adds a fixed prefix: "activity is null!" becomes "reportGameRoleInfo fail, activity is
        // null!". A null listener means the message is only logged.
        errorMsg = String.format("reportGameRoleInfo fail, %s", errorMsg);
        ReunionLog.error(errorMsg);
        if (listener != null) {
            listener.onFailed(errorMsg);
        }
    }

    /**
     * Used by the share methods. With a null listener the message is only logged and nothing is
     * sent to CallbackHolder. Otherwise the listener gets the prefixed text and the callback gets
     * SHARE_FAIL with a JSON object holding errorMsg; shareWord's message thus becomes "request
     * fail, shareWord fail, ...".
     */
    private static void failRequest(String errorMsg, ReunionListener listener) {
        errorMsg = String.format("request fail, %s", errorMsg);
        ReunionLog.error(errorMsg);
        if (listener != null) {
            listener.onFailed(errorMsg);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("errorMsg", errorMsg);
            } catch (Exception e) {
                e.printStackTrace();
            }
            CallbackHolder.callback.onComplete(ResultCode2.SHARE_FAIL.getCode(), jsonObject.toString());
        }
    }

    //============================================支付相关=====================================================================
    private static void failPay(String errorMsg, ReunionPayListener listener) {
        // Pay failures go to onError, not onFailed, and send nothing to CallbackHolder; with a
        // null listener, as pay passes when its listener is missing, the message is only logged.
        errorMsg = String.format("pay fail, %s", errorMsg);
        ReunionLog.error(errorMsg);
        if (listener != null) {
            listener.onError(errorMsg);
        }
    }

    /**
     * funcStr appears only in the log text; the returned value is the raw sdkInited flag, so
     * callers simply return when it is false.
     */
    public static boolean checkSdkInited(String funcStr) {
        if (!sdkInited) {
            ReunionLog.error(String.format("%s operate fail, SDK has not init, please init Gaia-SDK first.", funcStr));
        }
        return sdkInited;
    }

    /**
     * Runs the full application init and then attachBaseContext. The second step builds its own
     * factory through initAdapterFactory, which reuses the AppInfo cached by the first step
     * instead of parsing the config again.
     */
    public static void attachApplication(Application application) {
        init(application, application.getPackageName());
        attachBaseContext(application);
    }

    public static void attachBaseContext(Application application) {
        // Can also run on its own before any init; initAdapterFactory then loads the AppInfo
        // itself. The built factory is used only for this INIT_ATTACH_BASE_CONTEXT call with a
        // null activity and is not stored.
        if (appContext == null) {
            appContext = application;
        }
        IAdapterFactory factory = initAdapterFactory(application);
        if (factory != null) {
            factory.adtUser().callFunction(null, FuncType.INIT_ATTACH_BASE_CONTEXT);
        }
    }

    /**
     * 初始化本地appInfo配置及渠道adapterFactory
     */
    private static AppInfo setupAppConfig(Context context) {
        // Order matters: config JSON, local AppInfo (two-argument initLocalAppInfoConfig), server
        // config, channel factory lookup, AdapterHelper setup, then the Orion event callback. Any
        // null along the way returns null, and initApplication then aborts.
        try {
            JSONObject configJson = ConfigLoader.loadConfig(context);
            if (null == configJson) {
                ReunionLog.error("initAppConfig fail, configInfo is empty !");
                return null;
            }
            AppInfo appInfo = AppInfoHelper.initLocalAppInfoConfig(context, configJson);
            if (null == appInfo) {
                ReunionLog.error("initLocalAppConfig fail, appInfo is null!");
                return null;
            }
            SDKConfig.initServerConfig(configJson);
            // An empty channel name is only logged; the registry lookup below still runs, and it
            // is the resulting null factory that makes this method fail.
            if (TextUtils.isEmpty(appInfo.getChannelName())) {
                ReunionLog.error("initLocalAppConfig fail, appInfo'channelName is null!");
            }
            //初始化渠道AdapterFactory
            adapterFactory = AdapterFactoryRegistry.get(appInfo.getChannelName());
            if (adapterFactory == null) {
                ReunionLog.error(String.format("adapterFactory is null! channelName : %s", appInfo.getChannelName()));
                return null;
            }
            // AdapterHelper is configured from the same channel name, which is where getAdAdapter
            // and getGroMoreAdapter used by the ad methods come from.
            AdapterHelper.init(appInfo.getChannelName());
            adapterFactory.adtActivity().onEventCallback(OrionHelper.getHandlerCallback());
            return appInfo;
        } catch (Exception e) {
            ReunionLog.printStackTrace(e);
            return null;
        }
    }

    /**
     * 激励广告上报参数
     */
    private static JSONObject buildRewardAdParams(String adUnitId) {
        // Always returns a non-null object so the ad listeners can substitute it for a missing
        // ext. adChannel takes one of two fixed codes, chosen only by whether a GroMore adapter
        // exists. A JSONException returns the partly filled object rather than null.
        JSONObject params = new JSONObject();
        try {
            params.put("adType", "AWARD");
            params.put("adChannel", AdapterHelper.getGroMoreAdapter() != null ? 40002 : 10001);
            params.put("adUnitId", adUnitId);
            return params;
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
            return params;
        }
    }

    @BridgeMethod(funName = "getAppId")
    public static String getAppId() {
        // Returns null when no AppInfo has been loaded yet, for example before application init.
        AppInfo appInfo = AppInfoHelper.getAppInfo();
        if (appInfo != null) {
            return appInfo.getAppId();
        }
        return null;
    }

    @BridgeMethod(funName = "getChannelId")
    public static int getChannelId() {
        // Falls back to 0 when no AppInfo has been loaded; several channel checks in this class
        // compare against this value.
        AppInfo appInfo = AppInfoHelper.getAppInfo();
        if (appInfo != null) {
            return appInfo.getChannelId();
        }
        return 0;
    }

    @BridgeMethod(funName = "getApcId")
    public static int getApcId() {
        // Same fallback as getChannelId: 0 when no AppInfo exists.
        AppInfo appInfo = AppInfoHelper.getAppInfo();
        if (appInfo != null) {
            return appInfo.getApcId();
        }
        return 0;
    }

    @BridgeMethod(funName = "getSubChannelId")
    public static String getSubChannelId() {
        // Never returns null: with no AppInfo getSecondaryChannelId gives 0, so the result is the
        // string "0".
        return String.valueOf(getSecondaryChannelId());
    }

    @Deprecated
    public static int getSecondaryChannelId() {
        // 0 when no AppInfo exists; the bridge exposes this value as a string through
        // getSubChannelId.
        AppInfo appInfo = AppInfoHelper.getAppInfo();
        if (appInfo != null) {
            return appInfo.getSecondaryChannelId();
        }
        return 0;
    }

    @BridgeMethod(funName = "getCpChannelId")
    public static int getCpChannelId() {
        return AppInfoHelper.getCpChannelId();
    }

    @BridgeMethod(funName = "getCompanyId")
    public static int getCompanyId() {
        return AppInfoHelper.getCompanyId();
    }

    public static String getChannelName() {
        AppInfo appInfo = AppInfoHelper.getAppInfo();
        if (appInfo != null) {
            return appInfo.getChannelName();
        }
        return null;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 判断是否已校验登录过了，如果未登录则为false
     */
    @BridgeMethod(funName = "isLogin")
    public static boolean isLogin() {
        // Delegates to UserAuthHelper.checkLogin, the same check that gates logout, callFunction,
        // getUserExtraInfo and the purchase record query.
        return UserAuthHelper.checkLogin();
    }

    /**
     * 获取用户openId
     */
    public static String getUserOpenId() {
        return UserAuthHelper.getUserOpenId();
    }

    /**
     * 是否有GAIA历史登录缓存信息
     */
    public static boolean hasGaiaLoginCache() {
        // True only when the stored history holds at least one entry; a size of 0 gives false.
        return UserAuthHelper.getGaiaHistorySize() > 0;
    }

    //===============================================SDK初始化及相关====================================================================
    private static void markSdkInitStart() {
        // Called only from init(Activity, ReunionConfig), after both re-entry checks and before
        // any validation of the arguments.
        sdkInitProceed = true;
        ReunionLog.i("ReunionSDK has init start!");
    }

    /**
     * Activity-stage init. Checks run in order: already inited, already running, activity, then
     * the AppInfo debug flag; every early return clears sdkInitProceed. It then applies the debug
     * config, initialises PrefsStore and starts the server app config load, whose completion
     * drives initActivityStage and eventually notifyInitSuccess or notifyInitFail.
     */
    public static void init(final Activity activity, final ReunionConfig config) {
        if (isSdkInited()) {
            ReunionLog.error("SDK activity has init success, can not reInit!");
            return;
        }
        if (isSdkInitProceed()) {
            ReunionLog.error("SDK activity has init start, can not reInit!");
            return;
        }
        // The in-progress flag is raised before the activity null check, so that check and the
        // ones below clear it again on failure, leaving init callable once more.
        ReunionSDK.markSdkInitStart();
        if (activity == null) {
            ReunionLog.error("Sdk activity init fail, param activity is null.");
            ReunionSDK.sdkInitProceed = false;
            return;
        }
        if (activityContext == null) {
            activityContext = activity;
        }
        // getAppInfo is dereferenced directly, so application init must have loaded the AppInfo
        // before this call. A config without the debug declaration aborts init with a toast and a
        // log line.
        if (!AppInfoHelper.getAppInfo().isHasIsDebug()) {
            ReunionSDK.sdkInitProceed = false;
            ToastHelper.show(activity, "初始化失败!请检查配置文件里是否声明isDebug,[1沙盒,0正式]");
            ReunionLog.error("isDebug not exist,please check sdk configuration file!");
            return;
        }
        //开发者沙盒校验
        setupDebugConfig(activity, config);
        PrefsStore.init(activity);
        // The success flag passed to onFinish is ignored, so initActivityStage runs whether or not
        // loading the server app config reported success.
        FlagListener finishListener = new FlagListener() {
            @Override
            public void onFinish(boolean success) {
                ReunionSDK.initActivityStage(activity);
            }
        };
        AppInfoHelper.initServerAppConfig(new FingerprintInitListener(activity, config, finishListener));
    }

    @Deprecated
    public static void init(Activity activity, ReunionConfig config, int adMediaId) {
        init(activity, config);
    }

    /**
     * AdTrackManager.onApplicationCreate runs before initApplication, and plugins are registered
     * even if initApplication only logged a failure; only a null application stops the method
     * early.
     */
    public static void init(Application application, String resPackageName) {
        if (application == null) {
            ReunionLog.error("application init fail, application is null !");
            return;
        }
        ReunionLog.i("application init start!");
        AdTrackManager.getInstance().onApplicationCreate(application);
        initApplication(application, resPackageName);
        ReunionLog.i("application init finish!");
        //插件初始化
        PluginRegistry.registerPlugins();
    }

    private static void initOrionAndReports() {
        // Runs after both init success and failure. Order: app start, device activation, an
        // onCreate event, queued Orion events, queued custom events from reportEventCustom, then
        // ConfigApplier.applyConfig.
        OrionHelper.reportAppStart();
        //上报激活
        ReportHelper.reportDeviceActivate();
        //上报onCreate
        ReportHelper.reportEventWithCurrentTime("onCreate", null);
        //PendingEvent 处理
        if (OrionHelper.hasPendingEvents()) {
            OrionHelper.reportPendingEvents();
        }
        if (RoleEventReporter.hasPendingEvents()) {
            RoleEventReporter.flushPending();
        }
        ConfigApplier.applyConfig();
    }

    /**
     * 渠道回调监听初始化
     */
    private static void initChannelInitListener(final Activity activity) {
        // Both callbacks ignore results that arrive after sdkInited is true. onFailed ends init
        // through notifyInitFail; onSuccess moves on to ad init, which always ends in
        // notifyInitSuccess.
        channelInitListener = new ChannelInitListener() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                ReunionLog.error(String.format("ChannelSDKInit fail, errorCode : %d, errorMsg : %s", errorCode, errorMsg));
                if (isSdkInited()) {
                    ReunionLog.warn("gaia sdk has inited !");
                    return;
                }
                notifyInitFail();
            }

            @Override
            public void onSuccess() {
                ReunionLog.debug("ChannelSDKInit success !");
                if (isSdkInited()) {
                    ReunionLog.warn("gaia sdk has inited !");
                    return;
                }
                //广告sdk初始化
                initAdSdk(activity);
            }
        };
    }

    //======================================通知cp相关================================================================
    @BridgeMethod(funName = "bindCpUser")
    @Deprecated
    public static void bindCpUser(Activity activity, ReunionBindCpUserListener bindCpUserListener, int cpChannelId,
                                  String cpUserToken) {
        // Older signature; forwards with null expandData, so the adapter receives null params.
        bindCpUser(activity, bindCpUserListener, cpChannelId, cpUserToken, null);
    }

    public static void bindCpUser(Activity activity, ReunionBindCpUserListener bindCpUserListener, int cpChannelId,
                                  String cpUserToken, String expandData) {
        // Every validation failure here is only logged; bindCpUserListener is never called on
        // those paths.
        if (!ReunionSDK.checkSdkInited("bindCpUser")) {
            return;
        }
        if (activity == null) {
            ReunionLog.error("bindCpUser fail, activity is null!");
            return;
        }
        if (bindCpUserListener == null) {
            ReunionLog.error("bindCpUser fail, bindCpUserListener is null!");
            return;
        }
        // cpChannelId must be greater than 0; a value of 0 or below stops the call with a log
        // line.
        if (cpChannelId <= 0) {
            ReunionLog.error("bindCpUser fail, cpUserId can not be less than or equal to 0!");
            return;
        }
        if (CommonUtil.isBlank(cpUserToken)) {
            ReunionLog.error("bindCpUser fail, cpUserToken can not be null!");
            return;
        }
        // params stays null unless expandData is non-blank, in which case it becomes a JSON object
        // with a single expandData key.
        JSONObject params = null;
        if (!CommonUtil.isBlank(expandData)) {
            try {
                params = new JSONObject();
                params.put("expandData", expandData);
            } catch (JSONException e) {
                ReunionLog.printStackTrace(e);
            }
        }
        adapterFactory.adtUser().bindCpUser(activity, bindCpUserListener, cpChannelId, cpUserToken, params);
    }

    @Deprecated
    public static void bindMobile(Activity activity, ReunionBindMobileListener bindMobileListener) {
        // Precondition failures are logged only. Inside the try, a missing auth record shows a
        // toast, a record that already has a mobile number succeeds at once with that number
        // without calling the adapter, and otherwise the adapter runs the bind flow.
        if (!ReunionSDK.checkSdkInited("bindMobile")) {
            return;
        }
        if (activity == null) {
            ReunionLog.error("login error! activity is null.");
            return;
        }
        if (bindMobileListener == null) {
            ReunionLog.error("login error! reunionBindMobileListener is null.");
            return;
        }
        try {
            UserAuthInfo authInfo = UserAuthHelper.getUserAuthInfo();
            if (authInfo == null) {
                ToastHelper.show(activity, RViewHelper.getStringIdByName("rn_login_tips_need_login"));
                return;
            }
            if (!CommonUtil.isBlank(authInfo.getMobile())) {
                //用户已经是绑定手机号用户
                JSONObject result = new JSONObject();
                result.put("mobile", authInfo.getMobile());
                bindMobileListener.onSuccess(result);
                return;
            }
            //登录后进行手机号绑定
            adapterFactory.adtUser().bindMobile(activity, new ReunionBindMobileListener() {
                @Override
                public void onFailed(String error) {
                    bindMobileListener.onFailed(error);
                }

                @Override
                public void onSuccess(JSONObject result) {
                    // The stored auth record is updated with the mobile from the result before the
                    // caller is told, so a later bindMobile call takes the early-success path.
                    UserAuthHelper.updateMobile(result.optString("mobile"));
                    bindMobileListener.onSuccess(result);
                }
            });
        } catch (Exception e) {
            ReunionLog.printStackTrace(e);
            // Any exception thrown while starting the flow becomes a failure carrying a localized
            // message looked up by resource name.
            bindMobileListener.onFailed(activity.getResources().getString(RViewHelper.getStringIdByName("rn_msg_error_open_failed")));
        }
    }

    //===============================================TAPTAP相关===============================================================
    public static void bindTapAppAccount(Activity activity, ReunionBindTapAccountListener listener) {
        TapTapHelper.bindTapAccount(activity, listener);
    }

    //===============================================角色化业务上报=============================================================
    private static ReunionGameRoleListener gameRoleListenerFor(final String listenerEvent) {
        // Fallback listener for role reports: it only logs success or failure, tagged with
        // listenerEvent, and notifies nobody.
        return new ReunionGameRoleListener() {
            @Override
            public void onFailed(String error) {
                ReunionLog.debug(String.format("report event of ReunionGameRole fail, event\uff1a %s, errorMsg : %s", listenerEvent, error));
            }

            @Override
            public void onSuccess() {
                ReunionLog.debug(String.format("report event of ReunionGameRole sucess, event\uff1a %s", listenerEvent));
            }
        };
    }

    private static void notifyInitFail() {
        // sdkInited stays false and sdkInitProceed is cleared, so init(Activity, ReunionConfig)
        // can be called again. sdkInitListener still gets onFinish; only the INIT_FAIL callback
        // code distinguishes the failure.
        sdkInitProceed = false;
        ReunionLog.error("ReunionSDK has init fail!");
        if (sdkInitListener != null) {
            sdkInitListener.onFinish();
            CallbackHolder.callback.onComplete(ResultCode2.INIT_FAIL.getCode());
        }
        //触发 OrionHelper dispatchEvent 时机
        initOrionAndReports();
    }

    private static void initAdSdk(final Activity activity) {
        // Branch choice: the GroMore adapter is used only when it exists and both the GroMore app
        // id and name are non-blank; otherwise the channel ad adapter if present; otherwise init
        // succeeds immediately. Every branch ends in notifyInitSuccess, even when the ad SDK
        // reports failure, which is recorded only as an AdInitFail event.
        if (AdapterHelper.getGroMoreAdapter() != null && CommonUtil.isNoneBlank(AppInfoHelper.getAppInfo().getGroMoreAppId(), AppInfoHelper.getAppInfo().getGetGroMoreAppName())) {
            ReunionLog.debug("groMore's AdSdk is init start.");
            JSONObject params = new JSONObject();
            List<String> rewardAdIds = AppInfoHelper.getRewardAdIds();
            // This is where IDs from initPreloadRewardAdIds are read, which is why that method
            // refuses to run once init has started. An empty list leaves params without the
            // rewardAdIds key.
            if (!rewardAdIds.isEmpty()) {
                try {
                    params.put("rewardAdIds", rewardAdIds);
                } catch (JSONException e) {
                    ReunionLog.printStackTrace(e);
                }
            }
            AdapterHelper.getGroMoreAdapter().init(activity, AppInfoHelper.getAppInfo().getGroMoreAppId(), AppInfoHelper.getAppInfo().getGetGroMoreAppName(), params, new AdInitListener() {
                @Override
                public void onFail(int errorCode, String errorMsg) {
                    ReunionLog.error(String.format(Locale.getDefault(), "Gromore's AdSdk activity init fail, please check params, errorCode : %d,  errorMsg : %s!", errorCode, errorMsg));
                    OrionHelper.reportFailEvent("AdInitFail", 0, String.format(Locale.getDefault(), "errorCode : %d, errorMsg : %s", errorCode, errorMsg));
                    notifyInitSuccess();
                }

                @Override
                public void onSuccess() {
                    ReunionLog.debug("Gromore's AdSdk activity init success !");
                    OrionHelper.reportEvent("AdInitSuccess");
                    notifyInitSuccess();
                }
            });
        } else if (AdapterHelper.getAdAdapter() != null) {
            ReunionLog.debug("channel's AdSdk is init start.");
            // The channel ad adapter receives the reward ID list directly and null in place of the
            // app name.
            AdapterHelper.getAdAdapter().init(activity, AppInfoHelper.getRewardAdIds(), null, new AdInitListener() {
                @Override
                public void onFail(int errorCode, String errorMsg) {
                    ReunionLog.error(String.format(Locale.getDefault(), "channel's AdSdk activity init fail, please check params, errorCode : %d,  errorMsg : %s!", errorCode, errorMsg));
                    OrionHelper.reportFailEvent("AdInitFail", 0, String.format(Locale.getDefault(), "errorCode : %d, errorMsg : %s", errorCode, errorMsg));
                    notifyInitSuccess();
                }

                @Override
                public void onSuccess() {
                    ReunionLog.debug("channel's AdSdk activity init success !");
                    OrionHelper.reportEvent("AdInitSuccess");
                    notifyInitSuccess();
                }
            });
        } else {
            ReunionLog.warn("AdSdk is not exists.");
            notifyInitSuccess();
        }
    }

    //====================================功能调用相关=====================================================================
    public static void callFunction(Activity activity, FuncType funcType) {
        // Rejects calls before init and with a null activity. Then ordinal ranges apply:
        // REGISTER_ACCOUNT and every FuncType declared after it are refused here (register sends
        // REGISTER_ACCOUNT to the adapter directly), and DEL_ACCOUNT and every type declared
        // before it need a logged-in user.
        if (!checkSdkInited(String.format("callFunction(%d)", funcType.ordinal()))) {
            return;
        }
        if (activity == null) {
            ReunionLog.error("callFunction fail, activity can not be null!");
            return;
        }
        if (funcType.ordinal() >= FuncType.REGISTER_ACCOUNT.ordinal()) {
            ReunionLog.error(String.format("callFunction fail, funcType is not support, ordinal : %d !", funcType.ordinal()));
            return;
        }
        if (funcType.ordinal() <= FuncType.DEL_ACCOUNT.ordinal()) {
            if (!UserAuthHelper.checkLogin()) {
                ReunionLog.error(String.format("callFunction fail, user has not login, please login first, ordinal : %d !", funcType.ordinal()));
                return;
            }
        }
        // CANCEL_VERIFY_ID_CHECK also lifts the pay amount limit locally before the adapter sees
        // the call; cancelVerifyIdCheck is a different path that changes login verification
        // instead.
        if (FuncType.CANCEL_VERIFY_ID_CHECK == funcType) {
            //取消实名限额校验
            PayHelper.cancelPayAmountLimit();
        }
        adapterFactory.adtUser().callFunction(activity, funcType);
    }

    /**
     * 插件调用HOST SDK
     */
    public static void callFunction(String hostApiName, String pluginIdSrc, JSONObject params) {
        //JSON参数传递
        PluginInvoker.instance.callForJson(hostApiName, pluginIdSrc, params);
    }

    /**
     * Plugin-to-host bridge overloads; they differ only in how parameters are passed and forward
     * straight to PluginInvoker.instance without any init or null checks here.
     */
    public static void callFunction(String hostApiName, String pluginIdSrc, LinkedHashMap<String, String> params) {
        //MAP参数传递
        PluginInvoker.instance.callForMap(hostApiName, pluginIdSrc, params);
    }

    public static void callFunction(String hostApiName, String pluginIdSrc, String... params) {
        //字符串数组参数传递
        PluginInvoker.instance.callForStrings(hostApiName, pluginIdSrc, params);
    }

    public static void callFunction(String hostApiName, String pluginIdSrc, Class[] paramTypes, Object... params) {
        //Class[] 类型 + 对象参数传递
        PluginInvoker.instance.callWithArgs(hostApiName, pluginIdSrc, paramTypes, params);
    }

    /**
     * 插件调用HOST SDK，带返回值
     */
    public static Object callFunctionWithResult(String hostApiName, String pluginIdSrc, Class[] paramTypes, Object... params) {
        //对象参数传递，返回结果Object
        Object result = PluginInvoker.instance.invokeObject(hostApiName, pluginIdSrc, paramTypes, params);
        // The invoker's result is returned unchanged, including null.
        return result;
    }

    public static String callFunctionWithResult(String hostApiName, String pluginIdSrc, String... params) {
        //字符串数组参数传递，返回String结果
        String result = PluginInvoker.instance.invokeStringsForString(hostApiName, pluginIdSrc, params);
        // Same as the Object variant above, but parameters and result are strings.
        return result;
    }


    /**
     * 取消实名认证限额
     */
    public static void cancelVerifyIdCheck() {
        // Affects login-time verification through LoginHelper; the pay-side limit is lifted
        // separately by callFunction with CANCEL_VERIFY_ID_CHECK.
        LoginHelper.disableVerifyIdAtLogin();
    }

    /**
     * 校验支付类型
     */
    @BridgeMethod(funName = "checkIfSupportPayType")
    public static boolean checkIfSupportPayType(Activity activity, int payType) {
        // Returns false before init. An unknown code (for which checkPayType gives null) or
        // DEFAULT is rejected, then a null activity; only a known non-default type with an
        // activity reaches PayHelper. Every rejection is logged and returns false.
        if (!checkSdkInited("checkIfSupportPayType")) {
            return false;
        }
        String errorMsg;
        PayType type = PayType.checkPayType(payType);
        if (type == null || PayType.DEFAULT == type) {
            errorMsg = String.format("checkIfSupportPayType false, payType : %d", payType);
        } else if (activity == null) {
            errorMsg = String.format("checkIfSupportPayType false, param's activity can not be null, payType : %d", payType);
        } else {
            return PayHelper.isPayTypeSupported(activity, payType);
        }
        ReunionLog.error(errorMsg);
        return false;
    }

    /**
     * 检查当前手机设备是否开通所需的控制权限
     */
    @Deprecated
    public static void checkPermission(Activity activity, final ReunionPermissionListener listener) {
        // No init check. hasAgreed is chosen when PermissionHelper's flag is set or when
        // checkPrivacy has already found a stored agreement in this process; otherwise onAgree is
        // called directly, with no dialog shown and nothing sent to CallbackHolder.
        PrefsStore.init(activity);
        if (PermissionHelper.isPermissionFlagSet() || privacyAgreed) {
            listener.hasAgreed();
        } else {
            listener.onAgree();
        }
    }

    /**
     * 校验合规隐私标识位,用于控制打开渠道隐私
     */
    @BridgeMethod(funName = "checkPrivacy")
    public static void checkPrivacy(Activity activity, final CheckPrivacyListener listener) {
        // A stored agreement short-circuits to hasAgreed and also sets privacyAgreed for
        // checkPermission. Otherwise the channel's privacy flow runs; agreeing is persisted
        // through ConfigApplier.agreePrivacy before the caller hears about it, while refusing is
        // not stored, so the next call shows the flow again.
        PrefsStore.init(activity);
        if (ConfigApplier.isPrivacyAgreed()) {
            privacyAgreed = true;
            listener.hasAgreed();
            CallbackHolder.callback.onComplete(ResultCode2.USER_HAS_AGREED.getCode());
        } else {
            adapterFactory.adtUser().privacy(activity, new ReunionPrivacyListener() {
                @Override
                public void onAgree() {
                    ConfigApplier.agreePrivacy();
                    listener.onAgree();
                    CallbackHolder.callback.onComplete(ResultCode2.USER_ON_AGREE.getCode());
                }

                @Override
                public void onRefuse() {
                    listener.onRefuse();
                    CallbackHolder.callback.onComplete(ResultCode2.USER_ON_REFUSE.getCode());
                }
            });
        }
    }

    /**
     * 查询隐私协议是否同意
     */
    @BridgeMethod(funName = "checkPrivacyFlag")
    public static boolean checkPrivacyFlag() {
        // Reads the same stored agreement that checkPrivacy consults; no dialog is shown.
        return ConfigApplier.isPrivacyAgreed();
    }

    //===============登录相关=================================================================================================

    /**
     * 登录并上报注册、登录事件
     */
    public static void clientLogin(final Activity activity, final ReunionLoginListener reunionLoginListener) {
        // Wraps the caller's listener so each result is also sent to CallbackHolder, and on
        // success also sends register and login events. login then stores the wrapper as
        // reunionLoginListener, so later re-login paths reuse the wrapper, not the raw listener.
        if (!checkSdkInited("clientLogin")) {
            return;
        }
        if (activity == null) {
            ReunionLog.error("clientLogin fail, activity is null!");
            return;
        }
        if (reunionLoginListener == null) {
            ReunionLog.error("clientLogin fail, reunionLoginListener is null!");
            return;
        }
        ReunionLoginListener listener = new ReunionLoginListener() {
            @Override
            public void onAddictLimit(AddictLimitType type) {
                reunionLoginListener.onAddictLimit(type);
                CallbackHolder.callback.onComplete(ResultCode2.LOGIN_ADDICT_LIMIT.getCode());
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                reunionLoginListener.onFailed(errorCode, errorMsg);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("errorCode", errorCode).put("errorMsg", errorMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CallbackHolder.callback.onComplete(ResultCode2.LOGIN_FAIL.getCode(), jsonObject.toString());
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                reunionLoginListener.onSuccess(jsonObject);
                //REGISTER、LOGIN事件用户ID
                final int currentUserId = UserAuthHelper.getUserId();
                // authType 1 counts as a first login, so a register event is sent before the login
                // event. Both events use the user ID read after the caller's onSuccess has already
                // run.
                if (1 == UserAuthHelper.getUserAuthInfo().getAuthType()) {
                    //第一次登录用户才是注册用户
                    reportEventRegister(currentUserId, UserAuthHelper.getUserOpenId(), System.currentTimeMillis(), null);
                }
                reportEventLogin(currentUserId, UserAuthHelper.getUserOpenId(), System.currentTimeMillis(), null);
                CallbackHolder.callback.onComplete(ResultCode2.LOGIN_SUCCESS.getCode(), jsonObject.toString());
            }
        };
        login(activity, listener);
    }

    @BridgeMethod(funName = "clientPay")
    public static void clientPay(Activity activity, ReunionPayListener reunionPayListener, int amount, String productId,
                                 String productName, String productType, String subject, String body, JSONObject ext) {
        // Checks run in order: init, activity, listener, amount greater than 0, productId,
        // productName, productType, then connectivity. A failed check logs and calls the
        // listener's onError; a null listener reaches failPay as null and is only logged.
        if (!ReunionSDK.checkSdkInited("clientPay")) {
            return;
        }
        if (activity == null) {
            failPay("activity can not be null!", reunionPayListener);
            return;
        }
        if (reunionPayListener == null) {
            failPay("reunionPayListener can not be null!", reunionPayListener);
            return;
        }
        if (amount <= 0) {
            failPay("amount(支付金额) 异常!", reunionPayListener);
            return;
        }
        if (CommonUtil.isBlank(productId)) {
            failPay("productId can not be null!", reunionPayListener);
            return;
        }
        if (CommonUtil.isBlank(productName)) {
            failPay("productName can not be null!", reunionPayListener);
            return;
        }
        if (TextUtils.isEmpty(productType)) {
            failPay("productType can not be null!", reunionPayListener);
            return;
        }
        // The connectivity failure goes straight to onError without the "pay fail" prefix that
        // failPay adds.
        if (!NetworkHelper2.isWifiOrCellular(activity)) {
            reunionPayListener.onError("网络异常,请稍后重试 !");
            return;
        }
        // Unlike pay, no order number, notify URL or cpUserId are supplied; the order is built for
        // the logged-in user by PayHelper.
        PayHelper.payWithCurrentUser(activity, reunionPayListener, amount, productId, productName, productType, subject, body, ext);
    }

    public static IAdapterFactory getAdapterFactory() {
        return adapterFactory;
    }

    /**
     * 初始化检查包和灰度标识
     */
    private static void initCheckAndGrayMode(String pkgId) {
        // Wraps the package id in a request message and sends it. Both outcomes set OrionData's
        // check flag, report the gray/check result and initialise AdTrackManager's Orion part;
        // only success replaces the flags and triggers the start-up addiction handling.
        PackageIdMessage requestMessage = new PackageIdMessage(pkgId);
        RequestMessage reunionRequestMessage = new RequestMessage();
        reunionRequestMessage.setFuncMsg(requestMessage);
        RequestSender.send(reunionRequestMessage, new RequestListener() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                // On failure the flags keep their current values, 1 and 0 on a first run, and the
                // error message goes into the report.
                OrionData.setIfCheck(checkFlag);
                ReunionLog.i("initCheckAndGrayMode fail, isGrayFlag : " + grayFlag + ", isCheckFlag : " + checkFlag);
                OrionHelper.reportGrayCheckResult(grayFlag, checkFlag, errorMsg);
                AdTrackManager.getInstance().initOrion(grayFlag, checkFlag);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(IResponse response) {
                // The response is cast without a type check, so the request sender must deliver a
                // GrayCheckResponse for this message.
                GrayCheckResponse grayCheckResponse = (GrayCheckResponse) response;
                grayFlag = grayCheckResponse.getIfGray();
                checkFlag = grayCheckResponse.getIfCheck();
                OrionData.setIfCheck(checkFlag);
                ReunionLog.i("initCheckAndGrayMode success, isGrayFlag : " + grayFlag + ", isCheckFlag : " + checkFlag);
                OrionHelper.reportGrayCheckResult(grayFlag, checkFlag, "");
                AdTrackManager.getInstance().initOrion(grayFlag, checkFlag);
                MediaCallbackHelper.handleAppStartAddiction();
            }
        });
    }

    /**
     * 删除账号接口
     */
    @BridgeMethod(funName = "deleteUser")
    public static void deleteUser(Activity activity, ReunionListener listener) {
        // Only init and the listener are checked here; activity is passed to DeleteUserHelper as
        // given, including null.
        if (!ReunionSDK.checkSdkInited("deleteUser")) {
            return;
        }
        if (listener == null) {
            ReunionLog.error("deleteUser fail, deleteUserListener is null!");
            return;
        }
        DeleteUserHelper.deleteUser(activity, listener);
    }

    public static ReunionOrderListener getPayOrderListener() {
        return PayHelper.getOrderListener();
    }

    /**
     * 是否开启渠道初始化的回调监听，当需要获取渠道初始化是否成功时调用
     */
    public static void enableChannelSdkInitListen() {
        // Must be called before initActivityStage reads the flag during init; once set it is never
        // cleared in this class.
        channelSdkInitListenEnabled = true;
    }

    public static void exchangeAccount(Activity activity, final ReunionExchangeAccountListener listener) {
        // The null activity and listener messages say logout but belong to this method. Both are
        // logged only and no callback is made.
        if (!ReunionSDK.checkSdkInited("exchangeAccount")) {
            return;
        }
        if (activity == null) {
            ReunionLog.error("logout fail, activity is null!");
            return;
        }
        if (listener == null) {
            ReunionLog.error("logout fail, exchangeAccountListener is null!");
            return;
        }
        // The wrapper is stored before EXCHANGE_ACCOUNT is dispatched, so it is in place for
        // anything reading getChannelExchangeAccountListener during that call. Cancel and success
        // both notify the caller first, then, if a user is logged in, clear the stored login and
        // report a logout with an empty JSON object.
        channelExchangeAccountListener = new ReunionExchangeAccountListener() {
            @Override
            public void onCancel() {
                listener.onCancel();
                if (UserAuthHelper.checkLogin()) {
                    UserAuthHelper.clearUserAuthInfo();
                    //AdTrackSdk登出上报
                    final JSONObject event = new JSONObject();
                    AdTrackManager.getInstance().reportLogoutEvent(System.currentTimeMillis(), event);
                }
            }

            @Override
            public void onFailed(String error) {
                listener.onFailed(error);
            }

            @Override
            public void onSuccess() {
                listener.onSuccess();
                if (UserAuthHelper.checkLogin()) {
                    UserAuthHelper.clearUserAuthInfo();
                    //AdTrackSdk登出上报
                    final JSONObject event = new JSONObject();
                    AdTrackManager.getInstance().reportLogoutEvent(System.currentTimeMillis(), event);
                }
            }
        };
        adapterFactory.adtUser().callFunction(activity, FuncType.EXCHANGE_ACCOUNT);
    }

    /**
     * 退出游戏接口
     */
    @BridgeMethod(funName = "exitGame")
    public static void exitGame(Activity activity, ReunionExitGameListener listener) {
        // All checks log only; the listener is passed to the channel adapter unwrapped, so no exit
        // result reaches CallbackHolder from here.
        if (!ReunionSDK.checkSdkInited("exitGame")) {
            return;
        }
        if (activity == null) {
            ReunionLog.error("exitGame fail, activity is null!");
            return;
        }
        if (listener == null) {
            ReunionLog.error("exitGame fail, exitGameListener is null!");
            return;
        }

        adapterFactory.adtUser().exitGame(activity, listener);
    }

    /**
     * 获取绑定手机号监听
     */
    public static ReunionCommonListener getBindMobileListener() {
        return bindMobileListener;
    }

    /**
     * 提供按钮供用户跳转关注官方微博账号
     *
     * @param wbUid 微博uid
     */
    @BridgeMethod(funName = "followWbAccount")
    public static void followWbAccount(Activity activity, ReunionWbFollowListener listener, String wbUid) {
        if (!ReunionSDK.checkSdkInited("followWbAccount")) {
            return;
        }
        if (activity == null) {
            ReunionLog.error("followWbAccount fail, activity can not be null!");
            return;
        }
        if (listener == null) {
            ReunionLog.error("followWbAccount fail, wbFollowListener can not be null!");
            return;
        }
        // Listener and uid are parked in static fields before dispatch; each call overwrites the
        // values from the previous one.
        wbFollowListener = listener;
        targetWbUid = wbUid;
        adapterFactory.adtUser().callFunction(activity, FuncType.FOLLOW_WB_ACCOUNT);
    }

    public static ReunionSwitchAccountListener getSwitchListener() {
        return switchAccountListener;
    }

    public static Context getActivityContext() {
        return activityContext;
    }

    @Deprecated
    @BridgeMethod(funName = "getAdMediaId")
    public static int getAdMediaId() {
        // Delegates to GaiaConfig; the adMediaId passed to the deprecated init overload is ignored
        // there and is not stored by this class.
        return GaiaConfig.getAdMediaId();
    }

    public static List<TapAchievementBean> getAllAchievementList() {
        return TapTapHelper.fetchLocalAllAchievements();
    }

    @BridgeMethod(funName = "getAppOrientation")
    public static Orientation getAppOrientation() {
        // Maps the stored integer orientation back to the Orientation enum through
        // Orientation.getValue.
        return Orientation.getValue(AppInfoHelper.getScreenOrientation());
    }

    public static boolean getBindTapAccountStatus() {
        return TapTapHelper.queryBindTapAccountStatus();
    }

    public static ReunionExchangeAccountListener getChannelExchangeAccountListener() {
        return channelExchangeAccountListener;
    }

    public static ChannelInitListener getChannelInitListener() {
        return channelInitListener;
    }

    public static ChannelLoginListener getChannelLoginListener() {
        return channelLoginListener;
    }

    /**
     * 获取设备唯一ID
     */
    @BridgeMethod(funName = "getClientId")
    public static String getClientId() {
        // Returns null before init, with a log line, instead of asking AdTrackManager.
        if (!checkSdkInited("getClientId")) {
            return null;
        }
        return AdTrackManager.getInstance().getClientId();
    }

    /**
     * 获取设备ID
     */
    @BridgeMethod(funName = "getDeviceId")
    public static String getDeviceId() {
        return BaseInfoHelper.getDeviceId();
    }

    /**
     * 获取模拟器状态
     */
    @BridgeMethod(funName = "getEmulator")
    public static int getEmulator() {
        return EmulatorDetectHelper.detectEmulator();
    }

    public static String getJoinQqGroupKey() {
        return joinQqGroupKey;
    }

    public static FlagListener getJoinQqGroupListener() {
        return joinQqGroupListener;
    }

    /**
     * 获取用户上次成功支付方式
     */
    @BridgeMethod(funName = "getLatestSuccessPayType")
    public static PayType getLatestSuccessPayType() {
        // Returns null before init, and also when the stored type maps to DEFAULT, so callers see
        // null both when there is no known success and before init.
        if (!checkSdkInited("getLatestSuccessPayType")) {
            return null;
        }
        PayType payType = PayType.checkPayType(PayInfoHelper.getLatestSuccessPayType());
        if (PayType.DEFAULT == payType) {
            return null;
        }
        return payType;
    }

    public static Activity getLoginActivity() {
        return loginActivity;
    }

    @Deprecated
    @BridgeMethod(funName = "getMediaChannel")
    public static String getMediaChannel(Context context) {
        return "";
    }

    @BridgeMethod(funName = "getOaid")
    public static String getOaid() {
        if (!checkSdkInited("getOaid")) {
            return null;
        }
        return AdTrackManager.getInstance().getOaid();
    }

    @BridgeMethod(funName = "getPrivacyConfig")
    public static JSONObject getPrivacyConfig() {
        return AppInfoHelper.getAppConfig();
    }

    /**
     * 获取产品信息
     */
    @BridgeMethod(funName = "getProductInfo")
    public static void getProductInfo(String productNo, QueryProductListener queryProductListener) {
        // The if-else chain picks the first problem: a null listener is reported before a blank
        // productNo. Neither case calls the listener; both are logged only.
        if (!checkSdkInited("getProductInfo")) {
            return;
        }
        String errorMsg;
        if (queryProductListener == null) {
            errorMsg = "getProductInfo fail, listener can not be null !";
        } else if (CommonUtil.isBlank(productNo)) {
            errorMsg = "getProductInfo fail, productId can not be null !";
        }else {
            PayHelper.queryProductInfo(productNo, queryProductListener);
            return;
        }
        ReunionLog.error(errorMsg);
    }

    @BridgeMethod(funName = "getProductPurchaseRecord")
    public static void getProductPurchaseRecord(String productNo, QueryPurchaseRecordListener queryPurchaseRecordListener) {
        // Only the not-logged-in case tells the listener, through onError; the earlier checks log
        // and return silently.
        if (!ReunionSDK.checkSdkInited("getProductPurchaseRecord")) {
            return;
        }
        if (queryPurchaseRecordListener == null) {
            ReunionLog.error("getProductPurchaseRecord fail, listener can not be null !");
            return;
        }
        if (CommonUtil.isBlank(productNo)) {
            ReunionLog.error("getProductPurchaseRecord fail, productId can not be null !");
            return;
        }
        if (!UserAuthHelper.checkLogin()) {
            ReunionLog.error("getProductPurchaseRecord fail, please first login!");
            queryPurchaseRecordListener.onError("您还未登录，请登录后操作");
            return;
        }
        PayHelper.queryPurchaseRecord(productNo, queryPurchaseRecordListener);
    }

    public static ReunionLoginListener getReunionLoginListener() {
        return reunionLoginListener;
    }

    public static ReunionSwitchAccountListener getSwitchAccountListener() {
        return switchAccountListener;
    }

    public static String getTargetWbUid() {
        return targetWbUid;
    }

    public static List<TapAchievementBean> getUserAchievementList() {
        return TapTapHelper.fetchLocalUserAchievements();
    }

    @BridgeMethod(funName = "getUserExtraInfo")
    public static void getUserExtraInfo(Activity activity, final ReunionUserExtraListener userExtraListener) {
        // Before init, a null activity or a null listener are logged only. A user who is not
        // logged in gets onFailed and a GET_EXTRA_INFO_FAIL code without any adapter call.
        if (!ReunionSDK.checkSdkInited("getUserExtraInfo")) {
            return;
        }
        if (activity == null) {
            ReunionLog.error("getUserExtraInfo fail, activity is null!");
            return;
        }
        if (userExtraListener == null) {
            ReunionLog.error("getUserExtraInfo fail, userExtraListener is null!");
            return;
        }
        if (!UserAuthHelper.checkLogin()) {
            ReunionLog.warn("getUserExtraInfo fail, user has not login!");
            userExtraListener.onFailed("用户未登录");
            JSONObject json = new JSONObject();
            try {
                json.put("errorMsg", "用户未登录");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            CallbackHolder.callback.onComplete(ResultCode2.GET_EXTRA_INFO_FAIL.getCode(), json.toString());
        } else {
            adapterFactory.adtUser().getUserExtraInfo(activity, new ChannelUserExtraListener() {
                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    // Any error other than ACCOUNT_NEED_LOGIN is formatted as message followed by
                    // the code in brackets: errorMsg "timeout" with errorCode 504 gives
                    // "timeout[504]".
                    if (errorCode != RequestResultCode.ACCOUNT_NEED_LOGIN.getCode()) {
                        userExtraListener.onFailed(String.format("%s[%s]", errorMsg, errorCode));
                        JSONObject json = new JSONObject();
                        try {
                            json.put("errorMsg", String.format("%s[%s]", errorMsg, errorCode));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        CallbackHolder.callback.onComplete(ResultCode2.GET_EXTRA_INFO_FAIL.getCode(), json.toString());
                        return;
                    }
                    //do switch或者重新登录
                    ReunionSwitchAccountListener mSwitchListener = switchAccountListener;
                    if (mSwitchListener == null) {
                        //默认login
                        login(loginActivity, reunionLoginListener);
                    } else {
                        mSwitchListener.onSwitch(new ReunionGameQuitListener() {
                            @Override
                            public void onQuit() {
                                login(loginActivity, reunionLoginListener);
                            }
                        });
                        CallbackHolder.callback.onComplete(ResultCode2.SWITCH_ACCOUNT.getCode());
                    }
                }

                @Override
                public void onSuccess(UserExtraInfo extraInfo) {
                    userExtraListener.onSuccess(extraInfo);
                    CallbackHolder.callback.onComplete(ResultCode2.GET_EXTRA_INFO_SUCCESS.getCode(), extraInfo.toString());
                }
            });
        }
    }

    public static ReunionWbFollowListener getWbFollowListener() {
        return wbFollowListener;
    }

    public static void growSteps(String achievementId, int stepNum) {
        TapTapHelper.growAchievementSteps(achievementId, stepNum);
    }

    /**
     * 初始化渠道登录回调
     */
    public static void initChannelLoginListener() {
        // Depends on login, register or getUserExtraInfo's re-login having stored loginActivity
        // and reunionLoginListener; without them no listener is built and channelLoginListener
        // keeps its previous value.
        if (getLoginActivity() == null || getReunionLoginListener() == null) {
            ReunionLog.error("initChannelLoginListener fail, loginListener or channelLoginListener is null!");
            return;
        }
        //渠道登录回调监听
        channelLoginListener = new ChannelLoginListener() {
            @Override
            public void onAddictLimit(AddictLimitType type) {
                getReunionLoginListener().onAddictLimit(type);
                CallbackHolder.callback.onComplete(ResultCode2.LOGIN_ADDICT_LIMIT.getCode());
            }

            @Override
            public void onFailed(int code, String error) {
                // ACCOUNT_NEED_LOGIN restarts login with the saved activity and listener instead
                // of reporting failure; any other code is passed on as a failure and sent to
                // CallbackHolder.
                if (code == RequestResultCode.ACCOUNT_NEED_LOGIN.getCode()) {
                    //do login;
                    login(getLoginActivity(), getReunionLoginListener());
                    return;
                }
                getReunionLoginListener().onFailed(code, error);
                JSONObject json = new JSONObject();
                try {
                    json.put("errorCode", code).put("errorMsg", error);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CallbackHolder.callback.onComplete(ResultCode2.LOGIN_FAIL.getCode(), json.toString());
            }

            @Override
            public void onSuccess(int authCodeType, final String channelResult) {
                try {
                    // A non-positive authCodeType or an empty result ends the call silently: the
                    // caller's listener receives nothing.
                    if (authCodeType <= 0 || TextUtils.isEmpty(channelResult)) {
                        return;
                    }
                    JSONObject resultJson = new JSONObject(channelResult);
                    int hasAuthCode = resultJson.optInt("hasAuthCode", 0);
                    //AuthCode管控逻辑
                    if (1 == authCodeType || hasAuthCode != 0) {
                        JSONObject params = new JSONObject().put("authCode", resultJson.optString("authCode"))
                                .put("openId", UserAuthHelper.getUserOpenId());
                        getReunionLoginListener().onSuccess(params);
                        CallbackHolder.callback.onComplete(ResultCode2.LOGIN_SUCCESS.getCode(), params.toString());
                        return;
                    }
                    int hasAuth = resultJson.optInt("hasAuth", 0);
                    if (1 == hasAuth) {
                        LoginHelper.quickLogin(getReunionLoginListener());
                        return;
                    }
                    LoginHelper.thirdPartyLogin(resultJson, getReunionLoginListener());
                } catch (Exception e) {
                    // A parse error or any other exception becomes a failure with code -1 and the
                    // exception message, sent both to the listener and to CallbackHolder.
                    ReunionLog.printStackTrace(e);
                    getReunionLoginListener().onFailed(-1, e.getMessage());
                    JSONObject json = new JSONObject();
                    try {
                        json.put("errorCode", -1)
                                .put("errorMsg", e.getMessage());
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    CallbackHolder.callback.onComplete(ResultCode2.LOGIN_FAIL.getCode(), json.toString());
                }
            }
        };
    }

    /**
     * 自定义支付配置，仅GAIA包支持
     */
    @BridgeMethod(funName = "initCustomAppConfig")
    public static void initCustomAppConfig(List<Integer> payTypeList, int defaultPayType, int payMode, JSONObject ext) {
        // The channel check runs before the init check, so on any other channel the call is
        // refused with a log line even before init.
        if (PlatformChannel.GAIA.getChannelId() != getChannelId()) {
            ReunionLog.error("this package is not support initCustomAppConfig !");
            return;
        }
        if (!checkSdkInited("initCustomAppConfig")) {
            return;
        }
        // A null or empty pay type list is refused; defaultPayType and payMode are stored as
        // given, and ext is not used.
        if (payTypeList == null || payTypeList.size() == 0) {
            ReunionLog.error("initCustomAppConfig fail, payTypelist's size can not be less than or equal to 0 !");
            return;
        }
        AppInfoHelper.setAppInfoCustom(payTypeList, defaultPayType, payMode);
        // The custom values are written into the AppInfo before the adapter is told, with a null
        // activity, to apply them.
        adapterFactory.adtUser().callFunction(null, FuncType.SET_APP_CONFIG_CUSTOM);
    }

    /**
     * 自定义登录配置，仅GAIA包支持
     */
    @BridgeMethod(funName = "initCustomLoginConfig")
    public static void initCustomLoginConfig(List<Integer> loginTypeList, int defaultLoginType, JSONObject ext) {
        // Same channel-then-init order as initCustomAppConfig, but the login type list is not
        // checked for null or empty, and ext is not used.
        if (PlatformChannel.GAIA.getChannelId() != getChannelId()) {
            ReunionLog.error("this package is not support initCustomLoginConfig !");
            return;
        }
        if (!checkSdkInited("initCustomLoginConfig")) {
            return;
        }
        AppInfoHelper.setAppInfoLoginCustom(loginTypeList, defaultLoginType);
        adapterFactory.adtUser().callFunction(null, FuncType.SET_APP_CONFIG_LOGIN_CUSTOM);
    }

    /**
     * 设置预加载激励广告ID，需在SDK初始化前调用
     */
    @BridgeMethod(funName = "initPreloadRewardAdIds")
    public static void initPreloadRewardAdIds(ArrayList<String> rewardAdIds) {
        String errorMsg;
        // Only accepted before init starts: initAdSdk reads these IDs during init, so a call once
        // init is running or done is refused with a log line.
        if (rewardAdIds == null || rewardAdIds.size() == 0) {
            errorMsg = "initPreloadRewardAdIds fail, preloadRewardAdIds can not be null !";
        } else if (isSdkInitProceed()) {
            errorMsg = "initPreloadRewardAdIds fail, sdk init proceed !";
        } else if (isSdkInited()) {
            errorMsg = "initPreloadRewardAdIds fail, sdk has inited !";
        } else {
            AppInfoHelper.initPreloadRewardAdIds(rewardAdIds);
            return;
        }
        ReunionLog.error(errorMsg);
    }

    public static void initSplashImgs(List<Integer> splashImgs) {
        // Stored in SplashImageProvider without any checks; the list is passed as given, including
        // null.
        SplashImageProvider.setSplashImages(splashImgs);
    }

    public static void initSplashVideo(int splashVideo) {
        SplashImageProvider.setSplashVideo(splashVideo);
    }

    public static boolean isApplicationInited() {
        return applicationInited;
    }

    public static boolean isSdkInitProceed() {
        return sdkInitProceed;
    }

    public static boolean isSdkInited() {
        return sdkInited;
    }

    @BridgeMethod(funName = "isTapTapInstalled")
    public static boolean isTapTapInstalled(Activity activity) {
        // Returns false for a null activity; otherwise TapTapHelper decides.
        if (activity == null) {
            ReunionLog.error("check isTapTapInstalled fail, activity can not be null !");
            return false;
        }
        return TapTapHelper.isTapClientInstalled(activity);
    }

    @BridgeMethod(funName = "joinQqGroup")
    public static void joinQqGroup(Activity activity, FlagListener listener, String groupKey) {
        // Same parking pattern as followWbAccount: listener and key are stored, then JOIN_QQ_GROUP
        // is dispatched; groupKey is not checked.
        if (!checkSdkInited("joinQqGroup")) {
            return;
        }
        if (activity == null) {
            ReunionLog.error("joinQqGroup fail, activity can not be null!");
            return;
        }
        if (listener == null) {
            ReunionLog.error("joinQqGroup fail, joinQqGroupListener can not be null!");
            return;
        }
        joinQqGroupListener = listener;
        joinQqGroupKey = groupKey;
        adapterFactory.adtUser().callFunction(activity, FuncType.JOIN_QQ_GROUP);
    }

    @Deprecated
    public static void loadRewardAd(final Activity activity, String funcId, final GaiaLoadRewardAdListener listener) {
        // Needs at least one ad adapter, but does not check sdkInited. All argument failures are
        // logged only and the listener is not called.
        if (AdapterHelper.getAdAdapter() == null && AdapterHelper.getGroMoreAdapter() == null) {
            ReunionLog.error("loadRewardAd fail, current app's config is not support function of rewardAd, please check app's config !");
            return;
        }
        if (activity == null) {
            ReunionLog.error("loadRewardAd fail, activity can not be null !");
            return;
        }
        if (listener == null) {
            ReunionLog.error("loadRewardAd fail, loadRewardAdListener can not be null !");
            return;
        }
        // Resolving the ad ID: a blank funcId falls back to DefaultProvider's value, then the
        // func-to-ad map is consulted. If funcId f1 maps to ad a9, a9 is loaded; an unmapped id x
        // is used as the ad id itself.
        if (CommonUtil.isBlank(funcId)) {
            funcId = DefaultProvider.getDefaultValue();
            ReunionLog.warn(String.format("rewardFuncId is null, would use default funcId : %s !", funcId));
        }
        //funcId to AdId
        if (CommonUtil.isBlank(AppInfoHelper.getRewardAdId(funcId))) {
            ReunionLog.debug(String.format("rewardFuncId(%s) is not exists, this rewardFuncId would be used as rewardAdId !", funcId));
        } else {
            String adId = AppInfoHelper.getRewardAdId(funcId);
            ReunionLog.debug(String.format("rewardFuncId(%s) is exists, this rewardAdId is : %s !", funcId, adId));
            funcId = adId;
        }
        // The load event is reported before the adapter is asked to load, using parameters built
        // from the resolved ad id.
        AdTrackManager.getInstance().reportCustomEvent(AdConstant.AdEvent.AD_LOAD.getAdEvent(), System.currentTimeMillis(), buildRewardAdParams(funcId));
        final String rewardId = funcId;
        // Wrapper used for both adapter types: a null ext is replaced with buildRewardAdParams for
        // the same ad id, the matching event is reported, then the caller is called with that same
        // ext, so the caller never receives null.
        GaiaLoadRewardAdListener loadListener = new GaiaLoadRewardAdListener() {
            @Override
            public void onLoadCached(JSONObject ext) {
                ReunionLog.i("loadRewardAd cached !");
                if (ext == null) {
                    ext = buildRewardAdParams(rewardId);
                }
                AdTrackManager.getInstance().reportCustomEvent(AdConstant.AdEvent.AD_LOAD_CACHE.getAdEvent(), System.currentTimeMillis(), ext);
                listener.onLoadCached(ext);
            }

            @Override
            public void onLoadFail(int errorCode, String errorMsg, JSONObject ext) {
                ReunionLog.error(String.format("loadRewardAd fail, errodCode : %d, errorMsg : %s .", errorCode, errorMsg));
                if (ext == null) {
                    ext = buildRewardAdParams(rewardId);
                }
                try {
                    // On failure a reason type of 0 and a reason string built from the code and
                    // message are added to ext before reporting.
                    ext.put(EventType.toPubEventName("FailReasonType"), 0);
                    ext.put(EventType.toPubEventName("FailReason"), String.format("errorCode : %d, errorMsg : %s", errorCode, errorMsg));
                } catch (JSONException e) {
                    ReunionLog.printStackTrace(e);
                }
                AdTrackManager.getInstance().reportCustomEvent(AdConstant.AdEvent.AD_LOAD_FAIL.getAdEvent(), System.currentTimeMillis(), ext);
                listener.onLoadFail(errorCode, errorMsg, ext);
            }

            @Override
            public void onLoadSuccess(JSONObject ext) {
                ReunionLog.i("loadRewardAd success !");
                if (ext == null) {
                    ext = buildRewardAdParams(rewardId);
                }
                AdTrackManager.getInstance().reportCustomEvent(AdConstant.AdEvent.AD_LOAD_SUCCESS.getAdEvent(), System.currentTimeMillis(), ext);
                listener.onLoadSuccess(ext);
            }
        };
        // The GroMore adapter wins when both adapters exist; only one of them is ever asked to
        // load.
        if (AdapterHelper.getGroMoreAdapter() != null) {
            AdapterHelper.getGroMoreAdapter().loadRewardAd(activity, funcId, loadListener);
            return;
        }
        if (AdapterHelper.getAdAdapter() != null) {
            AdapterHelper.getAdAdapter().loadRewardAd(activity, funcId, loadListener);
            return;
        }
        ReunionLog.error("loadRewardAd fail, AdAdapter or GroMoreAdapter is not exists !");
    }

    public static void login(Activity activity, ReunionLoginListener reunionLoginListener) {
        // Init, activity and listener failures are logged only and the listener is not called.
        if (!checkSdkInited("login")) {
            return;
        }
        if (activity == null) {
            ReunionLog.error("login fail, activity is null!");
            return;
        }
        if (reunionLoginListener == null) {
            ReunionLog.error("login fail, reunionLoginListener is null!");
            return;
        }
        // Activity and listener are stored before initChannelLoginListener, because that method
        // reads them back through the getters and builds nothing while either is null.
        loginActivity = activity;
        ReunionSDK.reunionLoginListener = reunionLoginListener;
        initChannelLoginListener();
        adapterFactory.adtUser().login(activity, getChannelLoginListener());
    }

    @BridgeMethod(alias = "oldLogout", funName = "logout")
    @Deprecated
    public static void logout(Activity activity, ReunionLogoutListener reunionLogoutListener) {
        // Older entry point; passes 0 as clearTokenFlag.
        logout(activity, reunionLogoutListener, 0);
    }

    @BridgeMethod(alias = "newLogout", funName = "logout")
    public static void logout(Activity activity, final ReunionLogoutListener reunionLogoutListener, final int clearTokenFlag) {
        // Init, activity and listener failures are logged only.
        if (!checkSdkInited("logout")) {
            return;
        }
        if (activity == null) {
            ReunionLog.error("logout fail, activity is null!");
            return;
        }
        if (reunionLogoutListener == null) {
            ReunionLog.error("logout fail, reunionLogoutListener is null!");
            return;
        }
        // A user who is not logged in gets immediate success without calling the adapter, except
        // on the GAIA channel, where the adapter's logout runs anyway.
        if (!UserAuthHelper.checkLogin() && PlatformChannel.GAIA.getChannelId() != getChannelId()) {
            ReunionLog.warn("logout fail, user has not login!");
            reunionLogoutListener.onSuccess();
            CallbackHolder.callback.onComplete(ResultCode2.LOGOUT_SUCCRSS.getCode());
            return;
        }
        // On failure the caller and CallbackHolder hear about it and the stored login is kept. On
        // success both are told first, then the stored login is cleared and a logout event
        // carrying clearTokenFlag is reported.
        ReunionLogoutListener logoutListener = new ReunionLogoutListener() {
            @Override
            public void onFailed(String error) {
                reunionLogoutListener.onFailed(error);
                JSONObject json = new JSONObject();
                try {
                    json.put("errorMsg", error);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                CallbackHolder.callback.onComplete(ResultCode2.LOGOUT_FAIL.getCode(), json.toString());
            }

            @Override
            public void onSuccess() {
                reunionLogoutListener.onSuccess();
                CallbackHolder.callback.onComplete(ResultCode2.LOGOUT_SUCCRSS.getCode());
                UserAuthHelper.clearUserAuthInfo();
                //AdTrackSdk登出上报
                JSONObject event = new JSONObject();
                try {
                    event.put("clearTokenFlag", clearTokenFlag);
                } catch (JSONException e) {
                    ReunionLog.printStackTrace(e);
                }
                AdTrackManager.getInstance().reportLogoutEvent(System.currentTimeMillis(), event);
            }
        };
        adapterFactory.adtUser().logout(activity, logoutListener, clearTokenFlag);
    }

    //======================taptap======================================================
    public static void makeSteps(String achievementId, int stepNum) {
        TapTapHelper.makeAchievementSteps(achievementId, stepNum);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        ReunionLog.debug("ReunionSDK onActivityResult!");
        // Forwarded without a null check on adapterFactory, as are the other lifecycle methods, so
        // application init must have set it first.
        adapterFactory.adtActivity().onActivityResult(activity, requestCode, resultCode, data);
    }

    //===============Activity生命周期Start============================================================
    public static void onCreate(Activity activity) {
        ReunionLog.debug("ReunionSDK onCreate!");
        adapterFactory.adtActivity().onCreate(activity);
    }

    public static void onDestroy(Activity activity) {
        ReunionLog.debug("ReunionSDK onDestroy!");
        // The GroMore adapter is also given onDestroy when it exists.
        adapterFactory.adtActivity().onDestroy(activity);
        if (AdapterHelper.getGroMoreAdapter() != null) {
            AdapterHelper.getGroMoreAdapter().onDestroy();
        }
    }

    public static void onNewIntent(Intent intent) {
        ReunionLog.debug("ReunionSDK onNewIntent!");
        adapterFactory.adtActivity().onNewIntent(intent);
    }

    public static void onPause(Activity activity) {
        ReunionLog.debug("ReunionSDK onPause!");
        // AdTrackManager is told before the channel adapter. An onStop event is reported only
        // after init and only when BaseDialog.getCurrentDialog returns 0; the overload onStop
        // reports when that value is non-zero.
        AdTrackManager.getInstance().onPause(activity);
        adapterFactory.adtActivity().onPause(activity);
        if (sdkInited && BaseDialog.getCurrentDialog() == 0) {
            //上报onStop
            ReportHelper.reportEventWithCurrentTime("onStop", null);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ReunionLog.debug("ReunionSDK onRequestPermissionsResult!");
        //权限授权结果回调处理
        if (requestCode == 5006 && grantResults.length > 0) {
            PushHelper.onNotificationPermissionResult(requestCode, permissions, grantResults);
        }
    }

    public static void onRestart(final Activity activity, PlayerState playerState, JSONObject playerStateInfo) {
        ReunionLog.debug("ReunionSDK onRestart!");
        //支付确认工具弹窗处理
        if (PayInfoHelper.getCurrentPayInfo() != null) {
            PayConfirmDialog.dismissCurrent();
            PayConfirmDialog dialog = new PayConfirmDialog(activity);
            dialog.show();
        }
        adapterFactory.adtActivity().onRestart(activity, playerState, playerStateInfo);

        // Reports onRestart only after init and while getCurrentDialog is non-zero, the opposite
        // of the condition in onResume. A non-null playerState is added into the caller's JSON
        // object, or into a new one when none was passed.
        if (sdkInited && BaseDialog.getCurrentDialog() != 0) {
            if (playerStateInfo == null) {
                playerStateInfo = new JSONObject();
            }
            if (playerState != null) {
                try {
                    playerStateInfo.put(PlayerState.getParamName(), playerState.getState());
                } catch (JSONException e) {
                    ReunionLog.printStackTrace(e);
                }
            }
            ReportHelper.reportEventWithCurrentTime("onRestart", playerStateInfo.toString());
        }
    }

    public static void onResume(final Activity activity) {
        ReunionLog.debug("ReunionSDK onResume!");
        // Mirrors onPause: AdTrackManager first, then the adapter, then an onRestart event only
        // after init and while getCurrentDialog returns 0.
        AdTrackManager.getInstance().onResume(activity);
        adapterFactory.adtActivity().onResume(activity);
        if (sdkInited && BaseDialog.getCurrentDialog() == 0) {
            //上报onRestart
            ReportHelper.reportEventWithCurrentTime("onRestart", null);
        }
    }

    public static void onStart(Activity activity) {
        ReunionLog.debug("ReunionSDK onStart!");
        adapterFactory.adtActivity().onStart(activity);
    }

    public static void onStop(Activity activity, PlayerState playerState, JSONObject playerStateInfo) {
        ReunionLog.debug("ReunionSDK onStop!");
        //第一时间关闭支付确认工具弹窗
        PayConfirmDialog.dismissCurrent();
        adapterFactory.adtActivity().onStop(activity, playerState, playerStateInfo);
        // Same condition and JSON handling as in onRestart, but the event reported is onStop.
        if (sdkInited && BaseDialog.getCurrentDialog() != 0) {
            if (playerStateInfo == null) {
                playerStateInfo = new JSONObject();
            }
            if (playerState != null) {
                try {
                    playerStateInfo.put(PlayerState.getParamName(), playerState.getState());
                } catch (JSONException e) {
                    ReunionLog.printStackTrace(e);
                }
            }
            ReportHelper.reportEventWithCurrentTime("onStop", playerStateInfo.toString());
        }
    }

    //===============Activity生命周期End============================================================

    /**
     * 打开渠道隐私协议
     */
    @BridgeMethod(funName = "openChannelPrivacy")
    public static void openChannelPrivacy(Activity activity, ReunionPrivacyListener listener) {
        // No init check; PrefsStore is initialised before the adapter shows the channel's privacy
        // flow, and the caller's listener goes to it unwrapped.
        PrefsStore.init(activity);
        adapterFactory.adtActivity().onPrivacyInit(activity, listener);
    }

    @Deprecated
    public static void openPayPage(Activity activity, final ReunionSelectPayListener payListener) {
        // Activity is checked before the listener; either failure is logged only.
        if (!ReunionSDK.checkSdkInited("openPayPage")) {
            return;
        }
        String errorMsg;
        if (activity == null) {
            errorMsg = "openPayPage fail, activity can not be null!";
        } else if (payListener == null) {
            errorMsg = "openPayPage fail, listener can not be null!";
        } else {
            PayHelper.selectPayType(activity, payListener);
            return;
        }
        ReunionLog.error(errorMsg);
    }

    /**
     * 打开权限说明弹窗
     */
    @BridgeMethod(funName = "openPermission")
    public static void openPermission(final Activity activity, final UserOperateListener userOperateListener) {
        // No init or null checks. hasAgreed and onAgree are treated the same: both call the
        // caller's onAgree and send PERMISSION_ON_AGREE.
        PermissionDialog dialog = new PermissionDialog(activity, new ReunionPermissionListener() {
            @Override
            public void hasAgreed() {
                userOperateListener.onAgree();
                CallbackHolder.callback.onComplete(ResultCode2.PERMISSION_ON_AGREE.getCode());
            }

            @Override
            public void onAgree() {
                userOperateListener.onAgree();
                CallbackHolder.callback.onComplete(ResultCode2.PERMISSION_ON_AGREE.getCode());
            }

            @Override
            public void onRefuse() {
                userOperateListener.onRefuse();
                CallbackHolder.callback.onComplete(ResultCode2.PERMISSION_ON_REFUSE.getCode());
            }
        });
        dialog.show();
    }

    /**
     * 打开SDK隐私协议
     */
    @BridgeMethod(funName = "openPrivacy")
    public static void openPrivacy(Activity activity, final UserOperateListener userOperateListener) {
        // Shows the SDK's own privacy dialog; agree and refuse map to the OPEN_USER_* callback
        // codes, separate from the USER_* codes that checkPrivacy sends.
        PrivacyNormalDialog dialog = new PrivacyNormalDialog(activity, new ReunionPrivacyListener() {
            @Override
            public void onAgree() {
                userOperateListener.onAgree();
                CallbackHolder.callback.onComplete(ResultCode2.OPEN_USER_ON_AGREE.getCode());
            }

            @Override
            public void onRefuse() {
                userOperateListener.onRefuse();
                CallbackHolder.callback.onComplete(ResultCode2.OPEN_USER_ON_REFUSE.getCode());
            }
        });
        dialog.show();
    }

    /**
     * 调用系统应用商店进行应用评论
     */
    @BridgeMethod(funName = "openReviewInAppStore")
    public static void openReviewInAppStore(Activity activity, final ReunionListener openReviewListener, String appId, JSONObject reviewInfo) {
        // appId is required only on the GAIA channel; on other channels it may be blank and is
        // passed to AppStoreHelper as given.
        if (!ReunionSDK.checkSdkInited("openReviewInAppStore")) {
            return;
        }
        String errorMsg;
        if (activity == null) {
            errorMsg = "openReviewInAppStore fail, activity can not be null!";
        } else if (openReviewListener == null) {
            errorMsg = "openReviewInAppStore fail, openReviewListener can not be null!";
        } else if (PlatformChannel.GAIA.getChannelId() == AppInfoHelper.getChannelId() && CommonUtil.isBlank(appId)) {
            errorMsg = "openReviewInAppStore fail, appId can not be null in Gaia's package !";
        } else {
            AppStoreHelper.openReviewInAppStore(activity, openReviewListener, appId, reviewInfo);
            return;
        }
        ReunionLog.error(errorMsg);
    }

    /**
     * 调用系统应用商店进行应用更新操作
     */
    public static void openUpdateInAppStore(Activity activity, final ReunionListener updateListener) {
        if (!ReunionSDK.checkSdkInited("openUpdateInAppStore")) {
            return;
        }
        // Only activity and listener are checked; a failure is logged and the listener is not
        // called.
        String errorMsg;
        if (activity == null) {
            errorMsg = "openReviewInAppStore fail, activity can not be null!";
        } else if (updateListener == null) {
            errorMsg = "openUpdateInAppStore fail, openUpdateListener can not be null!";
        } else {
            AppStoreHelper.openUpdateInAppOrStore(activity, updateListener);
            return;
        }
        ReunionLog.error(errorMsg);
    }


    //===============SDK功能Start===========================================================================

    /**
     * 业务调用此方法打开接入方提供的H5地址
     *
     * @param activity          activity实例
     * @param customUrl         H5链接
     */
    public static void openWebView(Activity activity, String customUrl, ReunionWebViewListener reunionWebViewListener, int screenOrientation, JSONObject params) {
        // No init check. A null activity or blank URL is logged only; the listener may be null and
        // is passed on as given.
        if (activity == null) {
            ReunionLog.error("openWebView fail, activity is null!");
            return;
        }
        if (CommonUtil.isBlank(customUrl)) {
            ReunionLog.error("openWebView fail, customUrl is null!");
            return;
        }
        // The boolean flags for the web view are fixed here, so callers only choose URL, listener,
        // orientation and params.
        WebViewHelper2.openWebView(activity, false, customUrl, reunionWebViewListener, screenOrientation, params, true, false);
    }

    /**
     * Older overload; it fixes the orientation to portrait.
     */
    @Deprecated
    public static void openWebView(Activity activity, String customUrl, ReunionWebViewListener reunionWebViewListener, JSONObject params) {
        //默认竖屏
        openWebView(activity, customUrl, reunionWebViewListener, Orientation.PORT.getOrientation(), params);
    }

    public static void pay(Activity activity, ReunionPayListener reunionPayListener, String orderNo, int amount, String productId,
            String productName, String productType, String subject, String body, JSONObject metaData,
            String notifyUrl, String returnUrl, String expandInfo, int amountType, int cpUserId) {
        // Checks run in order: init, activity, listener, order number, amount greater than 0,
        // productId, productName, productType, notifyUrl, cpUserId greater than 0, then
        // connectivity.
        if (!ReunionSDK.checkSdkInited("pay")) {
            return;
        }
        if (activity == null) {
            failPay("activity can not be null!", reunionPayListener);
            return;
        }
        if (reunionPayListener == null) {
            // With no listener, null is passed to failPay, so the failure is only logged.
            failPay("reunionPayListener can not be null!", null);
            return;
        }
        if (CommonUtil.isBlank(orderNo)) {
            failPay("appOrderNo can not be null!", reunionPayListener);
            return;
        }
        if (amount <= 0) {
            failPay("amount(支付金额) 异常!", reunionPayListener);
            return;
        }
        if (CommonUtil.isBlank(productId)) {
            failPay("productId can not be null!", reunionPayListener);
            return;
        }
        if (CommonUtil.isBlank(productName)) {
            failPay("productName can not be null!", reunionPayListener);
            return;
        }
        if (CommonUtil.isBlank(productType)) {
            failPay("productType can not be null!", reunionPayListener);
            return;
        }
        // notifyUrl only has to be non-empty; unlike the fields above, a value made of spaces
        // passes this check.
        if (TextUtils.isEmpty(notifyUrl)) {
            failPay("notifyUrl can not be null!", reunionPayListener);
            return;
        }
        if (cpUserId <= 0) {
            failPay("cpUserId can not be less than or equal to 0!", reunionPayListener);
            return;
        }
        if (!NetworkHelper2.isWifiOrCellular(activity)) {
            reunionPayListener.onError("网络异常,请稍后重试 !");
            return;
        }
        // The final false is a fixed flag for PayHelper.payWithAmountCheck; specifyPay reaches pay
        // through GaiaPay instead.
        PayHelper.payWithAmountCheck(activity, reunionPayListener, orderNo, amount, productId, productName,
                productType, subject, body, metaData, notifyUrl,
                returnUrl, expandInfo, amountType, cpUserId, false);
    }

    /**
     * 将USER-自定义数据传递至BUGLY
     */
    public static void putBuglyUserData(Context context, String key, String value) {
        // Forwarded to BuglyHelper with no init or null checks.
        BuglyHelper.putUserData(context, key, value);
    }

    /**
     * 随机登录
     */
    @BridgeMethod(funName = "randomLogin")
    public static void randomLogin(Activity activity, final ReunionLoginListener reunionLoginListener) {
        // Stores the activity and listener like login, but does not rebuild channelLoginListener;
        // results come through its own RandomLoginListener.
        if (!ReunionSDK.checkSdkInited("randomLogin")) {
            return;
        }
        if (activity == null) {
            ReunionLog.error("randomLogin fail, activity is null!");
            return;
        }
        if (reunionLoginListener == null) {
            ReunionLog.error("randomLogin fail, reunionLoginListener is null!");
            return;
        }
        loginActivity = activity;
        ReunionSDK.reunionLoginListener = reunionLoginListener;
        adapterFactory.adtUser().randomLogin(activity, new RandomLoginListener() {
            @Override
            public void onAddictLimit(AddictLimitType type) {
                reunionLoginListener.onAddictLimit(type);
                CallbackHolder.callback.onComplete(ResultCode2.LOGIN_ADDICT_LIMIT.getCode());
            }

            @Override
            public void onFailed(int errorCode, String error) {
                reunionLoginListener.onFailed(errorCode, error);
                JSONObject json = new JSONObject();
                try {
                    json.put("errorCode", errorCode).put("errorMsg", error);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CallbackHolder.callback.onComplete(ResultCode2.LOGIN_FAIL.getCode(), json.toString());
            }

            @Override
            public void onSuccess(String authCode) {
                try {
                    // An empty result returns silently. Otherwise the string is parsed as JSON and
                    // only its authCode plus the current openId are passed on; a parse error
                    // becomes a -1 failure.
                    if (TextUtils.isEmpty(authCode)) {
                        return;
                    }
                    JSONObject resultJson = new JSONObject(authCode);
                    JSONObject params = new JSONObject().put("authCode", resultJson.optString("authCode"))
                            .put("openId", UserAuthHelper.getUserOpenId());
                    reunionLoginListener.onSuccess(params);
                    CallbackHolder.callback.onComplete(ResultCode2.LOGIN_SUCCESS.getCode(), params.toString());
                } catch (Exception e) {
                    ReunionLog.printStackTrace(e);
                    reunionLoginListener.onFailed(-1, e.getMessage());
                    JSONObject json = new JSONObject();
                    try {
                        json.put("errorCode", -1)
                                .put("errorMsg", e.getMessage());
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    CallbackHolder.callback.onComplete(ResultCode2.LOGIN_FAIL.getCode(), json.toString());
                }
            }
        });
    }

    /**
     * 完成成就
     */
    public static void reachAchieve(final String achievementId) {
        TapTapHelper.reachAchievement(achievementId);
    }

    /**
     * 注册接口
     */
    @BridgeMethod(funName = "register")
    public static void register(Activity activity, ReunionLoginListener reunionLoginListener) {
        // Prepares the channel login listener exactly as login does, because the registration
        // result is delivered through it.
        if (!ReunionSDK.checkSdkInited("register")) {
            return;
        }
        if (activity == null) {
            ReunionLog.error("register fail, activity is null!");
            return;
        }
        if (reunionLoginListener == null) {
            ReunionLog.error("register fail, reunionLoginListener is null!");
            return;
        }
        loginActivity = activity;
        ReunionSDK.reunionLoginListener = reunionLoginListener;
        initChannelLoginListener();
        // REGISTER_ACCOUNT is sent to the adapter directly; the public callFunction refuses this
        // type by its ordinal check.
        adapterFactory.adtUser().callFunction(activity, FuncType.REGISTER_ACCOUNT);
    }

    public static void registerBindMobileListener(ReunionCommonListener bindMobileListener) {
        // A null listener is refused and leaves the previously registered one in place.
        if (bindMobileListener == null) {
            ReunionLog.error("registerBindMobileListener fail, bindMobileListener can not be null !");
            return;
        }
        ReunionSDK.bindMobileListener = bindMobileListener;
    }

    /**
     * 广告相关事件上报
     */
    @Deprecated
    public static void reportAdEvent(AdConstant.AdEvent event, int adChannelId, String adTypeId, String adUnitId,
            String posId, long eventTime, JSONObject extra) {
        // No init check here; all arguments go to GaiaReport unchanged.
        GaiaReport.reportAdEvent(event, adChannelId, adTypeId, adUnitId, posId, eventTime, extra);
    }

    /**
     * App退出事件
     */
    public static void reportEventAppExit(long eventTime, JSONObject event) {
        // Before init the event is dropped with a log line; it is not queued like
        // reportEventCustom.
        if (!checkSdkInited("reportEventAppExit")) {
            return;
        }
        AdTrackManager.getInstance().reportAppExitEvent(eventTime, event);
    }

    /**
     * 绑定手机号事件
     *
     * @param phone     绑定手机号
     * @param eventTime 上报时间
     * @param event     扩展参数
     */
    @Deprecated
    public static void reportEventBindMobile(String phone, long eventTime, JSONObject event) {
        if (!checkSdkInited("reportEventBindMobile")) {
            return;
        }
        // The extra JSON is passed through unchanged as the event parameters.
        JSONObject params = event;
        AdTrackManager.getInstance().reportMobileBindEvent(phone, eventTime, params);
    }

    /**
     * 角色创建事件
     */
    public static void reportEventCreateRole(Activity activity, String overrideServiceId, String overrideServiceName, int warType,
            String vip, String vipExP, String overrideRoleId, long overrideRoleLevel, long createRoleTimestamp,
            int lastLoginRoleServerId, JSONObject config) {
        // Forwards positionally into reportRoleEvent: overrideServiceId and overrideServiceName
        // become serviceId and serviceName, overrideRoleLevel becomes roleLevel (must be
        // positive), createRoleTimestamp becomes roleCreateTS, and lastLoginRoleServerId fills the
        // power slot.
        if (!ReunionSDK.checkSdkInited("reportEventCreateRole")) {
            return;
        }
        reportRoleEvent(activity, gameRoleListenerFor("reportEventCreateRole"), RoleEvent.CREATE_ROLE, overrideServiceId, overrideServiceName, warType, vip, vipExP, overrideRoleId, overrideRoleLevel, createRoleTimestamp, lastLoginRoleServerId, config);
    }

    /**
     * 自定义事件，SDK未初始化时先缓存
     *
     * @param eventName 事件名字
     * @param eventTime 上报时间
     * @param extra     自定义扩展字段
     */
    public static void reportEventCustom(String eventName, long eventTime, JSONObject extra) {
        // Before init the event is queued through RoleEventReporter.addPendingEvent;
        // initOrionAndReports flushes that queue after init succeeds or fails. After init it goes
        // straight to AdTrackManager.
        if (!ReunionSDK.sdkInited) {
            ReunionLog.debug(String.format("custom event of %s will be report when the SDK of gaia init success !", eventName));
            RoleEventReporter.addPendingEvent(eventName, eventTime, extra);
        } else {
            AdTrackManager.getInstance().reportCustomEvent(eventName, eventTime, extra);
        }
    }

    @Deprecated
    public static void reportEventCustom(String eventName, JSONObject extra) {
        // Stamps the event with the current time before forwarding.
        reportEventCustom(eventName, System.currentTimeMillis(), extra);
    }

    /**
     * 游戏内广告展示
     */
    @Deprecated
    public static void reportEventGameAdAddition(String posId, int adSlotId, long eventTime, JSONObject extra) {
        // Forwarded to GaiaReport with no init check.
        GaiaReport.reportEventGameAdAddition(posId, adSlotId, eventTime, extra);
    }

    /**
     * 绑定身份证事件
     *
     * @param name             绑定身份证姓名
     * @param eventTime        上报时间
     * @param gameServerExpand 预留扩展字段
     */
    @Deprecated
    public static void reportEventIdentity(String name, long eventTime, JSONObject gameServerExpand) {
        // Dropped with a log line before init; not queued.
        if (!checkSdkInited("reportEventIdentity")) {
            return;
        }
        AdTrackManager.getInstance().reportIdentityEvent(name, eventTime, gameServerExpand);
    }

    /**
     * 插页广告——展示取消事件
     */
    @Deprecated
    public static void reportEventInfullCancel(String platformId, long eventTime, String projectId, String adSlotId,
                                               int clickEvenFlag, int mediaId, int orientationId, int materialTypeId, JSONObject extra) {
        // Dropped with a log line before init; otherwise all fields are passed to AdTrackManager
        // unchanged.
        if (!ReunionSDK.checkSdkInited("reportEventInfullCancel")) {
            return;
        }
        AdTrackManager.getInstance().reportInfullCancelEvent(platformId, eventTime, projectId, adSlotId, clickEvenFlag,
                mediaId, orientationId, materialTypeId, extra);
    }

    /**
     * 插页广告——插页广告展示请求
     */
    @Deprecated
    public static void reportEventInfullRequest(String platformId, long eventTime, String projectId, String adSlotId,
                                                int clickEvenFlag, int mediaId, int orientationId, int materialTypeId, JSONObject extra) {

        // Same handling as the cancel event: dropped before init, otherwise forwarded unchanged.
        if (!ReunionSDK.checkSdkInited("reportEventInfullRequest")) {
            return;
        }
        AdTrackManager.getInstance().reportInfullRequestEvent(platformId, eventTime, projectId, adSlotId, clickEvenFlag,
                mediaId, orientationId, materialTypeId, extra);
    }

    @Deprecated
    public static void reportEventInfullSuccess(String adUnitId, long reqId, String posId, String adTypeId, int clickEventFlag,
            int mediaId, int adChannelId, int adPriceType, String mediationType, JSONObject extra, boolean ifNewOrFail) {
        // clickEventFlag, mediaId and ifNewOrFail are not forwarded by this overload.
        GaiaReport.reportEventInfullSuccess(adUnitId, reqId, posId, adTypeId, adChannelId, adPriceType, mediationType, extra);
    }

    @Deprecated
    public static void reportEventInfullSuccess(String platformId, long eventTime, String projectId, String adSlotId,
            int mediaId, String adPriceType, JSONObject extra, boolean ifNewOrFail) {
        GaiaReport.reportEventInfullSuccess(platformId, eventTime, projectId, adSlotId, mediaId, adPriceType, extra, ifNewOrFail);
    }

    @Deprecated
    public static void reportEventInfullSuccessV2(String adUnitId, long reqId, String posId, String adTypeId, int adChannelId, JSONObject extra) {
        // Forwarded to GaiaReport without an init check.
        GaiaReport.reportEventInfullSuccessV2(adUnitId, reqId, posId, adTypeId, adChannelId, extra);
    }

    /**
     * 用户登录事件
     */
    @Deprecated
    public static void reportEventLogin(int currentUserId, String openId, int loginTaskId, long eventTime, boolean loginSuccess,
            boolean autoLoginSuccess, int loginTotalCost, long reqTotalCost, long totalCost, JSONObject config) {
        // Only userId, event time, the two cost values and config are forwarded; openId,
        // loginTaskId, the success flags and loginTotalCost are dropped.
        GaiaReport.reportEventLogin(currentUserId, eventTime, reqTotalCost, totalCost, config);
    }

    @Deprecated
    public static void reportEventLogin(int currentUserId, String openId, int loginTaskId, long eventTime, boolean loginSuccess,
            boolean autoLoginSuccess, int loginTotalCost, JSONObject config) {
        // Same as above but with both cost values fixed at 0.
        GaiaReport.reportEventLogin(currentUserId, eventTime, 0L, 0L, config);
    }

    @Deprecated
    public static void reportEventLogin(int currentUserId, String openId, long eventTime, long reqTotalCost, long totalCost,
            JSONObject config) {
        GaiaReport.reportEventLogin(currentUserId, openId, eventTime, reqTotalCost, totalCost, config);
    }

    @Deprecated
    public static void reportEventLogin(int currentUserId, String openId, long eventTime, JSONObject config) {
        // Both cost values are fixed at 0; clientLogin uses this overload after each successful
        // login.
        GaiaReport.reportEventLogin(currentUserId, openId, eventTime, 0L, 0L, config);
    }

    /**
     * 登出事件
     */
    @Deprecated
    public static void reportEventLogout(long eventTime, JSONObject config) {
        // Dropped with a log line before init; the config is sent to AdTrackManager as the event
        // body.
        if (!ReunionSDK.checkSdkInited("reportEventLogout")) {
            return;
        }
        AdTrackManager.getInstance().reportLogoutEvent(eventTime, config);
    }

    /**
     * openId and platformFlag are not forwarded by this overload.
     */
    @Deprecated
    public static void reportEventRegister(int currentUserId, String openId, int platformFlag, long eventTime, JSONObject config) {
        // GaiaSDK上报
        GaiaReport.reportEventRegister(currentUserId, eventTime, config);
    }

    @Deprecated
    public static void reportEventRegister(int currentUserId, String openId, long eventTime, JSONObject config) {
        // GaiaSDK上报
        GaiaReport.reportEventRegister(currentUserId, openId, eventTime, config);
    }

    /**
     * 角色登入事件
     */
    public static void reportEventRoleLogin(Activity activity, String road, String deployId, int roleType, String characterMonthcardGrd,
            String characterWelfenceGrd, String gcRoleId, long gcRoleName, long gcCombat, int gcRoleCreatAt, JSONObject config) {
        // Positional mapping into reportRoleEvent: road to serviceId, deployId to serviceName,
        // roleType to warType, the two grade strings to vip and vipExP, gcRoleName to roleLevel,
        // gcCombat to roleCreateTS and gcRoleCreatAt to power. A gcRoleName of 0 is rejected as a
        // non-positive level.
        if (!ReunionSDK.checkSdkInited("reportEventRoleLogin")) {
            return;
        }
        reportRoleEvent(activity, gameRoleListenerFor("reportEventRoleLogin"), RoleEvent.LOGIN, road, deployId, roleType,
                characterMonthcardGrd, characterWelfenceGrd, gcRoleId, gcRoleName, gcCombat, gcRoleCreatAt, config);
    }

    /**
     * 角色登出事件
     */
    public static void reportEventRoleLogout(Activity activity, String road, String deployId, int roleType, String characterMonthcardGrd,
            String characterWelfenceGrd, String gcRoleId, long gcRoleName, long gcCombat, int gcRoleCreatAt, JSONObject config) {
        // Same positional mapping as reportEventRoleLogin, sent as a LOGOUT role event.
        if (!ReunionSDK.checkSdkInited("reportEventRoleLogout")) {
            return;
        }
        reportRoleEvent(activity, gameRoleListenerFor("reportEventRoleLogout"), RoleEvent.LOGOUT, road, deployId, roleType,
                characterMonthcardGrd, characterWelfenceGrd, gcRoleId, gcRoleName, gcCombat,
                gcRoleCreatAt, config);
    }

    /**
     * 角色升级事件
     */
    public static void reportEventRoleSet(Activity activity, String road, String deployId, int roleType, String characterMonthcardGrd,
            String characterWelfenceGrd, String gcRoleId, long gcRoleName, long gcCombat, int gcRoleCreatAt, JSONObject config) {
        // Same positional mapping as reportEventRoleLogin, sent as a LEVEL_UP role event.
        if (!ReunionSDK.checkSdkInited("reportEventRoleSet")) {
            return;
        }
        reportRoleEvent(activity, gameRoleListenerFor("reportEventRoleSet"), RoleEvent.LEVEL_UP, road, deployId, roleType,
                characterMonthcardGrd, characterWelfenceGrd, gcRoleId, gcRoleName, gcCombat,
                gcRoleCreatAt, config);
    }

    /**
     * @param eventTime 事件产生时间戳(13位)
     */
    public static void reportEventUserSet(JSONObject config, long eventTime) {
        // 暂不处理
    }

    /**
     * 游戏结束事件
     */
    public static void reportGameEnd(Activity activity, long timestamp, JSONObject event) {
        // timestamp must be positive. The adapter receives the JSON object itself, while the SDK's
        // own report receives its string form, or null when no event was passed.
        if (!checkSdkInited("reportGameEnd")) {
            return;
        }
        if (0 >= timestamp) {
            ReunionLog.error("reportGameEnd fail! endTime is invalid.");
            return;
        }
        String params = event == null ? null : event.toString();

        adapterFactory.adtActivity().reportGameEnd(activity, timestamp, event);

        if (sdkInited) {
            ReportHelper.reportEvent("gameEnd", timestamp, params);
        }
    }

    @Deprecated
    public static void reportGameRoleInfo(Activity activity, final ReunionGameRoleListener listener, RoleEvent roleEvent, String serviceId,
            String serviceName, int warType, String vip, String vipExP, String roleId, long roleLevel, long roleCreateTS, int power) {
        // Passes the caller's listener through, which reportRoleEvent replaces with a logging one
        // when null, and uses null for config.
        reportRoleEvent(activity, listener, roleEvent, serviceId, serviceName, warType, vip, vipExP, roleId, roleLevel, roleCreateTS, power, null);
    }

    /**
     * 游戏展示
     */
    public static void reportGameShowStart(JSONObject config) {
        // Dropped with a log line before init; otherwise sent to OrionHelper as a GameShowStart
        // event.
        if (!ReunionSDK.checkSdkInited("reportGameShowStart")) {
            return;
        }
        ReunionLog.debug("ReunionSDK reportGameShowStart!");
        OrionHelper.reportEvent("GameShowStart", config);
    }

    /**
     * 游戏启动事件
     */
    public static void reportGameStart(Activity activity, long timestamp, JSONObject args) {
        // Same shape as reportGameEnd: the timestamp must be positive, the adapter gets the JSON
        // object and the SDK's own report gets its string form.
        if (!ReunionSDK.checkSdkInited("reportGameStart")) {
            return;
        }
        if (0 >= timestamp) {
            ReunionLog.error("reportGameStart fail! startTime is invalid.");
            return;
        }
        String params = args == null ? null : args.toString();
        adapterFactory.adtActivity().reportGameStart(activity, timestamp, args);

        if (sdkInited) {
            //自建上报
            ReportHelper.reportEvent("gameStart", timestamp, params);
        }
    }

    /**
     * 重置密码
     */
    @BridgeMethod(funName = "resetPassword")
    public static void resetPassword(Activity activity, final ReunionResetPasswordListener reunionResetPasswordListener) {
        // Checks are logged only. An exception thrown while starting the adapter flow is turned
        // into a failure carrying a localized message.
        if (!checkSdkInited("resetPassword")) {
            return;
        }
        if (activity == null) {
            ReunionLog.error("resetPassword error! activity is null.");
            return;
        }
        if (reunionResetPasswordListener == null) {
            ReunionLog.error("resetPassword error! resetPasswordListener is null.");
            return;
        }
        try {
            adapterFactory.adtUser().resetPassword(activity, reunionResetPasswordListener);
        } catch (Exception e) {
            ReunionLog.printStackTrace(e);
            reunionResetPasswordListener.onFailed(activity.getResources().getString(RViewHelper.getStringIdByName("rn_msg_error_open_failed")));
        }
    }

    public static void setAchieveToast(boolean flag) {
        TapTapHelper.setShowFlag(flag);
    }

    /**
     * 设置APP方向
     */
    @BridgeMethod(funName = "setAppOrientation")
    public static void setAppOrientation(Activity activity, final Orientation orientation) {
        // No init check, but the factory must exist. A target equal to the stored orientation is a
        // no-op with a warning. The AppInfo is updated before the adapter is told, so the new
        // value is already stored when SET_APP_SCREEN_ORIENTATION is handled.
        if (activity == null) {
            ReunionLog.error("setAppOrientation fail, param activity can not be null!");
            return;
        }
        if (orientation == null) {
            ReunionLog.error("setAppOrientation fail, param orientation can not be null!");
            return;
        }
        if (AppInfoHelper.getScreenOrientation() == orientation.getOrientation()) {
            ReunionLog.warn(String.format("app current orientation is equal to target orientation : %d !", orientation.getOrientation()));
            return;
        }
        // This is the one method here that checks adapterFactory for null; it only exists after
        // application init has succeeded.
        if (getAdapterFactory() == null) {
            ReunionLog.error(String.format("adapterFactory is not found, mApplicationInited : %b !", applicationInited));
            ReunionLog.error("please finish applicationInit first, please!");
            return;
        }
        //直接更改appInfo
        AppInfoHelper.setScreenOrientation(orientation.getOrientation());
        adapterFactory.adtUser().callFunction(activity, FuncType.SET_APP_SCREEN_ORIENTATION);
    }

    public static void setBuglyThrowable(Throwable throwable) {
        BuglyHelper.setThrowable(throwable);
    }

    public static void setBuglyUserId(int userId) {
        BuglyHelper.setUserId(userId);
    }

    public static void setBuglyUserSceneTag(Context context, int sceneTag) {
        BuglyHelper.setUserSceneTag(context, sceneTag);
    }

    public static void setReunionOrderListener(ReunionOrderListener reunionOrderListener) {
        // Stored in PayHelper; getPayOrderListener reads the same value back.
        PayHelper.setOrderListener(reunionOrderListener);
    }

    /**
     * 设置SDK回调
     */
    public static void setSdkCallback(ICallback callback) {
        // Stores the callback used as CallbackHolder.callback by the ResultCode2 reports
        // throughout this class.
        CallbackHolder.setCallback(callback);
    }

    /**
     * 设置通知游戏sdk初始化状态监听器
     */
    public static void setSdkInitListener(ReunionCommonListener sdkInitListener) {
        // Must be set before init finishes to receive onFinish; both the success and failure paths
        // read it.
        ReunionSDK.sdkInitListener = sdkInitListener;
    }

    public static void setShowChildAddictNotice() {
        LoginHelper.setChildAddictNotice(true);
    }

    /**
     * 注册游戏切换账号回调监听
     */
    public static void setSwitchAccountListener(final ReunionSwitchAccountListener listener) {
        // Wraps the game's listener: when the game signals quit, the SDK's quit listener runs
        // first; then, on any channel whose id is not 1 and while an auth record exists, the
        // stored login is cleared and a logout event with null extra is reported.
        switchAccountListener = new ReunionSwitchAccountListener() {
            @Override
            public void onSwitch(final ReunionGameQuitListener gameQuitListener) {
                listener.onSwitch(new ReunionGameQuitListener() {
                    @Override
                    public void onQuit() {
                        gameQuitListener.onQuit();
                        if (1 != getChannelId()) {
                            if (UserAuthHelper.getUserAuthInfo() != null) {
                                UserAuthHelper.clearUserAuthInfo();
                                //AD事件上报
                                AdTrackManager.getInstance().reportLogoutEvent(System.currentTimeMillis(), null);
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * 注册游戏切换账号回调监听
     */
    @Deprecated
    public static void setSwitchAccuntListener(ReunionSwitchAccountListener switchAccountListener) {
        // Older misspelled name; forwards to setSwitchAccountListener.
        setSwitchAccountListener(switchAccountListener);
    }

    /**
     * 图片分享
     *
     * @param ifSystem      是否调用系统分享
     * @param shareWays     分享渠道
     * @param imgPath       分享图片路径
     */
    @BridgeMethod(funName = "shareImg")
    @Deprecated
    public static void shareImg(Activity activity, ReunionListener shareListener, boolean ifSystem, List<Integer> shareWays,
            String imgPath) {
        // Validates, then forwards with null content; a null content adds no content key to the
        // share params.
        if (!ReunionSDK.checkSdkInited("shareImg")) {
            return;
        }
        if (activity == null) {
            failRequest("shareImg fail, activity can not be null!", shareListener);
            return;
        }
        if (shareListener == null) {
            failRequest("shareImg fail, reunionListener can not be null!", shareListener);
            return;
        }
        if (CommonUtil.isBlank(imgPath)) {
            failRequest("shareImg fail, imgPath can not be null!", shareListener);
            return;
        }
        shareImgText(activity, shareListener, ifSystem, shareWays, imgPath, null);
    }

    /**
     * 图片分享
     *
     * @param ifSystem  是否调用系统分享
     * @param shareWays 分享渠道
     * @param imgPath   分享图片路径
     * @param content   分享内容
     */
    @BridgeMethod(alias = "shareImgTextOld", funName = "shareImgText")
    @Deprecated
    public static void shareImgText(Activity activity, ReunionListener shareListener, boolean ifSystem, List<Integer> shareWays,
            String imgPath, String content) {
        // Wraps the single path in a one-element list and forwards with null title, hashtag and
        // label.
        if (!ReunionSDK.checkSdkInited("shareImgText")) {
            return;
        }
        if (activity == null) {
            failRequest("shareImgText fail, activity can not be null!", shareListener);
            return;
        }
        if (shareListener == null) {
            failRequest("shareImgText fail, reunionListener can not be null!", shareListener);
            return;
        }
        if (CommonUtil.isBlank(imgPath)) {
            failRequest("shareImgText fail, imgPath can not be null!", shareListener);
            return;
        }
        List<String> imgPathList = new ArrayList<>();
        imgPathList.add(imgPath);
        shareImgText(activity, shareListener, ifSystem, shareWays, imgPathList, null, content, null, null);
    }

    /**
     * 多图分享，可带话题
     *
     * @param ifSystem    是否调用系统分享
     * @param shareWays   分享渠道
     * @param imgPathList 分享图片路径
     * @param hString     #话题
     * @param tapLabel    #TapTap话题
     */
    @BridgeMethod(alias = "shareImgTextNew", funName = "shareImgText")
    public static void shareImgText(Activity activity, ReunionListener shareListener, boolean ifSystem, List<Integer> shareWays,
            List<String> imgPathList, String title, String content, String hString, String tapLabel) {
        // Failures go through failRequest, so they reach CallbackHolder only when a listener
        // exists; with a null listener the failure is logged only.
        if (!checkSdkInited("shareImgText")) {
            return;
        }
        if (activity == null) {
            failRequest("shareImgText fail, activity can not be null!", shareListener);
            return;
        }
        if (shareListener == null) {
            failRequest("shareImgText fail, reunionListener can not be null!", shareListener);
            return;
        }
        if (imgPathList == null || imgPathList.size() == 0) {
            failRequest("shareImgText fail, imgPaths can not be null!", shareListener);
            return;
        }
        // Optional keys are added only when present: shareWayList for a non-empty list, title and
        // content when non-blank. ifSystem is written as 1 or 0.
        JSONObject params = new JSONObject();
        try {
            params.put("ifSystem", ifSystem ? 1 : 0);
            if (null != shareWays && shareWays.size() > 0) {
                params.put("shareWayList", shareWays);
            }
            params.put("imgPathList", imgPathList);
            //标题
            if (!CommonUtil.isBlank(title)) {
                params.put("title", title);
            }
            if (!CommonUtil.isBlank(content)) {
                params.put("content", content);
            }
            // extendInfo appears only if at least one topic value is non-blank: hString "#a" with
            // a blank tapLabel gives extendInfo containing only hashTagIds "#a".
            if (!CommonUtil.isAllBlank(hString, tapLabel)) {
                JSONObject topicParams = new JSONObject();
                if (CommonUtil.isNotBlank(hString)) {
                    topicParams.put("hashTagIds", hString);
                }
                if (CommonUtil.isNotBlank(tapLabel)) {
                    topicParams.put("groupLabelId", tapLabel);
                }
                params.put("extendInfo", topicParams);
            }
        } catch (JSONException e) {
            // A JSONException here is logged and the share still goes ahead with whatever keys
            // were set before it.
            ReunionLog.error("generate share params fail !");
            ReunionLog.printStackTrace(e);
        }
        adapterFactory.adtUser().share(activity, shareListener, ShareType.IMAGE, params);
    }

    /**
     * 分享自定义链接
     */
    @BridgeMethod(funName = "shareUrl")
    public static void shareUrl(Activity activity, ReunionListener shareListener, List<Integer> shareWays,
            String urlTitle, String targetUrl, String imgPathString, String targetDescription) {
        // Title and URL are required; the image path and description are optional.
        if (!checkSdkInited("shareUrl")) {
            return;
        }
        if (activity == null) {
            failRequest("shareUrl fail, activity can not be null!", shareListener);
            return;
        }
        if (shareListener == null) {
            failRequest("shareUrl fail, reunionListener can not be null!", shareListener);
            return;
        }
        if (CommonUtil.isBlank(urlTitle)) {
            failRequest("shareUrl fail, title can not be null!", shareListener);
            return;
        }
        if (CommonUtil.isBlank(targetUrl)) {
            failRequest("shareUrl fail, url can not be null!", shareListener);
            return;
        }
        JSONObject params = new JSONObject();
        try {
            if (null != shareWays && shareWays.size() > 0) {
                params.put("shareWayList", shareWays);
            }
            params.put("title", urlTitle);
            params.put("targetUrl", targetUrl);
            if (CommonUtil.isNotBlank(imgPathString)) {
                List<String> imgPathList = new ArrayList<>();
                imgPathList.add(imgPathString);
                params.put("imgPathList", imgPathList);
            }
            // Put unconditionally; org.json's put with a null value removes the key, so a null
            // description sends no content key.
            params.put("content", targetDescription);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
        adapterFactory.adtUser().share(activity, shareListener, ShareType.URL, params);
    }

    /**
     * 文字分享
     *
     * @param ifSystem     是否调用系统分享
     * @param shareWays    分享渠道
     * @param content      内容
     */
    @BridgeMethod(funName = "shareWord")
    public static void shareWord(Activity activity, ReunionListener shareListener, boolean ifSystem, List<Integer> shareWays,
            String content) {
        // Content is required; ifSystem is written as 1 or 0 and shareWayList only for a non-empty
        // list.
        if (!checkSdkInited("shareWord")) {
            return;
        }
        if (activity == null) {
            failRequest("shareWord fail, activity can not be null!", shareListener);
            return;
        }
        if (shareListener == null) {
            failRequest("shareWord fail, reunionListener can not be null!", shareListener);
            return;
        }
        if (CommonUtil.isBlank(content)) {
            failRequest("shareWord fail, content can not be null!", shareListener);
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("ifSystem", ifSystem ? 1 : 0);
            if (null != shareWays && shareWays.size() > 0) {
                params.put("shareWayList", shareWays);
            }
            params.put("content", content);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
        adapterFactory.adtUser().share(activity, shareListener, ShareType.WORD, params);
    }

    /**
     * 游戏内查看成就界面
     */
    public static void showAchievementPage() {
        TapTapHelper.showAchievementPage();
    }

    @Deprecated
    public static void showRewardAd(final Activity activity, String funcId, final GaiaShowRewardAdListener listener) {
        // Like loadRewardAd: needs an ad adapter, skips the init check, and resolves funcId to an
        // ad id the same way. Argument failures are logged only.
        if (AdapterHelper.getAdAdapter() == null && AdapterHelper.getGroMoreAdapter() == null) {
            ReunionLog.error("showRewardAd fail, current app's config is not support function of rewardAd, please check app's config !");
            return;
        }
        if (activity == null) {
            ReunionLog.error("showRewardAd fail, activity can not be null !");
            return;
        }
        if (listener == null) {
            ReunionLog.error("showRewardAd fail, showRewardAdListener can not be null !");
            return;
        }
        if (CommonUtil.isBlank(funcId)) {
            funcId = DefaultProvider.getDefaultValue();
            ReunionLog.warn(String.format("rewardFuncId is null, would use default funcId : %s !", funcId));
        }
        //funcId to AdId
        if (CommonUtil.isBlank(AppInfoHelper.getRewardAdId(funcId))) {
            ReunionLog.debug(String.format("rewardFuncId(%s) is not exists, this rewardFuncId would be used as rewardAdId !", funcId));
        } else {
            String adId = AppInfoHelper.getRewardAdId(funcId);
            ReunionLog.debug(String.format("rewardFuncId(%s) is exists, this rewardAdId is : %s !", funcId, adId));
            funcId = adId;
        }
        // Orion: AdShowReq
        OrionHelper.reportEvent("AdShowReq", buildRewardAdParams(funcId));
        // Request, error and reward events go to OrionHelper; click, close, complete, show and
        // skip go to AdTrackManager. A null ext is replaced with buildRewardAdParams before
        // reporting, so the caller always receives an ext.
        final String rewardId = funcId;
        GaiaShowRewardAdListener showListener = new GaiaShowRewardAdListener() {
            @Override
            public void onAdClick(JSONObject ext) {
                ReunionLog.i("showRewardAd click.");
                if (ext == null) {
                    ext = buildRewardAdParams(rewardId);
                }
                AdTrackManager.getInstance().reportCustomEvent(AdConstant.AdEvent.AD_CLICK.getAdEvent(), System.currentTimeMillis(), ext);
                listener.onAdClick(ext);
            }

            @Override
            public void onAdClosed(JSONObject ext) {
                ReunionLog.i("showRewardAd closed.");
                if (ext == null) {
                    ext = buildRewardAdParams(rewardId);
                }
                AdTrackManager.getInstance().reportCustomEvent(AdConstant.AdEvent.AD_CLOSE.getAdEvent(), System.currentTimeMillis(), ext);
                listener.onAdClosed(ext);
            }

            @Override
            public void onAdComplete(JSONObject ext) {
                ReunionLog.i("showRewardAd complete.");
                if (ext == null) {
                    ext = buildRewardAdParams(rewardId);
                }
                AdTrackManager.getInstance().reportCustomEvent(AdConstant.AdEvent.AD_REWARD_COMPLETE.getAdEvent(), System.currentTimeMillis(), ext);
                listener.onAdComplete(ext);
            }

            @Override
            public void onAdError(int errorCode, String errorMsg, JSONObject ext) {
                ReunionLog.error(String.format("showRewardAd error, errorCode : %d, errorMsg : %s.", errorCode, errorMsg));
                if (ext == null) {
                    ext = buildRewardAdParams(rewardId);
                }
                try {
                    ext.put(EventType.toPubEventName("FailReasonType"), 0);
                    ext.put(EventType.toPubEventName("FailReason"), String.format("errorCode : %d, errorMsg : %s", errorCode, errorMsg));
                } catch (JSONException e) {
                    ReunionLog.printStackTrace(e);
                }
                // Orion: AdError
                OrionHelper.reportEvent("AdError", ext);
                listener.onAdError(errorCode, errorMsg, ext);
            }

            @Override
            public void onAdReward(GaiaAdReward adReward, JSONObject ext) {
                ReunionLog.i("showRewardAd reward.");
                if (ext == null) {
                    ext = buildRewardAdParams(rewardId);
                }
                // Orion: AdReward
                OrionHelper.reportEvent("AdReward", ext);
                listener.onAdReward(adReward, ext);
            }

            @Override
            public void onAdShow(JSONObject ext) {
                ReunionLog.i("showRewardAd show.");
                if (ext == null) {
                    ext = buildRewardAdParams(rewardId);
                }
                AdTrackManager.getInstance().reportCustomEvent(AdConstant.AdEvent.AD_SHOW.getAdEvent(), System.currentTimeMillis(), ext);
                listener.onAdShow(ext);
            }

            @Override
            public void onAdSkipped(JSONObject ext) {
                ReunionLog.i("showRewardAd skipped.");
                if (ext == null) {
                    ext = buildRewardAdParams(rewardId);
                }
                try {
                    // A skip is reported as a close event marked with isSkipped set to 1, so skips
                    // and closes share one event name.
                    ext.put("isSkipped", 1);
                } catch (JSONException e) {
                    ReunionLog.printStackTrace(e);
                }
                AdTrackManager.getInstance().reportCustomEvent(AdConstant.AdEvent.AD_CLOSE.getAdEvent(), System.currentTimeMillis(), ext);
                listener.onAdSkipped(ext);
            }
        };
        // The GroMore adapter is preferred when both exist, matching loadRewardAd, so an ad is
        // shown by the adapter that loaded it.
        if (AdapterHelper.getGroMoreAdapter() != null) {
            AdapterHelper.getGroMoreAdapter().showRewardAd(activity, funcId, showListener);
            return;
        }
        if (AdapterHelper.getAdAdapter() != null) {
            AdapterHelper.getAdAdapter().showRewardAd(activity, funcId, showListener);
            return;
        }
        ReunionLog.error("showRewardAd fail, AdAdapter or GroMoreAdapter is not exists !");
    }

    /**
     * 指定渠道支付
     */
    @BridgeMethod(funName = "specifyPay")
    public static void specifyPay(Activity activity, ReunionPayListener reunionPayListener, String orderNo, int amount,
            String productId, String productName, String productType, String subject, String body, JSONObject metaData,
            String notifyUrl, String returnUrl, String expandInfo, int amountType, int cpUserId, PayType specfyPayType) {
        // No checks here; all arguments go to GaiaPay.specifyPay as given.
        GaiaPay.specifyPay(activity, reunionPayListener, orderNo, amount, productId, productName,
                productType, subject, body, metaData, notifyUrl,
                returnUrl, expandInfo, amountType, cpUserId, specfyPayType);
    }

    /**
     * 跳转到TAPTAP游戏更新页面
     */
    @BridgeMethod(funName = "taptapUpdateGame")
    public static void taptapUpdateGame(Activity activity, TapUpdateGameListener updateGameListener) {
        // Either null argument stops the call with a log line; the listener is not called.
        if (activity == null || updateGameListener == null) {
            ReunionLog.error("taptapUpdateGame fail, activity or updateGameListener can not be null !");
            return;
        }
        TapTapHelper.updateGame(activity, updateGameListener);
    }

    /**
     * 测试bugly异常上报
     */
    public static void testCrashReport(CrashType crashType) {
        // A null crash type is refused; otherwise BuglyHelper triggers the test crash.
        if (crashType == null) {
            ReunionLog.error("testCrashReport fail, crashType can not be null !");
            return;
        }
        BuglyHelper.testCrash(crashType);
    }

    /**
     * 实名校验
     */
    @BridgeMethod(funName = "verifyIdentity")
    @Deprecated
    public static void verifyIdentity(Activity activity, ReunionVerifyIdentityListener reunionVerifyIdentityListener) {
        // Older entry point; uses the SELECT start way with no QR code URL and no token.
        verifyIdentity(activity, reunionVerifyIdentityListener, RealNameStartWay.SELECT, null, null);
    }

    /**
     * 实名校验
     */
    public static void verifyIdentity(Activity activity, ReunionVerifyIdentityListener reunionVerifyIdentityListener, RealNameStartWay realNameStartWay, String qrCodeUrl, String token) {
        // Activity, listener and start way must be non-null; qrCodeUrl and token are passed to
        // RealNameVerifyHelper as given, including null.
        if (!ReunionSDK.checkSdkInited("verifyIdentity")) {
            return;
        }
        String errorMsg;
        if (activity == null) {
            errorMsg = "verifyIdentity fail, activity can not be  null!";
        } else if (reunionVerifyIdentityListener == null) {
            errorMsg = "verifyIdentity fail, reunionVerifyIdentityListener can not be null!";
        } else if(realNameStartWay == null) {
            errorMsg = "verifyIdentity fail, realNameStartWay can not be null!";
        } else {
            RealNameVerifyHelper.verifyRealName(activity, reunionVerifyIdentityListener, realNameStartWay, qrCodeUrl, token);
            return;
        }
        ReunionLog.error(errorMsg);
    }
}
