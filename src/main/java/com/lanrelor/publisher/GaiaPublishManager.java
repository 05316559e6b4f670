/*
 * Forwards a game's SDK calls to account, pay, share and third-party auth modules and to platform
 * adapters, looking each one up in ModuleRegistry or AdapterRegistry on every call. Most wrappers
 * skip the call silently when the module is not registered, so their listeners are then never
 * invoked; a few log an error or report failure instead. Setup runs in two guarded steps:
 * initApplication stores the project ID and local config, and init applies PublishConfig, keeps
 * the activity and application context, and starts loading server config. Each step refuses to run
 * again after a successful run. The tap adapter methods choose the V3 or V4 adapter from the
 * tapSdkVersion in the app package config.
 */
package com.lanrelor.publisher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.lanrelor.publisher.adapter.AdapterRegistry;
import com.lanrelor.publisher.callback.InitCallback;
import com.lanrelor.publisher.core.bean.AppPckConfig;
import com.lanrelor.publisher.core.bean.OrderInfo;
import com.lanrelor.reunion.core.bean.RealNameInfo;
import com.lanrelor.publisher.core.bean.ShareInfo;
import com.lanrelor.reunion.core.bean.TapAchievementBean;
import com.lanrelor.publisher.core.config.PublishConfig;
import com.lanrelor.publisher.core.config.SDKConfig;
import com.lanrelor.publisher.core.constant.FuncType;
import com.lanrelor.publisher.core.constant.RealNameStartWay;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.publisher.core.helper.BaseInfoHelper;
import com.lanrelor.publisher.core.helper.OrionEventHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.BindTapAppAccountListener;
import com.lanrelor.publisher.core.listener.CommonFlagListener;
import com.lanrelor.publisher.core.listener.PublishBindCpUserListener;
import com.lanrelor.publisher.core.listener.PublishBindMobileListener;
import com.lanrelor.publisher.core.listener.PublishExchangeAccountListener;
import com.lanrelor.publisher.core.listener.PublishLoginListener;
import com.lanrelor.publisher.core.listener.PublishLogoutListener;
import com.lanrelor.publisher.core.listener.PublishPayListener;
import com.lanrelor.publisher.core.listener.PublishResetPwdListener;
import com.lanrelor.publisher.core.listener.PublishSelectPayListener;
import com.lanrelor.publisher.core.listener.PublishShareListener;
import com.lanrelor.publisher.core.listener.PublishSwitchAccountListener;
import com.lanrelor.publisher.core.listener.PublishThirdAuthListener;
import com.lanrelor.publisher.core.listener.PublishVerifyIdListener;
import com.lanrelor.publisher.core.listener.TapUpdateGameListener;
import com.lanrelor.publisher.core.listener.weibo.WbFollowListener;
import com.lanrelor.publisher.config2.ServerConfigChecker;
import com.lanrelor.publisher.module.ModuleRegistry;
import com.lanrelor.publisher.pay.core.helper.PayHelper;
import com.lanrelor.publisher.funcmodule.IAccountModule;
import com.lanrelor.publisher.funcmodule.IPayModule;
import com.lanrelor.publisher.funcmodule.IShareModule;
import com.lanrelor.publisher.funcmodule.IThirdAuthModule;
import com.lanrelor.publisher.thirdparty.apiadapter.IAliPayAdapter;
import com.lanrelor.publisher.thirdparty.apiadapter.ICloudQuickPayAdapter;
import com.lanrelor.publisher.thirdparty.apiadapter.IDouyinAdapter;
import com.lanrelor.publisher.thirdparty.apiadapter.IJdPayAdapter;
import com.lanrelor.publisher.thirdparty.apiadapter.IQqAdapter;
import com.lanrelor.publisher.thirdparty.apiadapter.ITapTapAdapter;
import com.lanrelor.publisher.thirdparty.apiadapter.ITapTapV4Adapter;
import com.lanrelor.publisher.thirdparty.apiadapter.IUnifyPayAdapter;
import com.lanrelor.publisher.thirdparty.apiadapter.IWbAdapter;
import com.lanrelor.publisher.thirdparty.apiadapter.IWxAdapter;
import com.lanrelor.publisher.utils.NetUtil;
import com.lanrelor.publisher.utils.PublishLog;
import com.lanrelor.reunion.helper.PrefsStore;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

