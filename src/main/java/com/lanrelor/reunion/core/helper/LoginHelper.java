/*
 * Drives the SDK login flow on top of a cached user auth record. Third-party login sends the
 * external credentials with the app's apc id. It turns the returned profile into a UserAuthInfo,
 * caches it under type 5 and hands the user ids to ad tracking and reporting, then runs the
 * quick-auth step. The channel variant stops after caching and returns the record to its listener.
 * Quick auth exchanges the cached record for an auth code; if the server reports user status 1,
 * the user is asked whether to continue, which either retries with the cancel check set or logs
 * out and fails. Static fields hold the pre-login dialog settings and one optional third-party
 * listener shared by all callers.
 */
package com.lanrelor.reunion.core.helper;

import android.app.Activity;

import com.lanrelor.reunion.ReunionSDK;
import com.lanrelor.reunion.adtrack.AdTrackManager;
import com.lanrelor.reunion.core.bean.cache.AppInfo;
import com.lanrelor.reunion.core.bean.cache.UserAuthInfo;
import com.lanrelor.reunion.core.listener.ChannelAuthListener;
import com.lanrelor.reunion.core.listener.FlagListener;
import com.lanrelor.reunion.core.listener.RequestListener;
import com.lanrelor.reunion.core.listener.ReunionLoginListener;
import com.lanrelor.reunion.core.listener.ReunionLogoutListener;
import com.lanrelor.reunion.core.listener.ThirdAuthListener;
import com.lanrelor.reunion.enums.RequestResultCode;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.message.ApcTokenMessage;
import com.lanrelor.reunion.message.LoginTypeMsg;
import com.lanrelor.reunion.orion.ReportAPI;
import com.lanrelor.reunion.request.RequestMessage;
import com.lanrelor.reunion.request.RequestSender;
import com.lanrelor.reunion.response.AuthCodeResponse;
import com.lanrelor.reunion.response.UserInfoResponse;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;
import com.lanrelor.reunion.view.dialog.CommonConfirmDialog;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginHelper {

    /**
     * Optional hook set by initThirdAuthListener; only thirdPartyLogin calls it, passing null,
     * after the new account has been cached.
     */
    private static ThirdAuthListener thirdAuthListener;

    /**
     * Starts true and can only be switched off: nothing here sets it back, so after
     * disableVerifyIdAtLogin runs, checkVerifyIdAtLogin returns false for the rest of the process.
     */
    private static boolean verifyIdAtLogin = true;//登陆时是否校验身份证号
    /**
     * Off until setChildAddictNotice(true) is called; read back through isShowChildAddictNotice.
     */
    private static boolean childAddictNotice = false;//是否开启登陆时未成年弹窗提醒

    // 登录前-是否允许弹框 --------------------- start
    public static void disableVerifyIdAtLogin() {
        LoginHelper.verifyIdAtLogin = false;
    }

    public static boolean checkVerifyIdAtLogin() {
        return LoginHelper.verifyIdAtLogin;
    }

    public static void setChildAddictNotice(boolean value) {
        childAddictNotice = value;
    }

    public static boolean isShowChildAddictNotice() {
        return childAddictNotice;
    }
    // 登录前-是否允许弹框 --------------------- end

    // 快速登陆方法调用
    public static void quickLogin(final ReunionLoginListener listener) {
        // Zero keeps the server's cancellation check active; only the confirm dialog retries with
        // 1, after the user agrees to continue.
        quickAuth(listener, 0);
    }

    /**
     * Ends a login the user declined at the cancellation prompt. The channel session is logged out
     * first, and the listener receives code -1 whether that logout succeeds or fails.
     */
    private static void cancelChannelLogin(final Activity activity,
                                           final ReunionLoginListener listener) {
        ReunionSDK.logout(activity, new ReunionLogoutListener() {
            @Override
            public void onSuccess() {
                ReunionLog.i("cancelChannelLogin, channelLogout success !");
                listener.onFailed(-1, "登录失败，用户取消登录！");
            }

            @Override
            public void onFailed(String errMsg) {
                ReunionLog.error("cancelChannelLogin, channelLogout fail, please logout repeat !");
                listener.onFailed(-1, "登录失败，用户取消登录！");
            }
        }, 1);
    }

    /**
     * Runs when quick auth reports user status 1. The dialog's FlagListener result picks the
     * branch: confirm reruns quickAuth with check_cancel 1, which is sent inside LoginTypeMsg;
     * cancel goes through cancelChannelLogin.
     */
    private static void showAccountCancelConfirm(final Activity activity,
                                                 final ReunionLoginListener reunionLoginListener) {
        FlagListener listener = new FlagListener() {
            @Override
            public void onFinish(boolean flag) {
                if (flag) {
                    // 强制登录
                    quickAuth(reunionLoginListener, 1);
                } else {
                    cancelChannelLogin(activity, reunionLoginListener);
                }
            }
        };

        CommonConfirmDialog dialog = new CommonConfirmDialog(activity, listener, null, "注意：您帐号目前处于注销中状态，如您在冷静期内继续登录，则视为主动放弃账号注销，请确认是否继续登录操作。", true, "取消", true, "确定",
                true);
        dialog.show();
    }

    /**
     * Exchanges the third-party credentials in extend for a platform account; with no app info
     * from AppInfoHelper the request goes out without an apc id. Success does not answer the
     * listener here: after caching the account it calls quickLogin, so the listener receives
     * quickAuth's auth-code JSON or its failure.
     */
    public static void thirdPartyLogin(final JSONObject extend,
                                       final ReunionLoginListener listener) {
        RequestMessage reqMessage = new RequestMessage();
        ApcTokenMessage apcTokenMessage = new ApcTokenMessage();
        apcTokenMessage.setExtend(extend);
        AppInfo appInfo = AppInfoHelper.getAppInfo();
        if (null != appInfo) {
            apcTokenMessage.setApcId(appInfo.getApcId());
        }
        reqMessage.setFuncMsg(apcTokenMessage);

        RequestSender.send(reqMessage, new RequestListener() {
            @Override
            public void onSuccess(IResponse response) {
                UserInfoResponse infoResponse = (UserInfoResponse) response;
                // A blank mobile gives 0 and any other gives 1; a behave type of 2 maps to 0 and
                // every other value to 1.
                final int mobileFlag =
                        CommonUtil.isBlank(infoResponse.getMobile()) ? 0 : 1;
                final int behaveType =
                        2 == infoResponse.getBehaveType() ? 0 : 1;
                // Identity type 0 gives idcardFlag 0 and any other value gives 1, while only type
                // 2 sets isAdult; e.g. type 1 yields 1 and 0, type 2 yields 1 and 1.
                final int idcardFlag = infoResponse.getIdentityType() == 0 ? 0 : 1;
                final int isAdult = infoResponse.getIdentityType() == 2 ? 1 : 0;
                // 账号信息
                final UserAuthInfo userAuthInfo =
                        new UserAuthInfo(infoResponse.getUserId(),
                                infoResponse.getOpenId(),
                                infoResponse.getOpenToken(),
                                infoResponse.getUserName(),
                                infoResponse.getNickName(),
                                infoResponse.getMobile(),
                                idcardFlag,
                                isAdult,
                                infoResponse.getAge(),
                                infoResponse.getPwdFlag(),
                                infoResponse.getRegType(),
                                5,
                                new Date(),
                                behaveType,
                                infoResponse.getChannelUserInfo(),
                                0,
                                0);
                // Saved as type 5, the same value used as the record's login type and in
                // reportLoginSuccess. quickAuth fails with REQUEST_ERROR when UserAuthHelper has
                // no record, so the save has to come before quickLogin.
                UserAuthHelper.save(userAuthInfo, 5);
                if (null != thirdAuthListener) {
                    thirdAuthListener.onFinish(null);
                }
                // Both tracking sinks receive the new openId and userId before the game-login step
                // has run.
                AdTrackManager.getInstance()
                        .setPublishPlatformUserInfo(userAuthInfo.getOpenId(), userAuthInfo.getUserId());
                ReportAPI.setPublishPlatformUserInfo(userAuthInfo.getOpenId(), userAuthInfo.getUserId());
                // reporting -----
                OrionHelper.reportSubmitAuthCodeSuccess();
                OrionHelper.reportAuthCodeVerifySuccess();
                OrionHelper.reportLoginSuccess(5,
                        behaveType,
                        -1,
                        mobileFlag);
                // Continues into quickAuth with check_cancel 0; the listener is answered from
                // there.
                quickLogin(listener);
            }

            @Override
            public void onFail(int code, String message) {
                String logmsg =
                        String.format("thirdPartyLogin error! ret : %d, message : %s",
                                code,
                                message);
                ReunionLog.error(logmsg);
                // REQUEST_ERROR is reported as a failed submit; any other code is reported as a
                // successful submit followed by a failed verification.
                if (RequestResultCode.REQUEST_ERROR.getCode() == code) {
                    OrionHelper.reportSubmitAuthCodeFail(0, logmsg);
                } else {
                    OrionHelper.reportSubmitAuthCodeSuccess();
                    OrionHelper.reportAuthCodeVerifyFail(0, logmsg);
                }
                OrionHelper.reportLoginFail(5,
                        -1,
                        0,
                        logmsg);
                // The raw code and message from the request reach the caller unchanged.
                listener.onFailed(code, message);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Same request, mapping and caching as thirdPartyLogin, but it neither notifies
     * thirdAuthListener nor runs quickAuth: the listener receives the cached UserAuthInfo
     * directly, so this path fetches no auth code.
     */
    public static void thirdChannelAuth(final JSONObject extend,
                                        final ChannelAuthListener listener) {
        RequestMessage reqMessage = new RequestMessage();
        ApcTokenMessage apcTokenMessage = new ApcTokenMessage();
        apcTokenMessage.setExtend(extend);
        AppInfo appInfo = AppInfoHelper.getAppInfo();
        if (null != appInfo) {
            apcTokenMessage.setApcId(appInfo.getApcId());
        }
        reqMessage.setFuncMsg(apcTokenMessage);

        RequestSender.send(reqMessage, new RequestListener() {
            @Override
            public void onSuccess(IResponse response) {
                UserInfoResponse infoResponse = (UserInfoResponse) response;
                final int mobileFlag =
                        CommonUtil.isBlank(infoResponse.getMobile()) ? 0 : 1;
                final int behaveType =
                        2 == infoResponse.getBehaveType() ? 0 : 1;
                final int idcardFlag = infoResponse.getIdentityType() == 0 ? 0 : 1;
                final int isAdult = infoResponse.getIdentityType() == 2 ? 1 : 0;
                // 账号信息
                final UserAuthInfo userAuthInfo =
                        new UserAuthInfo(infoResponse.getUserId(),
                                infoResponse.getOpenId(),
                                infoResponse.getOpenToken(),
                                infoResponse.getUserName(),
                                infoResponse.getNickName(),
                                infoResponse.getMobile(),
                                idcardFlag,
                                isAdult,
                                infoResponse.getAge(),
                                infoResponse.getPwdFlag(),
                                infoResponse.getRegType(),
                                5,
                                new Date(),
                                behaveType,
                                infoResponse.getChannelUserInfo(),
                                0,
                                0);
                UserAuthHelper.save(userAuthInfo, 5);
                AdTrackManager.getInstance()
                        .setPublishPlatformUserInfo(userAuthInfo.getOpenId(), userAuthInfo.getUserId());
                ReportAPI.setPublishPlatformUserInfo(userAuthInfo.getOpenId(), userAuthInfo.getUserId());
                // reporting -----
                OrionHelper.reportSubmitAuthCodeSuccess();
                OrionHelper.reportAuthCodeVerifySuccess();
                OrionHelper.reportLoginSuccess(5,
                        behaveType,
                        -1,
                        mobileFlag);
                listener.onSuccess(userAuthInfo);
            }

            @Override
            public void onFail(int code, String message) {
                // The log text names thirdPartyLogin here too, so failures from both entry points
                // read alike in the log.
                String logmsg =
                        String.format("thirdPartyLogin error! ret : %d, message : %s",
                                code,
                                message);
                ReunionLog.error(logmsg);
                if (RequestResultCode.REQUEST_ERROR.getCode() == code) {
                    OrionHelper.reportSubmitAuthCodeFail(0, logmsg);
                } else {
                    OrionHelper.reportSubmitAuthCodeSuccess();
                    OrionHelper.reportAuthCodeVerifyFail(0, logmsg);
                }
                OrionHelper.reportLoginFail(5,
                        -1,
                        0,
                        logmsg);
                listener.onFailed(code, message);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns the notification off, since the caller
     * checks for null.
     */
    public static void initThirdAuthListener(ThirdAuthListener listener) {
        thirdAuthListener = listener;
    }

    /**
     * Turns the cached account into a login auth code. check_cancel is sent together with the auth
     * type taken from UserAuthHelper: 0 on a first attempt, 1 after the user confirms continuing
     * despite the cancellation state.
     */
    private static void quickAuth(final ReunionLoginListener listener,
                                  int check_cancel) {

        final UserAuthInfo authInfo = UserAuthHelper.getUserAuthInfo();
        // Without a cached account nothing is sent, and the listener gets REQUEST_ERROR's own code
        // and message.
        if (null == authInfo) {
            ReunionLog.error("quickAuth fail, authInfo is null!");
            RequestResultCode rsp = RequestResultCode.REQUEST_ERROR;
            listener.onFailed(rsp.getCode(), rsp.getMessage());
            return;
        }

        final RequestMessage reqMessage = new RequestMessage();
        // Taken once before sending, and the same value goes into both the success and the failure
        // report, so each describes the request actually made.
        final int authType = UserAuthHelper.takePendingFlag();
        reqMessage.setFuncMsg(new LoginTypeMsg(authType, check_cancel));
        RequestSender.send(reqMessage, new RequestListener() {
            @Override
            public void onSuccess(IResponse response) {
                AuthCodeResponse authCodeResponse = (AuthCodeResponse) response;
                // Status 1 opens the cancellation confirm on the login activity; nothing is
                // reported, and the listener is answered later by the dialog path.
                if (1 == authCodeResponse.getUserStatus()) {
                    showAccountCancelConfirm(ReunionSDK.getLoginActivity(),
                            listener);
                    return;
                }
                // Reporting
                final int mobileFlag = CommonUtil.isBlank(authInfo.getMobile())
                        ? 0
                        : 1;
                // The mobile flag comes from the cached account, not from this response.
                OrionHelper.reportGameLoginSuccess(authType, mobileFlag);
                JSONObject json = new JSONObject();
                // A JSONException is only logged; the listener still receives the object, possibly
                // missing one or both keys.
                try {
                    json.put("authCode", authCodeResponse.getAuthCode());
                    // openId is read from UserAuthHelper, not from the authInfo captured above.
                    json.put("openId", UserAuthHelper.getUserOpenId());
                } catch (JSONException e) {
                    ReunionLog.printStackTrace(e);
                }
                listener.onSuccess(json);
            }

            @Override
            public void onFail(int code, String msg) {
                String ext =
                        String.format("[ret : %d, msg : %s]", code, msg);
                ReunionLog.error(ext);
                OrionHelper.reportGameLoginFail(authType,
                        0,
                        ext);
                RequestResultCode.ACCOUNT_NEED_LOGIN.getCode();
                listener.onFailed(code, msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

}
