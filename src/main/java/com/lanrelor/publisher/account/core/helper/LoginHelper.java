/*
 * Builds login, registration and mobile-binding requests and hands each to LogicHelper.handle with
 * the caller's listener, so results come back asynchronously through RequestListener callbacks.
 * Every request except the two user/password random-account variants carries
 * AppInfoHelper.getApcId(). Two checks gate which login options are offered: checkLoginType
 * consults the package config's auth type list, and ifSupportMobileOneKeyLogin tests the config, a
 * flag, a secret and emulator detection. The public randomLogin is the only method here that
 * handles the response itself: it saves the returned user and reports events, then notifies a
 * simpler CommonRequestListener.
 */
package com.lanrelor.publisher.account.core.helper;

import com.lanrelor.publisher.account.core.listener.CommonRequestListener;
import com.lanrelor.publisher.account.core.util.EmulatorDetectHelper;
import com.lanrelor.publisher.account.logic.LogicHelper;
import com.lanrelor.publisher.account.logic.func.LoginAccountMsg;
import com.lanrelor.publisher.account.logic.func.LoginMobileMsg;
import com.lanrelor.publisher.account.logic.func.LoginMobilePwdMsg;
import com.lanrelor.publisher.account.logic.func.MobileOneKeyAuthMsg;
import com.lanrelor.publisher.account.logic.func.RandomLoginMsg;
import com.lanrelor.publisher.account.logic.func.RandomLoginUserPwdMsg;
import com.lanrelor.publisher.account.logic.func.RandomRegUserPwdMsg;
import com.lanrelor.publisher.account.logic.func.RegisterAccountMsg;
import com.lanrelor.publisher.account.logic.func.SetMobileMsg;
import com.lanrelor.publisher.account.logic.response.LoginAccountResponse;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.logic.RequestMsg;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Date;
import java.util.Locale;

public class LoginHelper {

    /**
     * Types 1 and 6 are accepted without reading the config. Any other type passes only if the
     * package config's auth type list contains it, so type 12 returns true only when that list
     * holds 12. Unlike ifSupportMobileOneKeyLogin, this method does no null check on the config,
     * so the config must be loaded before any other type is passed.
     */
    public static boolean checkLoginType(int type) {
        if (1 == type || 6 == type) {
            return true;
        }
        return AppInfoHelper.getAppPckConfig().getAuthTypeList().contains(type);
    }

    /**
     * Returns true only when all four checks pass, tested in order and stopping at the first
     * failure, which is logged. The package config must exist, its auth type flag for 12 must be
     * nonzero, the one-key auth secret must not be blank, and
     * EmulatorDetectHelper.detectEmulator() must return 0 or less. The emulator probe runs last,
     * so it is skipped whenever the config already refuses.
     */
    public static boolean ifSupportMobileOneKeyLogin() {
        if (null == AppInfoHelper.getAppPckConfig()) {
            PublishLog.i("not support mobile one key login, AppPckConfig is not exists !");
            return false;
        }
        if (0 == AppInfoHelper.getAppPckConfig().getAuthTypeFlag(12)) {
            PublishLog.i("not support mobile one key login, MobileOneKeyAuthFlag is 0 !");
            return false;
        }
        if (CommonUtil.isBlank(AppInfoHelper.getAppPckConfig().getMobileOneKeyAuthSecret())) {
            PublishLog.i("not support mobile one key login, MobileOneKeyAuthSecret is null !");
            return false;
        }
        int emulatorNo = EmulatorDetectHelper.detectEmulator();
        if (emulatorNo > 0) {
            PublishLog.i(String.format(Locale.getDefault(), "not support mobile one key login, emulator is %d !", emulatorNo));
            return false;
        }

        return true;
    }

    /**
     * Passes the name, password, auth type and both captcha values to LoginAccountMsg as given.
     * The reply reaches requestListener, and nothing is stored locally here.
     */
    public static void loginAccount(String userName, String pwd, int authType, String yzmCaptcha, String imgCaptcha, RequestListener requestListener) {
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setFuncMsg(new LoginAccountMsg(userName, pwd, AppInfoHelper.getApcId(), authType, yzmCaptcha, imgCaptcha));
        LogicHelper.handle(requestMsg, requestListener);
    }

    public static void loginMobile(String mobile, String yzmCode, int authType, String yzmCaptcha, String imgCaptcha, RequestListener requestListener) {
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setFuncMsg(new LoginMobileMsg(mobile, yzmCode, AppInfoHelper.getApcId(), authType, yzmCaptcha, imgCaptcha));
        LogicHelper.handle(requestMsg, requestListener);
    }

    public static void loginMobilePwd(String mobile, String pwd, RequestListener requestListener) {
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setFuncMsg(new LoginMobilePwdMsg(mobile, pwd, AppInfoHelper.getApcId()));
        LogicHelper.handle(requestMsg, requestListener);
    }