/**
 * The static methods need no instance and touch no instance state; the instance methods share the
 * activity and context stored by init on the single object returned by getInstance.
 */
public class GaiaPublishManager {

    /**
     * Strong reference to the activity passed to init. It is set even when init then throws, and
     * onDestroy clears it only when that same activity object is destroyed.
     */
    private Activity activity;
    /**
     * Holds the application context of the init activity weakly. It stays null until init reaches
     * that step, and until then getContext returns null.
     */
    private WeakReference<Context> contextRef;
    /**
     * Created lazily by getInstance on its first call and reused afterwards.
     */
    private static GaiaPublishManager instance;
    /**
     * Set only after initApplication finishes without an exception, so a failed run can be retried
     * by calling it again.
     */
    private static boolean applicationInitialized;

    private GaiaPublishManager() {
    }

    /**
     * When no account module is registered this does nothing and never calls the listener. The
     * registry is read twice, once for the check and once for the call.
     */
    public static void bindTapAppAccount2(Activity activity, BindTapAppAccountListener bindTapAppAccountListener) {
        if (getAccountModule() != null) {
            getAccountModule().bindTapAppAccount(activity, bindTapAppAccountListener);
        }
    }

    public static void updateTapTapGame(Activity activity, TapUpdateGameListener tapUpdateGameListener) {
        AppPckConfig appPckConfig = AppInfoHelper.getAppPckConfig();
        if (appPckConfig == null) {
            PublishLog.error("taptapUpdateGame fail, appPckConfig is null");
            return;
        }
        String tapSdkVersion = appPckConfig.getTapSdkVersion();
        PublishLog.info("taptapUpdateGame, tapSdkVersion: " + tapSdkVersion);
        // The version match ignores case, so "v4" selects the V4 adapter. A null version matches
        // neither branch, because equalsIgnoreCase(null) returns false, and falls through to the
        // error log.
        if ("V3".equalsIgnoreCase(tapSdkVersion)) {
            // A missing adapter is only logged by checkTaptapAdapter; the listener is not called
            // on this path.
            if (checkTaptapAdapter()) {
                getTapTapAdapter().updateGame(activity, tapUpdateGameListener);
            }
        } else if ("V4".equalsIgnoreCase(tapSdkVersion)) {
            if (checkTaptapAdapterV4()) {
                getTapTapV4Adapter().updateGame(activity, tapUpdateGameListener);
            }
        } else {
            PublishLog.error("taptapUpdateGame fail, unsupported tapSdkVersion: " + tapSdkVersion);
        }
    }

    public static void openReviewInTapTap2(Activity activity, String tipMessage, CommonFlagListener commonFlagListener) {
        AppPckConfig appPckConfig = AppInfoHelper.getAppPckConfig();
        if (appPckConfig == null) {
            PublishLog.error("openReviewInTapTap fail, appPckConfig is null");
            return;
        }
        String tapSdkVersion = appPckConfig.getTapSdkVersion();
        PublishLog.info("openReviewInTapTap, tapSdkVersion: " + tapSdkVersion);
        if ("V3".equalsIgnoreCase(tapSdkVersion)) {
            if (checkTaptapAdapter()) {
                getTapTapAdapter().openReviewInTapTap(activity, tipMessage, commonFlagListener);
                return;
            }
            // Reached only when the V3 adapter is missing. It reports failure through the listener
            // with a null second argument.
            commonFlagListener.onFinish(false, null);
        } else if ("V4".equalsIgnoreCase(tapSdkVersion)) {
            if (checkTaptapAdapterV4()) {
                // Only the V4 branch checks connectivity first. When offline it reports failure
                // without touching the adapter; the V3 branch has no such check.
                if (!NetUtil.isNetworkConnected(activity)) {
                    PublishLog.debug("openReviewInTapTap, network is unavailable");
                    commonFlagListener.onFinish(false, null);
                    return;
                }
                getTapTapV4Adapter().openReviewInTapTap(commonFlagListener);
                return;
            }
            commonFlagListener.onFinish(false, null);
        } else {
            // Unlike the other failure paths in this method, this branch only logs and does not
            // call the listener.
            PublishLog.error("openReviewInTapTap fail, unsupported tapSdkVersion: " + tapSdkVersion);
        }
    }

