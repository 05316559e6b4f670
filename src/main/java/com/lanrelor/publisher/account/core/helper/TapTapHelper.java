/*
 * Gates TapTap account binding and achievement calls on the configured SDK version being "V3" and
 * on an initialized TapTap adapter from GaiaPublishManager, reading the logged-in user from
 * UserAuthHelper. Binding runs as a callback chain: TapTap app login on the activity, a server
 * check that the Tap account is free, removal of any Tap link from the TDS user, a TDS third-party
 * login with the user's open id and user id, TDS binding of the Tap auth data, then a server
 * report that updates the local bind flag. tdsThirdLogin aligns the TDS session with the local
 * user; it runs before binding when the SDK has no TDS user, and again after a failed account
 * check. Achievement methods forward to the adapter, and tdsLogout picks the V3 or V4 adapter.
 */
package com.lanrelor.publisher.account.core.helper;

import android.app.Activity;

import com.lanrelor.publisher.GaiaPublishManager;
import com.lanrelor.publisher.account.core.constant.FlagType;
import com.lanrelor.publisher.account.core.listener.FlagListener;
import com.lanrelor.publisher.account.logic.LogicHelper;
import com.lanrelor.publisher.account.logic.func.CheckTapAccountMsg;
import com.lanrelor.publisher.account.logic.func.ReportTapUserInfoMsg;
import com.lanrelor.publisher.account.logic.response.CheckTapAccountResponse;
import com.lanrelor.publisher.core.bean.TDSUser;
import com.lanrelor.reunion.core.bean.TapAchievementBean;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.publisher.core.constant.taptap.TdsAuthType;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.publisher.core.listener.BindTapAppAccountListener;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.publisher.core.listener.taptap.TDSLoginListener;
import com.lanrelor.publisher.core.listener.taptap.TDSUnboundListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.logic.RequestMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.List;

import org.json.JSONObject;

public class TapTapHelper {

    /**
     * The comparison is exact and case-sensitive, so any other value, including "v3", sends
     * callers to the V4 or unsupported branches; the package config and its version string must be
     * present, since equals is called on the version.
     */
    public static boolean isTapSdkVersionV3() {
        return AppInfoHelper.getAppPckConfig().getTapSdkVersion().equals("V3");
    }

    /**
     * App端绑定TapTap账号
     *
     * @param activity                  上下文
     * @param bindTapAppAccountListener 绑定结果回调
     */
    public static void bindTapAppAccount(final Activity activity, final BindTapAppAccountListener bindTapAppAccountListener) {
        // Outside V3 only an error is logged and the listener is never called, so the caller
        // receives no callback at all.
        if (!isTapSdkVersionV3()) {
            functionNotSupported();
            return;
        }

        // 如果此渠道不支持taptap绑定
        if (!hasTapTapAdapter()) {
            bindTapAppAccountListener.onFailed("当前应用不支持绑定Tap账号！");
            return;
        }
        // 如果当前未登录
        if (null == UserAuthHelper.getCurrent()) {
            bindTapAppAccountListener.onFailed("当前用户未登录！");
            return;
        }

        // 如果当前用户以taptap注册（注册类型8）或taptap账号已经被绑定
        if (8 == UserAuthHelper.getCurrent().getRegType() || getBindTapAccountStatus()) {
            bindTapAppAccountListener.onSuccess(null);
            return;
        }

        // 第三方登录taptap的回调函数
        final TDSLoginListener tdsAppAuthListener = new TDSLoginListener() {
            @Override
            public void onSuccess(TDSUser tdsUser) {
                PublishLog.debug(String.format("TapTap App auth success，tdsUser : %s.", tdsUser.toString()));
                bindTapAppAccount(bindTapAppAccountListener, tdsUser);
            }

            @Override
            public void onCancel() {
                PublishLog.debug("bind TapTap App Account  fail, tdsLogin onCancel !");
                bindTapAppAccountListener.onFailed("用户已取消绑定");
            }

            @Override
            public void onError(int i, String s) {
                PublishLog.error(String.format("bind TapTap App Account  fail, errorCode : %d, errorMsg : %s", i, s));
                bindTapAppAccountListener.onFailed(String.format("%s[%d]", s, i));
            }
        };

        // 用户已生成的TapTap账号数据
        final TDSUser currTdsUser = GaiaPublishManager.getTapTapAdapter().getTdsCurrentUser();
        // When the SDK already holds a TDS user, the app login starts at once; otherwise
        // tdsThirdLogin below signs the local user into TDS first, and only a successful result
        // continues to the app login.
        if (null != currTdsUser) {
            tapAppAuth(activity, tdsAppAuthListener);
            return;
        }

        // 需要获取TapTap账号
        FlagListener flagListener = new FlagListener() {
            @Override
            public void onFinish(boolean success) {
                if (!success) {
                    bindTapAppAccountListener.onFailed("绑定失败，请稍后重试！");
                    return;
                }

                tapAppAuth(activity, tdsAppAuthListener);
            }
        };
        // getCurrent() is read again here; it was checked non-null above.
        tdsThirdLogin(UserAuthHelper.getCurrent(), flagListener);
    }

