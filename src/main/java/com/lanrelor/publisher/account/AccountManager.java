/*
 * Singleton that the game calls to start account flows: login, random login, register, switching
 * accounts, logout, binding a mobile number or a cp-side user, setting or resetting a password,
 * deleting the account and real-name verification. Most public methods first check the current
 * user in UserAuthHelper. They then store the caller's listener in a field and open
 * PublishLoginActivity with an intent whose "targetDialog" extra picks the screen and whose
 * "fromDialog" extra is 0. The stored listeners are exposed through getters, so each new call
 * replaces the listener of an earlier one. Exceptions thrown while opening a screen are caught,
 * logged and reported to the caller's listener as the localized "open failed" string.
 */
package com.lanrelor.publisher.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.lanrelor.publisher.GaiaPublishManager;
import com.lanrelor.publisher.account.core.helper.BindCpUserHelper;
import com.lanrelor.publisher.account.core.helper.DelAccountHelper;
import com.lanrelor.publisher.account.core.helper.FloatViewHelper;
import com.lanrelor.publisher.account.core.helper.GaiaAddictHelper;
import com.lanrelor.publisher.account.core.helper.LoginHelper;
import com.lanrelor.publisher.account.core.helper.OrionEventHelper;
import com.lanrelor.publisher.account.core.helper.PrivacyHelper;
import com.lanrelor.publisher.account.core.helper.SpecialAppHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.core.helper.VerifiedIdCardHelper;
import com.lanrelor.publisher.account.core.listener.BindCpUserListener;
import com.lanrelor.publisher.account.core.listener.CommonRequestListener;
import com.lanrelor.publisher.account.core.listener.FlagListener;
import com.lanrelor.publisher.account.core.listener.QuickLoginListener;
import com.lanrelor.publisher.account.view.login.PublishLoginActivity;
import com.lanrelor.publisher.core.bean.AppPckConfig;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.publisher.core.constant.AddictLimitType;
import com.lanrelor.publisher.core.constant.RealNameStartWay;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.PublishBindCpUserListener;
import com.lanrelor.publisher.core.listener.PublishBindMobileListener;
import com.lanrelor.publisher.core.listener.PublishExchangeAccountListener;
import com.lanrelor.publisher.core.listener.PublishLoginListener;
import com.lanrelor.publisher.core.listener.PublishLogoutListener;
import com.lanrelor.publisher.core.listener.PublishResetPwdListener;
import com.lanrelor.publisher.core.listener.PublishSetPwdListener;
import com.lanrelor.publisher.core.listener.PublishSwitchAccountListener;
import com.lanrelor.publisher.core.listener.PublishVerifyIdListener;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;
import com.lanrelor.publisher.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户管理类，包含登录、切换账号、实名认证等
 *
 */
public class AccountManager {

    /**
     * 默认构造方法
     */
    private AccountManager() {
        super();
    }

    /**
     * Created by the first getInstance call and reused by every later call.
     */
    private static AccountManager manager;

    /**
     * Wraps the game's PublishLoginListener; login, randomLogin and register each rebuild it, so
     * only the most recent caller receives login results.
     */
    private QuickLoginListener mQuickLoginListener;
    /**
     * Set by setPassword or directly through setSetPwdListener.
     */
    private PublishSetPwdListener mSetPwdListener;
    /**
     * Replaced on each resetPassword call before the reset screen opens.
     */
    private PublishResetPwdListener mResetPwdListener;
    private PublishBindMobileListener mBindMobileListener;
    /**
     * Stored by startRealNameVerify only after needRealNameVerify decides a dialog is needed.
     */
    private PublishVerifyIdListener mVerifyIdListener;
    /**
     * Rebuilt for each bindCpUser call; it holds no caller listener itself and forwards to the one
     * saved in BindCpUserHelper.
     */
    private BindCpUserListener mBindCpUserListener;
    private PublishSwitchAccountListener switchAccountListener;
    /**
     * At most one timer is kept; setSwitchAccountListener cancels the old one before creating a
     * new one.
     */
    private Timer onlineCheckTimer;