    /**
     * Copies the server mode and the log switch into global state. A null config returns early and
     * leaves both at their current values.
     */
    private void applyConfig(PublishConfig publishConfig) {
        if (publishConfig == null) {
            return;
        }
        SDKConfig.serverMode = publishConfig.getServerMode();
        PublishLog.setDebug(publishConfig.isLogEnable());
    }

    public static void reachAchieve2(String achievementID) {
        if (getAccountModule() != null) {
            getAccountModule().reachAchieve(achievementID);
        }
    }

    /**
     * The step value is passed unchanged. growSteps2 and makeSteps2 call different module methods
     * with the same arguments.
     */
    public static void growSteps2(String achievementID, int step) {
        if (getAccountModule() != null) {
            getAccountModule().growSteps(achievementID, step);
        }
    }

    public static void setAchieveToast2(boolean show) {
        if (getAccountModule() != null) {
            getAccountModule().setAchieveToast(show);
        }
    }

    public static boolean isTapTapInstalled2(Context context) {
        AppPckConfig appPckConfig = AppInfoHelper.getAppPckConfig();
        if (appPckConfig == null) {
            PublishLog.error("isTapTapInstalled fail, appPckConfig is null");
            return false;
        }
        String tapSdkVersion = appPckConfig.getTapSdkVersion();
        PublishLog.info("isTapTapInstalled, tapSdkVersion: " + tapSdkVersion);
        // Every failure path returns false: no config, a missing adapter, or an unknown version. A
        // caller therefore cannot tell "not installed" apart from "could not check".
        if ("V3".equalsIgnoreCase(tapSdkVersion)) {
            if (checkTaptapAdapter()) {
                return getTapTapAdapter().isTapTapInstalled(context);
            } else {
                return false;
            }
        } else if ("V4".equalsIgnoreCase(tapSdkVersion)) {
            if (checkTaptapAdapterV4()) {
                return getTapTapV4Adapter().isTapTapInstalled(context);
            } else {
                return false;
            }
        } else {
            PublishLog.error("isTapTapInstalled fail, unsupported tapSdkVersion: " + tapSdkVersion);
            return false;
        }
    }


    public static void makeSteps2(String achievementID, int step) {
        if (getAccountModule() != null) {
            getAccountModule().makeSteps(achievementID, step);
        }
    }

    /**
     * Returns whether the V3 adapter is registered, logging at debug when it is present and at
     * error when it is absent. The version-dispatch methods use it as their only guard before
     * dereferencing getTapTapAdapter().
     */
    private static boolean checkTaptapAdapter() {
        if (getTapTapAdapter() != null) {
            PublishLog.debug("checkTaptapAdapter finish, taptapAdapter is exists .");
            return true;
        }
        PublishLog.error("checkTaptapAdapter finish, tapTapAdapter is not exists !");
        return false;
    }

    private static boolean checkTaptapAdapterV4() {
        if (getTapTapV4Adapter() != null) {
            PublishLog.debug("checkTaptapAdapter finish, taptapAdapterV4 is exists .");
            return true;
        }
        PublishLog.error("checkTaptapAdapter finish, tapTapAdapterV4 is not exists !");
        return false;
    }

    /**
     * Returns false both when the account is unbound and when no account module exists.
     */
    public static boolean isBindTapAccountStatus() {
        if (getAccountModule() != null) {
            return getAccountModule().getBindTapAccountStatus();
        }
        return false;
    }

    /**
     * Returns null, not an empty list, when the account module is missing, so callers must check
     * for null before iterating.
     */
    public static List<TapAchievementBean> getLocalAllAchievementList2() {
        if (getAccountModule() != null) {
            return getAccountModule().getLocalAllAchievementList();
        }
        return null;
    }

    /**
     * Each getter here reads its registry on every call without caching, so a module or adapter
     * registered later is seen by the next wrapper call.
     */
    public static IAccountModule getAccountModule() {
        return ModuleRegistry.getAccountModule();
    }

    public static IAliPayAdapter getAliPayAdapter() {
        return AdapterRegistry.getAliPayAdapter();
    }

    public static ICloudQuickPayAdapter getCloudQuickPayAdapter() {
        return AdapterRegistry.getCloudQuickPayAdapter();
    }

    public static IDouyinAdapter getDouyinAdapter() {
        return AdapterRegistry.getDouyinAdapter();
    }

    /**
     * Lazily creates the instance on the first call and returns the same object afterwards;
     * instance state such as the stored activity lives on it.
     */
    public static GaiaPublishManager getInstance() {
        if (instance == null) {
            instance = new GaiaPublishManager();
        }
        return instance;
    }