    /**
     * Derives the Tap auth data from the user returned by the app login and asks the server
     * whether that Tap account is already bound; only a free account continues to the JSON
     * overload.
     */
    private static void bindTapAppAccount(final BindTapAppAccountListener bindTapAppAccountListener, final TDSUser tdsUser) {
        final JSONObject tapAuthData = tdsUser.generateTapAuthData();
        checkTapAccount(tapAuthData, new FlagListener() {
            @Override
            public void onFinish(boolean success) {
                if (!success) {
                    // The failure is reported first, then tdsThirdLogin runs with a null listener,
                    // so its outcome reaches no caller.
                    bindTapAppAccountListener.onFailed("当前Tap账号已绑定其他游戏账号，请切换Tap账号！");
                    // 重新以当前用户登录TDS
                    tdsThirdLogin(UserAuthHelper.getCurrent(), null);
                    return;
                }

                bindTapAppAccount(bindTapAppAccountListener, tapAuthData);
            }
        });
    }

    /**
     * Runs its steps as nested callbacks, in reverse of their declaration order: tdsUnbound of the
     * TAP_TAP link, then on success tdsThirdLogin with Gaia auth data, then initAchieveData and
     * tdsBinding of the checked Tap auth data, and finally reportBindTapUserInfo. Each error ends
     * with onFailed carrying only the error code; the cancel callbacks do nothing, so a cancel
     * leaves the caller without any result.
     */
    private static void bindTapAppAccount(final BindTapAppAccountListener bindTapAppAccountListener, final JSONObject tapAuthData) {
        final TDSLoginListener tdsBindTapListener = new TDSLoginListener() {
            @Override
            public void onSuccess(TDSUser tdsUserData) {
                reportBindTapUserInfo(bindTapAppAccountListener, tapAuthData.toString());
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(int i, String s) {
                PublishLog.error(String.format("bindTapAppAccount-tdsBinding fail, errorCode : %d, errorMsg : %s", i, s));
                bindTapAppAccountListener.onFailed(String.format("绑定失败，请稍后重试[%d]", i));
            }
        };

        // The user is read again after the asynchronous login and check; the flow assumes the user
        // is still logged in here.
        UserAuthInfo userAuthInfo = UserAuthHelper.getCurrent();
        final JSONObject gaiaAuthData = TDSUser.generateGaiaAuthData(userAuthInfo.getOpenId(), userAuthInfo.getUserId());

        final TDSLoginListener gaiaTdsLoginListener = new TDSLoginListener() {
            @Override
            public void onSuccess(TDSUser tdsUser) {
                PublishLog.debug(String.format("tdsThirdLogin success, tdsUser : %s.", tdsUser.toString()));

                // 初始化taptap账号成就数据
                initAchieveData();

                GaiaPublishManager.getTapTapAdapter().tdsBinding(TdsAuthType.TAP_TAP, tapAuthData, tdsBindTapListener);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(int i, String s) {
                PublishLog.error(String.format("tdsThirdLogin fail, errorCode : %d, errMsg : %s", i, s));
                bindTapAppAccountListener.onFailed(String.format("绑定失败，请稍后重试[%d]", i));
            }
        };

        TDSUnboundListener tdsUnboundListener = new TDSUnboundListener() {
            @Override
            public void onSuccess() {
                PublishLog.debug("current taptap account tdsUnbound success !");

                GaiaPublishManager.getTapTapAdapter().tdsThirdLogin(TdsAuthType.GAIA, gaiaAuthData, gaiaTdsLoginListener);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(int i, String s) {
                PublishLog.debug(String.format("tdsUnbound fail, errorCode : %d, errorMsg c: %s", i, s));
                bindTapAppAccountListener.onFailed(String.format("绑定失败，请稍后重试[%d]", i));
            }
        };

        // 解绑当前Tap账号
        GaiaPublishManager.getTapTapAdapter().tdsUnbound(TdsAuthType.TAP_TAP, tdsUnboundListener);
    }

    /**
     * 检查当前Tap账号是否被使用
     */
    private static void checkTapAccount(final JSONObject jsonObject, final FlagListener checkListener) {
        // The request carries the app id from AppInfoHelper.getApcId() together with the Tap auth
        // JSON as a string.
        RequestMsg msg = new RequestMsg();
        msg.setFuncMsg(new CheckTapAccountMsg(AppInfoHelper.getApcId(), jsonObject.toString()));
        LogicHelper.handle(msg, new RequestListener() {
            @Override
            public void onSuccess(IResponse response) {
                CheckTapAccountResponse checkTapAccountResponse = (CheckTapAccountResponse) response;
                // A bind flag of 0 means the Tap account is free and yields true; any other flag,
                // e.g. 1, or a request failure yields false. The cast assumes LogicHelper answers
                // this message with a CheckTapAccountResponse.
                checkListener.onFinish(0 == checkTapAccountResponse.getBindTapFlag());
            }

            @Override
            public void onFail(int ret, String message) {
                PublishLog.error(String.format("checkTapAccount fail, ret : %d, message : %s", ret, message));
                checkListener.onFinish(false);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public static void functionNotSupported() {
        PublishLog.error("function is not supported");
    }

    /**
     * Converts the bind flag stored on the logged-in user through FlagType.getBoolValue; returns
     * false when no user is logged in or outside V3.
     */
    public static boolean getBindTapAccountStatus() {
        if (isTapSdkVersionV3()) {
            if (null == UserAuthHelper.getCurrent()) {
                return false;
            }

            return FlagType.getBoolValue(UserAuthHelper.getCurrent().getBindTapFlag());
        } else {
            functionNotSupported();
            return false;
        }
    }

    /**
     * 获取所有成就列表
     */
    public static List<TapAchievementBean> getLocalAllAchievementList() {
        // Returns null when not on V3, when the adapter is missing or uninitialized, or when
        // nobody is logged in, so callers must handle null; only the login case is logged.
        if (isTapSdkVersionV3()) {
            // 如果当前不支持tapTap
            if (!hasTapTapAdapter()) {
                return null;
            }

            // 如果当前未登录
            if (null == UserAuthHelper.getCurrent()) {
                PublishLog.error("getLocalAllAchievementList fail, user need login first !");
                return null;
            }

            return GaiaPublishManager.getTapTapAdapter().getLocalAllAchievementList();
        } else {
            functionNotSupported();
            return null;
        }
    }

    /**
     * 获取当前用户的成就列表
     */
    public static List<TapAchievementBean> getLocalUserAchievementList() {
        // Has the same null cases as getLocalAllAchievementList, but asks the adapter for the
        // current user's list.
        if (isTapSdkVersionV3()) {
            // 如果当前不支持tapTap
            if (!hasTapTapAdapter()) {
                return null;
            }

            // 如果当前未登录
            if (null == UserAuthHelper.getCurrent()) {
                PublishLog.error("getLocalUserAchievementList fail, user need login first !");
                return null;
            }

            return GaiaPublishManager.getTapTapAdapter().getLocalUserAchievementList();
        } else {
            functionNotSupported();
            return null;
        }
    }

    /**
     * @param id 成就 ID
     * @param i  增加值
     */
    public static void growSteps(String id, int i) {
        // Unlike the list getters, there is no login check; the id and the increment i go to the
        // adapter unchanged.
        if (isTapSdkVersionV3()) {
            // 如果当前不支持tapTap
            if (!hasTapTapAdapter()) {
                return;
            }

            GaiaPublishManager.getTapTapAdapter().growSteps(id, i);
        } else {
            functionNotSupported();
        }
    }

    /**
     * On success it logs the adapter's current TDS user, which must then be non-null. The listener
     * may be null, as in the call after a failed account check, and is then skipped.
     */
    private static void handleTdsThirdLoginResult(FlagListener flagListener, boolean isSuccess) {
        if (isSuccess) {
            PublishLog.debug(String.format("tdsThirdLogin success, currTdsUser : %s", GaiaPublishManager.getTapTapAdapter().getTdsCurrentUser().toString()));
        }

        if (null == flagListener) {
            return;
        }

        flagListener.onFinish(isSuccess);
    }

    /**
     * 校验是否已经接入TapTapAdapter
     */
    public static boolean hasTapTapAdapter() {
        // Needs both the adapter's presence and hasInited(); tapAppAuth does not check this, so
        // callers must.
        return GaiaPublishManager.getTapTapAdapter() != null && GaiaPublishManager.getTapTapAdapter().hasInited();
    }

    /**
     * 校验是否已经接入TapTapV4Adapter
     */
    public static boolean hasTapTapV4Adapter() {
        // Same check for the V4 adapter, using isInited; tdsLogout uses it in its non-V3 branch.
        return GaiaPublishManager.getTapTapV4Adapter() != null && GaiaPublishManager.getTapTapV4Adapter().isInited();
    }

    /**
     * 进行成就第一次初始化
     */
    public static void initAchieveData() {
        if (isTapSdkVersionV3()) {
            // 如果当前不支持tapTap
            if (!hasTapTapAdapter()) {
                return;
            }

            // Passes null to the adapter; it runs after each successful TDS third-party login and
            // before binding.
            GaiaPublishManager.getTapTapAdapter().initAchieveData(null);
        } else {
            functionNotSupported();
        }
    }

    /**
     * 点亮递增类成就
     *
     * @param id 成就 ID
     */
    public static void makeSteps(String id, int i) {
        // Forwards the id and the value i unchanged; it does nothing silently when the adapter is
        // unavailable.
        if (isTapSdkVersionV3()) {
            // 如果当前不支持tapTap
            if (!hasTapTapAdapter()) {
                return;
            }

            GaiaPublishManager.getTapTapAdapter().makeSteps(id, i);
        } else {
            functionNotSupported();
        }
    }

    /**
     * 点亮达成类成就
     *
     * @param id 成就 ID
     */
    public static void reachAchieve(String id) {
        if (isTapSdkVersionV3()) {
            // 如果当前不支持tapTap
            if (!hasTapTapAdapter()) {
                return;
            }

            GaiaPublishManager.getTapTapAdapter().reachAchieve(id);
        } else {
            functionNotSupported();
        }
    }

    /**
     * Sends the app id and the Tap auth string to the server. On success, updateBindTapFlag stores
     * the bind state locally, so getBindTapAccountStatus and later bind attempts see it. On
     * failure the TDS Tap link just made is removed with no listener, then onFailed reports the
     * code.
     */
    private static void reportBindTapUserInfo(final BindTapAppAccountListener bindTapAppAccountListener, final String tapAuthData) {
        RequestMsg msg = new RequestMsg();
        msg.setFuncMsg(new ReportTapUserInfoMsg(AppInfoHelper.getApcId(), tapAuthData));
        LogicHelper.handle(msg, new RequestListener() {
            @Override
            public void onSuccess(IResponse response) {
                PublishLog.debug("reportBindTapUserInfo success !");

                // 保存绑定状态到本地
                UserAuthHelper.updateBindTapFlag(tapAuthData);
                bindTapAppAccountListener.onSuccess(null);
            }

            @Override
            public void onFail(int ret, String message) {
                PublishLog.error(String.format("reportBindTapUserInfo fail, ret : %d, message : %s", ret, message));
                GaiaPublishManager.getTapTapAdapter().tdsUnbound(TdsAuthType.TAP_TAP, null);
                bindTapAppAccountListener.onFailed(String.format("绑定失败，请稍后重试[%d]", ret));
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public static void setAchieveToast(boolean enable) {
        // Forwards the flag to the adapter; it does nothing silently when the adapter is
        // unavailable.
        if (isTapSdkVersionV3()) {
            // 如果当前不支持tapTap
            if (!hasTapTapAdapter()) {
                return;
            }

            GaiaPublishManager.getTapTapAdapter().setAchieveToast(enable);
        } else {
            functionNotSupported();
        }
    }

    /**
     * 显示成就页面
     */
    public static void showAchievementPage() {
        if (isTapSdkVersionV3()) {
            // 如果当前不支持tapTap
            if (!hasTapTapAdapter()) {
                return;
            }

            GaiaPublishManager.getTapTapAdapter().showAchievementPage();
        } else {
            functionNotSupported();
        }
    }

    /**
     * App端TapTap登录
     */
    public static void tapAppAuth(Activity activity, TDSLoginListener tdsLoginListener) {
        // Performs no version or adapter check, so getTapTapAdapter() must be non-null;
        // bindTapAppAccount calls it only after hasTapTapAdapter succeeded.
        GaiaPublishManager.getTapTapAdapter().tdsTapLogin(activity, tdsLoginListener);
    }

    public static void tdsLogout() {
        // Unlike the other methods, the non-V3 branch is not treated as unsupported: it logs out
        // through the V4 adapter when that adapter is initialized.
        if (isTapSdkVersionV3()) {
           if(!hasTapTapAdapter()){
                return;
            }
            GaiaPublishManager.getTapTapAdapter().tdsLogout();
        } else {
            if (!hasTapTapV4Adapter()) {
                return;
            }
            GaiaPublishManager.getTapTapV4Adapter().doLogout();
        }
    }

    /**
     * tdsThirdLogin登录
     *
     * @param userAuthInfo 当前用户在本方登录的信息
     * @param flagListener 登录后需要进行的回调动作
     */
    public static void tdsThirdLogin(final UserAuthInfo userAuthInfo, final FlagListener flagListener) {
        // Without an initialized adapter the listener gets false at once, and no current-user
        // dereference happens on that path.
        if (!hasTapTapAdapter()) {
            handleTdsThirdLoginResult(flagListener, false);
            return;
        }

        // If this TDS user matches userAuthInfo according to ifCurrentTdsUser, no login is made.
        // The Tap link is removed when the local bind flag is 0 and the TDS user has Tap data; the
        // flag comes from UserAuthHelper.getCurrent(), not from the argument. Achievements are
        // then initialized and success is reported.
        TDSUser currTdsUser = GaiaPublishManager.getTapTapAdapter().getTdsCurrentUser();

        // 本方当前用户账号与TapTapSDK当前用户账号相同
        if (null != currTdsUser && currTdsUser.ifCurrentTdsUser(userAuthInfo)) {
            // 本方当前用户未绑定taptap账号且TapTapSDK当前账号含taptap信息
            if (0 == UserAuthHelper.getCurrent().getBindTapFlag() && null != currTdsUser.generateTapAuthData()) {
                // 解绑TapTap账号
                GaiaPublishManager.getTapTapAdapter().tdsUnbound(TdsAuthType.TAP_TAP, null);
            }

            initAchieveData();
            handleTdsThirdLoginResult(flagListener, true);

            return;
        }

        // 注册类型8为taptap注册
        final TdsAuthType tdsAuthType = 8 == userAuthInfo.getRegType() ? TdsAuthType.TAP_TAP : TdsAuthType.GAIA;
        // Registration type 8 logs in under TAP_TAP with the user's stored Tap auth JSON; any
        // other type, e.g. 3, logs in under GAIA with data built from the open id and user id.
        final JSONObject jsonTapAuthData = 8 == userAuthInfo.getRegType() ? userAuthInfo.getJSONTapAuthData()
                : TDSUser.generateGaiaAuthData(userAuthInfo.getOpenId(), userAuthInfo.getUserId());

        // On success achievements are initialized before the unbind check, the reverse of the
        // matched-user branch. Cancel does nothing, so flagListener is not called; an error
        // reports false.
        GaiaPublishManager.getTapTapAdapter().tdsThirdLogin(tdsAuthType, jsonTapAuthData, new TDSLoginListener() {
            @Override
            public void onSuccess(TDSUser tdsUser) {
                PublishLog.debug(String.format("tdsThirdLogin success, tdsUser : %s.", tdsUser.toString()));

                // 初始化taptap账号成就数据
                initAchieveData();

                // 本方当前用户未绑定taptap账号且TapTapSDK当前账号含taptap信息
                if (0 == UserAuthHelper.getCurrent().getBindTapFlag() && null != tdsUser.generateTapAuthData()) {
                    // 解绑TapTap账号
                    GaiaPublishManager.getTapTapAdapter().tdsUnbound(TdsAuthType.TAP_TAP, null);
                }

                handleTdsThirdLoginResult(flagListener, true);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(int i, String s) {
                PublishLog.error(String.format("tdsThirdLogin fail, errorCode : %d, errMsg : %s", i, s));
                handleTdsThirdLoginResult(flagListener, false);
            }
        });
    }
}
