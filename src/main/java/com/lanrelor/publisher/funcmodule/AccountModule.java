/*
 * Implements the account module interface as a thin facade. Most methods forward directly to a
 * helper class or to the AccountManager singleton, so the real behaviour lives there. callFunction
 * is the one place with its own branching. It maps a FuncType to one of several actions: speeding
 * up the one-key login page, refreshing the float view orientation, or controlling the real-name
 * info cache. It logs an error for any unsupported type. The floating view show and hide methods
 * write FloatLoginFlag.isShow before acting on the view.
 */
package com.lanrelor.publisher.funcmodule;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.lanrelor.publisher.account.AccountManager;
import com.lanrelor.publisher.account.core.helper.FloatViewHelper;
import com.lanrelor.publisher.account.core.helper.GaiaAddictHelper;
import com.lanrelor.publisher.account.core.helper.OneKeyAuthHelper;
import com.lanrelor.publisher.account.core.helper.TapTapHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.core.helper.VerifiedIdCardHelper;
import com.lanrelor.publisher.account.view.floatpop.FloatLoginFlag;
import com.lanrelor.publisher.account.view.floatpop.GaiaFloatView;
import com.lanrelor.reunion.core.bean.RealNameInfo;
import com.lanrelor.reunion.core.bean.TapAchievementBean;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.publisher.core.config.SDKConfig;
import com.lanrelor.publisher.core.constant.FuncType;
import com.lanrelor.publisher.core.constant.RealNameStartWay;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.publisher.core.listener.BindTapAppAccountListener;
import com.lanrelor.publisher.core.listener.PublishBindCpUserListener;
import com.lanrelor.publisher.core.listener.PublishBindMobileListener;
import com.lanrelor.publisher.core.listener.PublishExchangeAccountListener;
import com.lanrelor.publisher.core.listener.PublishLoginListener;
import com.lanrelor.publisher.core.listener.PublishLogoutListener;
import com.lanrelor.publisher.core.listener.PublishResetPwdListener;
import com.lanrelor.publisher.core.listener.PublishSwitchAccountListener;
import com.lanrelor.publisher.core.listener.PublishVerifyIdListener;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.List;

import org.json.JSONObject;

/**
 * 账号中心模块实现类
 */

public class AccountModule implements IAccountModule {

    // 初始化 模块
    public static void init(Activity activity){
        // 加速一键登录
        OneKeyAuthHelper.accelerateLoginPage(activity);
    }

    @Override
    public void openPersonalCenter(Activity activity) {
        FloatViewHelper.openPersonCenter(activity);
    }

    /**
     * Everything from reachAchieve through growSteps goes straight to TapTapHelper; no id or step
     * value is checked here.
     */
    @Override
    public void reachAchieve(String achieveId) {
        TapTapHelper.reachAchieve(achieveId);
    }

    @Override
    public List<TapAchievementBean> getLocalUserAchievementList() {
        return TapTapHelper.getLocalUserAchievementList();
    }

    @Override
    public List<TapAchievementBean> getLocalAllAchievementList() {
        return TapTapHelper.getLocalAllAchievementList();
    }

    @Override
    public void setAchieveToast(boolean show) {
        TapTapHelper.setAchieveToast(show);
    }

    @Override
    public void showAchievementPage() {
        TapTapHelper.showAchievementPage();
    }

    /**
     * makeSteps and growSteps take the same arguments and differ only in which TapTapHelper method
     * they call.
     */
    @Override
    public void makeSteps(String id, int step) {
        TapTapHelper.makeSteps(id, step);
    }

    @Override
    public void growSteps(String id, int step) {
        TapTapHelper.growSteps(id, step);
    }

    /**
     * Account deletion, login, logout, password reset, binding and real-name calls below all go
     * through the AccountManager singleton.
     */
    @Override
    public void openDelAccount(Activity activity) {
        AccountManager.getInstance().openDelAccount(activity);
    }

    /**
     * Returns whatever UserAuthHelper.getCurrent yields, unchanged.
     */
    @Override
    public UserAuthInfo getCurrentUser() {
        return UserAuthHelper.getCurrent();
    }

    @Override
    public boolean getBindTapAccountStatus() {
        return TapTapHelper.getBindTapAccountStatus();
    }

    @Override
    public void refreshFloatViewOrientation(Activity activity, int screenOrientation) {
        FloatViewHelper.refreshFloatViewOrientation(activity, screenOrientation);
    }

    @Override
    public void bindTapAppAccount(Activity activity, BindTapAppAccountListener bindTapAppAccountListener) {
        TapTapHelper.bindTapAppAccount(activity, bindTapAppAccountListener);
    }