    public static IJdPayAdapter getJdAdapter() {
        return AdapterRegistry.getJdPayAdapter();
    }

    public static IPayModule getPayModule() {
        return ModuleRegistry.getPayModule();
    }

    public static IQqAdapter getQqAdapter() {
        return AdapterRegistry.getQqAdapter();
    }

    public static IShareModule getShareModule() {
        return ModuleRegistry.getShareModule();
    }

    public static ITapTapAdapter getTapTapAdapter() {
        return AdapterRegistry.getTapTapAdapter();
    }

    public static ITapTapV4Adapter getTapTapV4Adapter() {
        return AdapterRegistry.getTapTapV4Adapter();
    }

    public static IThirdAuthModule getThirdAuthModule() {
        return ModuleRegistry.getThirdAuthModule();
    }

    public static IUnifyPayAdapter getUnifyPayAdapter() {
        return AdapterRegistry.getUnifyPayAdapter();
    }

    public static IWbAdapter getWbAdapter() {
        return AdapterRegistry.getWbAdapter();
    }

    public static IWxAdapter getWxAdapter() {
        return AdapterRegistry.getWxAdapter();
    }


    /**
     * Gives the same null result as getLocalAllAchievementList2 when no account module exists.
     */
    public static List<TapAchievementBean> getLocalUserAchievementList2() {
        if (getAccountModule() != null) {
            return getAccountModule().getLocalUserAchievementList();
        }
        return null;
    }

    public static void showAchievementPage2() {
        if (getAccountModule() != null) {
            getAccountModule().showAchievementPage();
        }
    }

    /**
     * Its only effect is turning off ID verification at login through AppInfoHelper.
     */
    public void initAppInfo() {
        AppInfoHelper.disableVerifyIdAtLogin();
    }

    public void setLoginCpUserId2(int loginCpUserId) {
        if (getAccountModule() != null) {
            getAccountModule().setLoginCpUserId(loginCpUserId);
        }
    }

    public void openDelAccount2(Activity activity) {
        if (getAccountModule() != null) {
            getAccountModule().openDelAccount(activity);
        }
    }

    public void refreshFloatViewOrientation2(Activity activity, int screenOrien) {
        if (getAccountModule() != null) {
            getAccountModule().refreshFloatViewOrientation(activity, screenOrien);
        }

    }

    /**
     * Without a pay module the order is dropped and the listener never hears back.
     */
    public void pay2(Activity activity, OrderInfo orderInfo, PublishPayListener publishPayListener) {
        if (getPayModule() != null) {
            getPayModule().pay(activity, orderInfo, publishPayListener);
        }
    }

    public void init(Activity activity, PublishConfig publishConfig) {
        // The guard reads SDKConfig.activityInitialized rather than a field of this class. Once it
        // is true, later calls only log and return, even when given a different activity or
        // config.
        if (SDKConfig.activityInitialized) {
            PublishLog.i("SDK activity has init success, can not reInit!");
            return;
        }
        // Assigned before the try, so the activity stays stored even when a later step throws and
        // the flag remains false.
        this.activity = activity;
        try {
            applyConfig(publishConfig);
            // Only the application context is kept, through a weak reference, so getContext never
            // hands out the activity itself.
            this.contextRef = new WeakReference<>(activity.getApplicationContext());
            PrefsStore.init(activity);
            // The result reported to this callback does not decide the init flag below; only an
            // exception thrown during these calls keeps the flag false.
            AppInfoHelper.initServerAppConfig(new InitCallback() {
                @Override
                public void onInit(boolean isInitSucceeded) {
                    // Server config could not be loaded, check it again
                    if (!isInitSucceeded) {
                        ServerConfigChecker.checkServerConfigInit();
                    }
                }
            });
            // Reached only when every step above returned without throwing. Any exception skips
            // this line, so init can be called again.
            SDKConfig.activityInitialized = true;
            PublishLog.i("SDK init success!");
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
            PublishLog.error("SDK activity init failed. msg:" + e.getLocalizedMessage());
        }
    }

    public void bindCpUser2(Activity activity, PublishBindCpUserListener bindCpUserListener, int FLAG_BIND_CP_ACCOUNT_V4, String inChannel, String channelUserId) {
        if (getAccountModule() != null) {
            getAccountModule().bindCpUser(activity, bindCpUserListener, FLAG_BIND_CP_ACCOUNT_V4, inChannel, channelUserId);
        }
    }