    /**
     * Opens screen 31; the caller's data and listener must already be stored in BindCpUserHelper,
     * which bindCpUser does first.
     */
    private void doBindCpUser(Activity activity) {
        Intent intent = new Intent(activity, PublishLoginActivity.class);
        intent.putExtra("fromDialog", 0);
        intent.putExtra("targetDialog", 31);
        startActivity(activity, intent);
    }

    /**
     * Picks the first login screen: a special sub-channel always gets 3; otherwise, with no
     * current and no cached user, a non-empty history gives 9, one-key mobile support gives 1, and
     * neither gives 2. Example: a fresh install with no history and no one-key support opens 2.
     * Any current or cached user leads to 16.
     */
    private void doLogin(Activity activity) {
        int targetDialog;
        if (SpecialAppHelper.ifSpecialSubChannel(activity)) {
            targetDialog = 3;
        } else {
            if (UserAuthHelper.getCurrent() == null && UserAuthHelper.getCacheUser() == null) {
                if (UserAuthHelper.getHistorySize() > 0) {
                    targetDialog = 9;
                } else {
                    if (LoginHelper.ifSupportMobileOneKeyLogin()) {
                        targetDialog = 1;
                    } else {
                        targetDialog = 2;
                    }
                }
            } else {
                // The first stored user is made current before screen 16 opens.
                UserAuthHelper.refreshFirstAsCurrent();
                targetDialog = 16;
            }
        }
        Intent intent = new Intent(activity, PublishLoginActivity.class);
        intent.putExtra("fromDialog", 0);
        intent.putExtra("targetDialog", targetDialog);
        startActivity(activity, intent);
    }

    /**
     * With an empty history, a random login request runs first and the screen is chosen in its
     * callback: 16 on success, 1 on failure. With history, it takes the same path as doLogin's
     * cached-user branch. The intent is final so both callbacks can add the target before starting
     * it.
     */
    private void doRandomLogin(Activity activity) {
        final Intent intent = new Intent(activity, PublishLoginActivity.class);
        intent.putExtra("fromDialog", 0);
        if (UserAuthHelper.getHistorySize() == 0) {
            PublishLog.i("accountManager doRandomLogin, no user history  .");
            LoginHelper.randomLogin(new CommonRequestListener() {
                @Override
                public void onFailed(String msg) {
                    PublishLog.i("accountManager doRandomLogin, no user history, onFailed .");
                    intent.putExtra("targetDialog", 1);
                    AccountManager.this.startActivity(activity, intent);
                }

                @Override
                public void onSuccess() {
                    PublishLog.i("accountManager doRandomLogin, no user history, onSuccess .");
                    intent.putExtra("targetDialog", 16);
                    AccountManager.this.startActivity(activity, intent);
                }
            });
        } else {
            PublishLog.i("accountManager doRandomLogin, has user history  .");
            UserAuthHelper.refreshFirstAsCurrent();
            intent.putExtra("targetDialog", 16);
            startActivity(activity, intent);
        }
    }