    /**
     * For MODULE_INIT and SET_APP_SCREEN_ORIENTATION, context is cast to Activity, so passing any
     * other Context throws ClassCastException. jsonObj is not read by any branch, and a null
     * funcType throws NullPointerException at the switch.
     */
    @Override
    public void callFunction(FuncType funcType, Context context, JSONObject jsonObj) {
        switch (funcType) {
            case MODULE_INIT:
                // Same action as the static init method, reached through the generic function
                // entry.
                OneKeyAuthHelper.accelerateLoginPage((Activity) context);
                return;

            case SET_APP_SCREEN_ORIENTATION:
                // 当前需要处理的方向
                //筛除 未初始化到,没创建过浮标切入第一次,浮标没有改变方向取消后重新进入的情况
                if (FloatViewHelper.getGaiaFloatView() == null) {
                    // Without an existing float view there is nothing to reorient, so the request
                    // is dropped.
                    PublishLog.warn("SET_APP_SCREEN_ORIENTATION : floatView not need refresh, floatView is not exists !");
                    return;
                }
                // Compares the orientation now in the app package config with the one the float
                // view holds. For example, config 1 and view 1 returns early, while config 0 and
                // view 1 rebuilds the view.
                int currentOri = AppInfoHelper.getAppPckConfig().getScreenOrientation();
                int beforeOri = FloatViewHelper.getGaiaFloatView().getScreenOrientation();
                if (currentOri == beforeOri) {
                    PublishLog.warn("SET_APP_SCREEN_ORIENTATION : floatView not need refresh, screenOrientation is not change !");
                    return;
                }
                // Reached only when a float view exists and its orientation differs from the
                // config.
                FloatViewHelper.changeScreenOrientation((Activity) context);
                return;

            case CLEAR_CACHE_REAL_NAME_INFO:
                // 清除实名信息缓存
                VerifiedIdCardHelper.clearCacheRealNameInfo();
                return;
            // The time-limited flag is enabled before the check, so the check runs with the cache
            // mode already on. The RealNameInfo the check returns is discarded here.
            case START_TIME_LIMIT_CACHE_REAL_NAME_INFO:
                // 启用限时缓存实名信息
                SDKConfig.refreshTimeLimitCacheRealName(true);
                // 查询当前是否有可用的缓存
                VerifiedIdCardHelper.checkCacheRealNameInfo();
                return;
            // Only the flag is switched off; cached real-name info is not cleared by this branch.
            case CLOSE_TIME_LIMIT_CACHE_REAL_NAME_INFO:
                // 关闭限时缓存实名信息
                SDKConfig.refreshTimeLimitCacheRealName(false);
                return;
            default:
                // Any other FuncType is only logged; nothing is thrown back to the caller.
                PublishLog.error(String.format("gaia sdk not support this function, funcType : %s", funcType.name()));
                return;
        }
    }

    @Override
    public RealNameInfo checkCacheRealNameInfo() {
        // The same cache check the START_TIME_LIMIT branch runs, but here its result is returned
        // to the caller.
        return VerifiedIdCardHelper.checkCacheRealNameInfo();
    }

    @Override
    public void hideGaiaFloatingView() {
        // The flag is cleared even when no view exists, so the hide request is recorded either
        // way.
        FloatLoginFlag.isShow = false;
        GaiaFloatView floatView = FloatViewHelper.getGaiaFloatView();
        if (floatView != null) {
            floatView.hide();
        } else {
            PublishLog.debug("hideGaiaFloatingView skip, floatView is null.");
        }
    }

    @Override
    public void showGaiaFloatingView() {
        // The flag is set first, then the helper shows the view using its cached activity. Unlike
        // the hide method, no null check is done here.
        FloatLoginFlag.isShow = true;
        FloatViewHelper.showGaiaFloatViewByCacheActivity();
    }

    @Override
    public void setLoginCpUserId(int cpUserId) {
        AccountManager.getInstance().setLoginCpUserId(cpUserId);
    }

    /**
     * The logout type is passed through unchanged.
     */
    @Override
    public void logout(Activity activity, PublishLogoutListener logoutListener, int type) {
        AccountManager.getInstance().logout(activity, logoutListener, type);
    }

    @Override
    public void resetPassword(Activity activity, PublishResetPwdListener listener) {
        AccountManager.getInstance().resetPassword(activity, listener);
    }

    @Override
    public void bindMobile(Activity activity, PublishBindMobileListener listener) {
        AccountManager.getInstance().bindMobile(activity, listener);
    }

    /**
     * login, randomLogin and register all take the same PublishLoginListener type and differ only
     * in the AccountManager method they call.
     */
    @Override
    public void login(Activity activity, PublishLoginListener loginListener) {
        AccountManager.getInstance().login(activity, loginListener);
    }

    @Override
    public void randomLogin(Activity activity, PublishLoginListener loginListener) {
        AccountManager.getInstance().randomLogin(activity, loginListener);
    }

    @Override
    public void register(Activity activity, PublishLoginListener loginListener) {
        AccountManager.getInstance().register(activity, loginListener);
    }

    @Override
    public void setSwitchAccountListener(PublishSwitchAccountListener listener) {
        AccountManager.getInstance().setSwitchAccountListener(listener);
    }

    @Override
    public void exchangeAccount(Activity activity, PublishExchangeAccountListener listener) {
        AccountManager.getInstance().exchangeAccount(activity,listener);
    }

    @Override
    public void setEventCallback(Handler.Callback callback) {
        AccountManager.getInstance().setEventCallback(callback);
    }

    /**
     * The bind flag, login id and token are forwarded in the same order.
     */
    @Override
    public void bindCpUser(Activity activity, PublishBindCpUserListener listener,int bindFlag, String gaiaLoginId, String loginToken) {
        AccountManager.getInstance().bindCpUser(activity,listener,bindFlag, gaiaLoginId, loginToken);
    }

    /**
     * Maps to AccountManager.startRealNameVerify, passing the start way and JSON unchanged.
     */
    @Override
    public void verifiedInfo(Activity activity, PublishVerifyIdListener listener, RealNameStartWay startWay, JSONObject jsonObject) {
        AccountManager.getInstance().startRealNameVerify(activity,listener,startWay,jsonObject);
    }

    @Override
    public void showLoginChildNotice() {
        // Only sets the flag to true; no method in this class sets it back to false.
        GaiaAddictHelper.setShowLoginChildNotice(true);
    }
}