    public void bindMobile2(Activity activity, PublishBindMobileListener bindMobileListener) {
        if (getAccountModule() != null) {
            getAccountModule().bindMobile(activity, bindMobileListener);
        }
    }

    public void exchangeAccount2(Activity activity, PublishExchangeAccountListener exchangeAccountListener) {
        if (getAccountModule() != null) {
            getAccountModule().exchangeAccount(activity, exchangeAccountListener);
        }
    }

    public void login2(Activity activity, PublishLoginListener publishLoginListener) {
        if (getAccountModule() != null) {
            getAccountModule().login(activity, publishLoginListener);
        }
    }

    /**
     * The flag is forwarded unchanged to the account module's logout.
     */
    public void logout2(Activity activity, PublishLogoutListener logoutListener, int flag) {
        if (getAccountModule() != null) {
            getAccountModule().logout(activity, logoutListener, flag);
        }
    }

    public void resetPassword2(Activity activity, PublishResetPwdListener resetPwdListener) {
        if (getAccountModule() != null) {
            getAccountModule().resetPassword(activity, resetPwdListener);
        }
    }

    public void share2(Activity activity, PublishShareListener listener, ShareInfo shareInfo) {
        if (getShareModule() != null) {
            getShareModule().share(activity, listener, shareInfo);
        }
    }

    public void thirdAuth2(Activity activity, PublishThirdAuthListener thirdAuthListener) {
        // Unlike most wrappers, this one logs when the module is missing, but it still never calls
        // thirdAuthListener.
        if (getThirdAuthModule() == null) {
            PublishLog.error("thirdAuth fail, thirdAuthModule is not exists !");
            return;
        }
        getThirdAuthModule().thirdAuth(activity, thirdAuthListener);
    }

    /**
     * Forwards to the module's verifiedInfo, passing way and params through as given.
     */
    public void verifyRealName(Activity activity, PublishVerifyIdListener realNameListener, RealNameStartWay way, JSONObject params) {
        if (getAccountModule() != null) {
            getAccountModule().verifiedInfo(activity, realNameListener, way, params);
        }
    }

    public void openPayPage2(Activity activity, String inChannel, String subChannel, int from, PublishSelectPayListener selectPayListener) {
        if (getPayModule() != null) {
            getPayModule().openPayPage(activity, inChannel, subChannel, from, selectPayListener);
        }
    }

    public void initApplication(Application application, String projectID) {
        if (applicationInitialized) {
            PublishLog.i("SDK application has init success, can not reInit!");
            return;
        }
        try {
            // The project ID goes to RViewHelper.setPackageName before the local config loads. If
            // either call throws, applicationInitialized stays false and a later call retries
            // both.
            RViewHelper.setPackageName(projectID);
            AppInfoHelper.initLocalAppConfig(application);
            applicationInitialized = true;
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
            PublishLog.error("SDK application init failed. msg:" + e.getLocalizedMessage());
        }
    }

    public void callFunction2(Context context, FuncType funcType) {
        if (getAccountModule() == null) {
            PublishLog.error("callFunction fail, accountModule is not exists !");
            return;
        }
        // The third argument from this wrapper is always null; setAppOrientation makes the same
        // kind of call with its own FuncType.
        getAccountModule().callFunction(funcType, context, null);
    }

    public void setEventCallback2(Handler.Callback eventCallback) {
        // OrionEventHelper receives the callback even when no account module exists. The module
        // receives it only if it is registered at this moment; this call does not reach a module
        // registered afterwards.
        OrionEventHelper.setEventCallback(eventCallback);
        if (getAccountModule() != null) {
            getAccountModule().setEventCallback(eventCallback);
        }
    }

    public void setSwitchAccountListener2(PublishSwitchAccountListener switchAccountListener) {
        if (getAccountModule() != null) {
            getAccountModule().setSwitchAccountListener(switchAccountListener);
        }
    }

    /**
     * Sets the login and pay-page options through initCustomAppConfig. The setAppInfoInteger
     * variant below sets only the login part, through initCustomLoginConfig.
     */
    public void setAppInfoIntegers(List<Integer> nativeBtnIdList, int loginCpUserId, int hidePayBackButton, JSONObject extendsObj) {
        AppInfoHelper.initCustomAppConfig(nativeBtnIdList, loginCpUserId, hidePayBackButton);
    }