    /**
     * Sends the one-key auth token with the app's apcId; all handling of the reply is left to
     * requestListener.
     */
    public static void mobileOneKeyLogin(String token, RequestListener requestListener) {
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setFuncMsg(new MobileOneKeyAuthMsg(token, AppInfoHelper.getApcId()));
        LogicHelper.handle(requestMsg, requestListener);
    }

    /**
     * 游客登录，带回调
     */
    public static void randomLogin(final CommonRequestListener listener) {
        // Builds the same request as the private overload, but the callback below acts on the
        // result itself before it notifies listener.
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setFuncMsg(new RandomLoginMsg(AppInfoHelper.getApcId()));
        PublishLog.i("LoginHelper randomLogin, start .");
        LogicHelper.handle(requestMsg, new RequestListener() {
            @Override
            public void onFail(int errCode, String errMsg) {
                // Joins the code and message into one string, so code 500 with "timeout" gives
                // "ret : 500, message : timeout". That string is logged and reported, while
                // listener receives only errMsg.
                String failMsg = String.format("ret : %d, message : %s", errCode, errMsg);
                PublishLog.error(String.format("LoginHelper randomLogin, onFail, errMsg : %s", failMsg));
                ReportHelper.reportCommitFail("CreateRandomUserFail", 0, failMsg);
                listener.onFailed(errMsg);
            }

            // Left empty, so listener hears only of success or failure.
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(IResponse response) {
                PublishLog.i("LoginHelper randomLogin, onSuccess .");
                // The cast relies on RandomLoginMsg producing a LoginAccountResponse; any other
                // response type would throw ClassCastException here.
                LoginAccountResponse resp = (LoginAccountResponse) response;
                UserAuthInfo userAuthInfo = new UserAuthInfo(resp.getUserId(), resp.getOpenId(), resp.getOpenToken(),
                        resp.getUserName(), resp.getNickName(), null, 0, 0, 0, 0, 6,
                        6, new Date(), 1, resp.getRealNameType(), resp.getBindTapFlag());
                userAuthInfo.setRandomPwd(resp.getRandomPwd());
                // Sets the registration date to now. needShowUpgradeTip checks getRegDate with
                // isToday, so it returns false for this account until the day changes.
                userAuthInfo.setRegDate(new Date());

                // The save comes before reportEventChannelLogin because that method reads
                // UserAuthHelper.getCurrent() and only logs an error when no current user is
                // found.
                UserAuthHelper.save(userAuthInfo, 6);
                OrionEventHelper.reportEventChannelLogin();
                ReportHelper.reportLoginSuccess(userAuthInfo.getLoginType(), userAuthInfo.getRegType(),
                        1, 0, 0);
                ReportHelper.reportEvent("CreateRandomUserSuccess");

                // The openId is cached before listener.onSuccess, so caching is finished by the
                // time the caller is notified.
                UserAuthHelper.initCacheRegRandomOpenId(userAuthInfo.getOpenId());
                listener.onSuccess();
            }
        });
    }

    /**
     * Sends the same RandomLoginMsg but leaves all response handling to requestListener.
     */
    private static void randomLogin(RequestListener requestListener) {
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setFuncMsg(new RandomLoginMsg(AppInfoHelper.getApcId()));
        LogicHelper.handle(requestMsg, requestListener);
    }

    /**
     * Unlike most requests here, no apcId is attached; only the name and password go into the
     * message.
     */
    public static void randomLoginUserPwd(String userName, String pwd, RequestListener requestListener) {
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setFuncMsg(new RandomLoginUserPwdMsg(userName, pwd));
        LogicHelper.handle(requestMsg, requestListener);
    }

    /**
     * Like randomLoginUserPwd, this sends only the name and password, with no apcId.
     */
    public static void randomRegUserPwd(String userName, String pwd, RequestListener requestListener) {
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setFuncMsg(new RandomRegUserPwdMsg(userName, pwd));
        LogicHelper.handle(requestMsg, requestListener);
    }

    /**
     * apcId goes first in SetMobileMsg, before the mobile and its verification code.
     */
    public static void randomSetMobile(String mobile, String yzmCode, RequestListener requestListener) {
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setFuncMsg(new SetMobileMsg(AppInfoHelper.getApcId(), mobile, yzmCode));
        LogicHelper.handle(requestMsg, requestListener);
    }

    public static void registerAccount(String userName, String pwd, int authType, String yzmCaptcha, String imgCaptcha, RequestListener requestListener) {
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setFuncMsg(new RegisterAccountMsg(userName, pwd, AppInfoHelper.getApcId(), authType, yzmCaptcha, imgCaptcha));
        LogicHelper.handle(requestMsg, requestListener);
    }


}