    /**
     * Kills the current process, so nothing after this call runs.
     */
    private static void exitApp() {
        PublishLog.debug("exitApp!");
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Lazy creation with a plain null check.
     */
    public static AccountManager getInstance() {
        if (manager == null) {
            manager = new AccountManager();
        }
        return manager;
    }

    /**
     * Each callback takes and clears the pending CpUserInfo through getAndResetCpUserInfo, so a
     * result reaches the caller once and a later bindCpUser is no longer blocked. If no info is
     * pending, the result is logged and dropped.
     */
    private void initBindCpUserListener(final Activity activity) {
        mBindCpUserListener = new BindCpUserListener() {
            @Override
            public void onCancel() {
                BindCpUserHelper.CpUserInfo info = BindCpUserHelper.getAndResetCpUserInfo();
                if (null == info) {
                    PublishLog.error("Publish bind cpUser onCancel fail, currCpUserInfo is null!");
                    return;
                }
                info.getCurrBindCpUserListener().onCancel();
            }

            @Override
            public void onFailed(String msg) {
                BindCpUserHelper.CpUserInfo info = BindCpUserHelper.getAndResetCpUserInfo();
                if (null == info) {
                    PublishLog.error("Publish bind cpUser onFailed fail, currCpUserInfo is null!");
                    return;
                }
                info.getCurrBindCpUserListener().onFailed(msg);
            }

            @Override
            public void onSuccess(UserAuthInfo userInfo) {
                BindCpUserHelper.CpUserInfo info = BindCpUserHelper.getAndResetCpUserInfo();
                if (null == info) {
                    PublishLog.error("Publish bind cpUser onSuccess fail, currCpUserInfo is null!");
                    return;
                }
                // Only a successful bind refreshes the float view, and it does so before the
                // caller is told.
                FloatViewHelper.refreshGaiaFloatView(activity);
                info.getCurrBindCpUserListener().onSuccess(userInfo);
            }
        };
    }

    /**
     * Success refreshes the float view for the dialog type that finished, then forwards; the other
     * callbacks forward unchanged to the game's listener.
     */
    private void initQuickLoginListener(final Activity activity, final PublishLoginListener loginListener) {
        mQuickLoginListener = new QuickLoginListener() {
            @Override
            public void onSuccess(String welcomeMsg, UserAuthInfo userInfo, int dialogType) {
                FloatViewHelper.refreshGaiaFloatView(activity, dialogType);
                loginListener.onSuccess(welcomeMsg, userInfo);
            }

            @Override
            public void onAddictLimit(AddictLimitType limitType) {
                loginListener.onAddictLimit(limitType);
            }

            @Override
            public void onCancel() {
                loginListener.onCancel();
            }

            @Override
            public void onFailed(String msg) {
                loginListener.onFailed(msg);
            }
        };
    }

    /**
     * Returns false only when a current user has identityFlag 1, and in that case it has already
     * passed adultFlag and age to onSuccess. A missing user returns true, so verification goes
     * ahead.
     */
    private boolean needRealNameVerify(Activity activity, PublishVerifyIdListener verifyIdListener) {
        UserAuthInfo userInfo = UserAuthHelper.getCurrent();
        if (userInfo == null) {
            return true;
        }
        if (1 == userInfo.getIdentityFlag()) {
            JSONObject result = new JSONObject();
            try {
                result.put("adultFlag", userInfo.getAdultFlag());
                result.put("age", userInfo.getAge());
            } catch (JSONException e) {
                // A failed put is only logged, and the listener still receives the object, which
                // may lack that field.
                PublishLog.printStackTrace(e);
            }
            verifyIdListener.onSuccess(result);
            return false;
        }
        return true;
    }

    /**
     * 绑定cp方用户
     *
     * @param activity activity
     * @param bindCpUserListener bind cp user listener
     * @param cpUserProp cp user prop
     * @param cpUserValue cp user value
     * @param cpUserDesc cp user desc
     */
    public void bindCpUser(Activity activity, PublishBindCpUserListener bindCpUserListener, int cpUserProp, String cpUserValue, String cpUserDesc) {
        try {
            // A flag of 0 means the service is off for this app. A null config throws here and
            // ends in the catch below as the "open failed" message.
            if (AppInfoHelper.getAppPckConfig().getBindCpUserFlag() == 0) {
                PublishLog.error("bindCpUser, this app has not start service of bindCpUser!");
                bindCpUserListener.onFailed("当前应用暂不支持绑定用户服务!");
                return;
            }
            // While another binding is pending, the call returns without notifying this listener.
            if (BindCpUserHelper.getCpUserInfo() != null) {
                PublishLog.error("Current has a binding cp user, can not bind repeat!");
                return;
            }
            // Stored before the dialog opens so the shared listener can find it when the dialog
            // reports back. The shared listener is rebuilt for the calling activity.
            BindCpUserHelper.initCpUserInfo(cpUserProp, cpUserValue, cpUserDesc, bindCpUserListener);
            initBindCpUserListener(activity);

            doBindCpUser(activity);
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
            bindCpUserListener.onFailed(activity.getResources().getString(
                RViewHelper.getStringIdByName("gpa_msg_error_open_failed")));
        }
    }

    /**
     * 绑定手机号
     *
     * @param activity 当前activity
     * @param bindMobileListener 绑定手机号回调
     */
    public void bindMobile(Activity activity, PublishBindMobileListener bindMobileListener) {
        try {
            // Needs a logged-in user with no mobile yet; otherwise only a toast is shown and the
            // listener is never called.
            UserAuthInfo userInfo = UserAuthHelper.getCurrent();
            if (userInfo == null) {
                ToastUtil.showShortToast(activity, RViewHelper.getStringIdByName("gpa_login_tips_need_login"));
                return;
            }
            if (!CommonUtil.isBlank(userInfo.getMobile())) {
                ToastUtil.showShortToast(activity, RViewHelper.getStringIdByName("gpa_bind_mobile_tips_has_bind"));
                return;
            }
            // Stored before screen 17 opens.
            setBindMobileListener(bindMobileListener);

            Intent intent = new Intent(activity, PublishLoginActivity.class);
            intent.putExtra("fromDialog", 0);
            intent.putExtra("targetDialog", 17);
            startActivity(activity, intent);
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
            bindMobileListener.onFailed(activity.getResources().getString(
                RViewHelper.getStringIdByName("gpa_msg_error_open_failed")));
        }
    }

    /**
     * 切换账号，移除当前用户后弹出登录框
     *
     * @param activity 当前activity
     * @param exchangeAccountListener 切换账号回调
     */
    public void exchangeAccount(final Activity activity, PublishExchangeAccountListener exchangeAccountListener) {
        try {
            // Removes the current user with flag 0, then shows screen 9.
            if (UserAuthHelper.getCurrent() != null) {
                UserAuthHelper.removeCurrent(0);
            }
            Intent intent = new Intent(activity, PublishLoginActivity.class);
            intent.putExtra("fromDialog", 0);
            intent.putExtra("targetDialog", 9);
            startActivity(activity, intent);
            // Success is reported right after the screen is started, before the user has picked
            // another account.
            exchangeAccountListener.onSuccess();
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
            exchangeAccountListener.onFailed(activity.getResources().getString(
                RViewHelper.getStringIdByName("gpa_msg_error_open_failed")));
        }
    }

    /**
     * 获取绑定手机号回调
     *
     * @return 绑定手机号回调
     */
    public PublishBindMobileListener getBindMobileListener() {
        return this.mBindMobileListener;
    }

    public QuickLoginListener getQuickLoginListener() {
        return mQuickLoginListener;
    }

    public PublishSetPwdListener getSetPwdListener() {
        return mSetPwdListener;
    }

    /**
     * 获取切换账号回调监听
     *
     * @return 切换账号回调监听
     */
    public PublishSwitchAccountListener getSwitchAccountListener() {
        return switchAccountListener;
    }

    /**
     * 获取实名认证监听
     *
     * @return 实名认证监听
     */
    public PublishVerifyIdListener getVerifyIdListener() {
        return mVerifyIdListener;
    }

    /**
     * 获取绑定cp用户监听
     *
     * @return 绑定cp用户监听
     */
    public BindCpUserListener getmBindCpUserListener() {
        return mBindCpUserListener;
    }

    /**
     * 获取重置密码监听
     *
     * @return 重置密码监听
     */
    public PublishResetPwdListener getmResetPwdListener() {
        return mResetPwdListener;
    }

    /**
     * 登录接口
     *
     * @param activity 当前activity
     * @param loginListener 登录监听
     */
    public void login(Activity activity, PublishLoginListener loginListener) {
        try {
            AppPckConfig appPckConfig = AppInfoHelper.getAppPckConfig();
            // A missing config returns without notifying the listener.
            if (appPckConfig == null) {
                return;
            }
            // The wrapped listener must be in place before doLogin starts the activity.
            initQuickLoginListener(activity, loginListener);
            doLogin(activity);
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
            loginListener.onFailed(activity.getResources().getString(
                RViewHelper.getStringIdByName("gpa_msg_error_open_failed")));
        }
    }

    /**
     * 注销登录，清除当前用户信息
     *
     * @param activity 当前activity
     * @param logoutListener 注销回调
     * @param logoutFlag 注销标识
     */
    public void logout(Activity activity, PublishLogoutListener logoutListener, int logoutFlag) {
        try {
            // With no current and no cached user, nothing is removed but success is still
            // reported.
            if (UserAuthHelper.getCurrent() == null && UserAuthHelper.getCacheUser() == null) {
                PublishLog.i("logout fail, user has not login and firstCacheUser is not exists!");
                logoutListener.onSuccess();
                return;
            }
            // logoutFlag is passed through unchanged to removeCurrent.
            UserAuthHelper.removeCurrent(logoutFlag);
            logoutListener.onSuccess();
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
            logoutListener.onFailed(activity.getResources().getString(
                RViewHelper.getStringIdByName("gpa_msg_error_open_failed")));
        }
    }

    /**
     * 打开注销账号页
     *
     * @param activity 当前activity
     */
    public void openDelAccount(final Activity activity) {
        try {
            // Takes no listener, so a missing login or an exception is only logged.
            if (UserAuthHelper.getCurrent() == null) {
                PublishLog.error("openDelAccount fail, user has not login!");
                return;
            }
            int targetDialog = 56;
            Intent intent = new Intent(activity, PublishLoginActivity.class);
            intent.putExtra("fromDialog", 0);
            intent.putExtra("targetDialog", targetDialog);
            // Records 0 as the entry point, matching the fromDialog extra.
            DelAccountHelper.setFromDialog(0);
            startActivity(activity, intent);
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
        }
    }

    /**
     * 随机登录，分两种情况，本地有用户记录，本地没有用户记录的情况
     *
     * @param activity 当前activity
     */
    public void randomLogin(final Activity activity, final PublishLoginListener loginListener) {
        try {
            // Applies only when no user has logged in on this device before.
            if (UserAuthHelper.getHistorySize() == 0) {
                // 重置一次隐私政策弹窗标识
                PrivacyHelper.resetPrivacyFlag();
            }
            // The rest runs in onFinish: a declined privacy check gives onCancel, a missing config
            // gives onFailed, and otherwise the listener is wrapped and doRandomLogin picks the
            // screen.
            PrivacyHelper.checkPrivacy(activity, new FlagListener() {
                @Override
                public void onFinish(boolean isOk) {
                    if (!isOk) {
                        loginListener.onCancel();
                        return;
                    }
                    PublishLog.i("accountManager randomLogin 1 .");
                    AppPckConfig appPckConfig = AppInfoHelper.getAppPckConfig();
                    if (appPckConfig == null) {
                        PublishLog.error("randomLogin fail, pckConfig is not exists !");
                        loginListener.onFailed("配置不存在，请联系客服！");
                        return;
                    }
                    PublishLog.i("accountManager randomLogin 2 .");
                    initQuickLoginListener(activity, loginListener);
                    PublishLog.i("accountManager randomLogin 3 .");
                    doRandomLogin(activity);
                    PublishLog.i("accountManager randomLogin 4 .");
                }
            });
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
            loginListener.onFailed(activity.getResources().getString(
                RViewHelper.getStringIdByName("gpa_msg_error_open_failed")));
        }
    }

    /**
     * 注册接口
     *
     * @param activity 当前activity
     * @param loginListener 注册接口登录监听
     */
    public void register(Activity activity, PublishLoginListener loginListener) {
        try {
            AppPckConfig appPckConfig = AppInfoHelper.getAppPckConfig();
            if (appPckConfig == null) {
                return;
            }
            initQuickLoginListener(activity, loginListener);
            // Registration opens screen 4 only when auth type 2 is flagged 1 and registration
            // ability is 1; otherwise a toast shows. The wrapped listener is installed either way.
            if (1 == appPckConfig.getAuthTypeFlag(2)
                && 1 == appPckConfig.getRegAbilityControl()) {
                Intent intent = new Intent(activity, PublishLoginActivity.class);
                intent.putExtra("fromDialog", 0);
                intent.putExtra("targetDialog", 4);
                startActivity(activity, intent);
            } else {
                ToastUtil.showShortToast(activity, RViewHelper.getStringIdByName("gpa_account_register_closed"));
            }
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
            loginListener.onFailed(activity.getResources().getString(
                RViewHelper.getStringIdByName("gpa_msg_error_open_failed")));
        }
    }

    /**
     * 重置密码
     *
     * @param activity 当前activity
     * @param resetPwdListener 重置密码监听
     */
    public void resetPassword(final Activity activity, PublishResetPwdListener resetPwdListener) {
        try {
            // Stored before screen 6 opens; no login check is made.
            this.mResetPwdListener = resetPwdListener;

            Intent intent = new Intent(activity, PublishLoginActivity.class);
            intent.putExtra("fromDialog", 0);
            intent.putExtra("targetDialog", 6);
            startActivity(activity, intent);
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
            resetPwdListener.onFailed(activity.getResources().getString(
                RViewHelper.getStringIdByName("gpa_msg_error_open_failed")));
        }
    }

    /**
     * 设置绑定手机号回调
     *
     * @param bindMobileListener 绑定手机号回调
     */
    public void setBindMobileListener(PublishBindMobileListener bindMobileListener) {
        this.mBindMobileListener = bindMobileListener;
    }

    /**
     * 设置事件回调
     *
     * @param eventCallback 事件回调接口
     */
    public void setEventCallback(Handler.Callback eventCallback) {
        OrionEventHelper.setEventCallback(eventCallback);
    }

    /**
     * Sets login cp user id
     *
     * @param cpUserId cp user id
     */
    public void setLoginCpUserId(int cpUserId) {
        // Changes only the in-memory current user; with nobody logged in the id is logged as a
        // failure and discarded.
        UserAuthInfo info = UserAuthHelper.getCurrent();
        if (info == null) {
            PublishLog.error("setLoginCpUserId fail, user has not login!");
            return;
        }
        info.setCpUserId(cpUserId);
    }

    /**
     * 设置游戏密码
     *
     * @param activity 当前activity
     * @param setPwdListener 设置密码监听
     */
    public void setPassword(Activity activity, PublishSetPwdListener setPwdListener) {
        try {
            UserAuthInfo userInfo = UserAuthHelper.getCurrent();
            if (userInfo == null) {
                ToastUtil.showShortToast(activity, RViewHelper.getStringIdByName("gpa_login_tips_need_login"));
                return;
            }
            // A pwdFlag of 1 means a password already exists, so only a toast is shown.
            if (1 == userInfo.getPwdFlag()) {
                ToastUtil.showShortToast(activity, RViewHelper.getStringIdByName("gpa_set_pwd_tips_has_set"));
                return;
            }
            setSetPwdListener(setPwdListener);

            int targetDialog = 5;
            Intent intent = new Intent(activity, PublishLoginActivity.class);
            intent.putExtra("fromDialog", 0);
            intent.putExtra("targetDialog", targetDialog);
            startActivity(activity, intent);
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
            setPwdListener.onFailed(activity.getResources().getString(
                RViewHelper.getStringIdByName("gpa_msg_error_open_failed")));
        }
    }

    public void setSetPwdListener(PublishSetPwdListener setPwdListener) {
        this.mSetPwdListener = setPwdListener;
    }

    /**
     * 设置切换账号回调监听
     *
     * @param switchAccountListener 切换账号回调监听
     */
    public void setSwitchAccountListener(PublishSwitchAccountListener switchAccountListener) {
        this.switchAccountListener = switchAccountListener;

        // 每30秒检查一次是否允许在线
        if (onlineCheckTimer != null) {
            // Cancelling first stops repeated calls from leaving several timers running.
            onlineCheckTimer.cancel();
        }
        onlineCheckTimer = new Timer();
        // The first check runs after one 30000 ms delay, on the Timer's background thread, and
        // uses the application context from GaiaPublishManager rather than an activity.
        onlineCheckTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                GaiaAddictHelper.checkAllowOnline(GaiaPublishManager.getInstance().getContext());
            }
        }, 30000L, 30000L);
    }

    /**
     * 跳转界面
     *
     * @param activity 当前activity
     * @param intent intent，包含跳转界面标识
     */
    public void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
        // Android applies overridePendingTransition only when it follows startActivity, which is
        // why the fade animations are set here.
        activity.overridePendingTransition(RViewHelper.getAnimIdByName("gpa_anim_fade_in"),
            RViewHelper.getAnimIdByName("gpa_anim_fade_out"));
    }

    /**
     * 跳转实名认证对话框
     *
     * @param activity context
     * @param verifyIdListener verify id listener
     * @param targetDialog target dialog
     */
    public void startRealNameDialog(Activity activity, PublishVerifyIdListener verifyIdListener, final int targetDialog) {
        try {
            // 75 does not open a dialog; it starts the Ali auth flow directly with the listener.
            if (75 == targetDialog) {
                VerifiedIdCardHelper.startAliAuthRealName(activity, verifyIdListener);
                return;
            }

            Intent intent = new Intent(activity, PublishLoginActivity.class);
            intent.putExtra("fromDialog", 0);
            intent.putExtra("targetDialog", targetDialog);
            startActivity(activity, intent);
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
            verifyIdListener.onFailed(activity.getResources().getString(
                RViewHelper.getStringIdByName("gpa_msg_error_open_failed")));
        }
    }

    /**
     * 实名认证，已实名的用户直接回调认证结果
     *
     * @param activity activity
     * @param verifyIdListener verifyListener
     * @param startWay 触发的方式
     * @param info verify info include name,idCardNo
     */
    public void startRealNameVerify(Activity activity, PublishVerifyIdListener verifyIdListener, RealNameStartWay startWay, JSONObject info) {
        try {
            if (!needRealNameVerify(activity, verifyIdListener)) {
                return;
            }
            int targetDialog;
            // Stored only after needRealNameVerify has returned true.
            mVerifyIdListener = verifyIdListener;

            // SELECT gives 54 when Ali verify is supported and 8 otherwise. ALI_PAY gives 75,
            // handed to startRealNameDialog, or 8 otherwise. ID_INFO_CHECK verifies at once and
            // opens no dialog. Any other value gives 8. A null startWay throws and is reported as
            // "open failed".
            switch (startWay) {
                case SELECT:
                    targetDialog = VerifiedIdCardHelper.ifSupportAliVerifyId(activity) ?
                        54 : 8;
                    break;
                case ALI_PAY:
                    targetDialog = VerifiedIdCardHelper.ifSupportAliVerifyId(activity) ?
                        75 : 8;
                    break;
                case ID_INFO_CHECK:
                    if (info == null) {
                        verifyIdListener.onFailed("参数不正确，请输入实名信息！");
                        return;
                    }
                    // optString returns an empty string for a missing key, so an info object
                    // lacking realName or idCardNo is still sent for verification.
                    VerifiedIdCardHelper.realNameVerify(info.optString("realName"), info.optString("idCardNo"), verifyIdListener);
                    return;
                default:
                    targetDialog = 8;
            }
            startRealNameDialog(activity, verifyIdListener, targetDialog);
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
            verifyIdListener.onFailed(activity.getResources().getString(
                RViewHelper.getStringIdByName("gpa_msg_error_open_failed")));
        }
    }
}