    public void setAppInfoInteger(List<Integer> nativeBtnIdList, int loginCpUserId, JSONObject extendsObj) {
        AppInfoHelper.initCustomLoginConfig(nativeBtnIdList, loginCpUserId);
    }

    /**
     * Returns null after logging an error when no account module exists; otherwise it returns
     * whatever the module gives.
     */
    public RealNameInfo checkCacheRealNameInfo2() {
        if (getAccountModule() == null) {
            PublishLog.error("checkCacheRealNameInfo fail, accountModule is not exists !");
            return null;
        } else {
            return getAccountModule().checkCacheRealNameInfo();
        }
    }

    public void openPersonalCenter2(Activity activity) {
        if (getAccountModule() != null) {
            getAccountModule().openPersonalCenter(activity);
        }
    }

    public void setAppOrientation(Activity activity, int orientation) {
        PublishLog.debug(String.format("setAppOrientation : %d", orientation));
        // The orientation is stored through setPayUiType first. The module call that follows
        // passes only the FuncType and the activity, not the orientation value.
        AppInfoHelper.setPayUiType(orientation);
        if (getAccountModule() != null) {
            getAccountModule().callFunction(FuncType.SET_APP_SCREEN_ORIENTATION, activity, null);
        }
    }

    public void randomLogin2(Activity activity, PublishLoginListener randomLoginListener) {
        if (getAccountModule() != null) {
            getAccountModule().randomLogin(activity, randomLoginListener);
        }
    }

    public void setBaseInfo(String baseInfo) {
        BaseInfoHelper.updateBaseInfo(baseInfo);
    }

    public void register2(Activity activity, PublishLoginListener publishLoginListener) {
        if (getAccountModule() != null) {
            getAccountModule().register(activity, publishLoginListener);
        }
    }

    /**
     * Returns the activity from init, or null before init or after onDestroy for that same
     * activity.
     */
    public Activity getActivity() {
        return this.activity;
    }

    /**
     * Returns null before init has set contextRef, or once the weakly held context has been
     * collected.
     */
    public Context getContext() {
        if (this.contextRef == null) {
            return null;
        }
        return this.contextRef.get();
    }

    public void hideGaiaFloatingView2() {
        if (getAccountModule() != null) {
            getAccountModule().hideGaiaFloatingView();
        }
    }

    public void showGaiaFloatingView2() {
        if (getAccountModule() != null) {
            getAccountModule().showGaiaFloatingView();
        }
    }

    public void showLoginChildNotice2() {
        if (getAccountModule() != null) {
            getAccountModule().showLoginChildNotice();
        }
    }

    /**
     * Its only effect is re-enabling random login through AppInfoHelper; nothing stored by this
     * class is cleared.
     */
    public void clearAppInfo(){
        AppInfoHelper.enableRandomLogin();
    }

    /**
     * Nothing is set up per activity here; init does the work.
     */
    public void onCreate(Activity activity) {
    }

    /**
     * Drops the activity kept by init when that activity goes away.
     */
    public void onDestroy(Activity activity) {
        // The comparison is by reference, so destroying a different activity leaves the stored one
        // in place.
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    /**
     * Hands the result to the QQ adapter, which waits for its login page's answer.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Only the adapter from getQqAdapter receives results. requestCode is not filtered here,
        // so that adapter sees every result routed through this method.
        if (getQqAdapter() != null) {
            getQqAdapter().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Whether the pay page would offer the pay type.
     */
    public boolean checkPayTypeSupport(int payType, Activity activity) {
        // Returns false until an app package config exists. Otherwise payType is boxed and
        // compared by value, so a payType of 3 returns true only if checkSupportPayTypes() holds
        // Integer 3.
        if (AppInfoHelper.getAppPckConfig() == null) {
            return false;
        }
        return PayHelper.checkSupportPayTypes().contains(payType);
    }

    public void followWbAccount(Activity activity, WbFollowListener followListener, String targetUid) {
        // When the adapter is missing, the listener still gets onError. Most other wrappers in
        // this class only skip the call.
        if (getWbAdapter() == null) {
            PublishLog.error("followWbAccount fail, wbAdapter is not exists !");
            followListener.onError("wbAdapter is not exists");
            return;
        }
        getWbAdapter().followWbAccount(activity, followListener, targetUid);
    }
}
