/*
 * Runs one third-party login (WeChat, QQ, TapTap TDS, TapTap v4 or Douyin) inside a dialog, picked
 * by the message type given to the constructor. onCreate dispatches to a per-platform method. That
 * method checks the network and, where used, the platform adapter, then starts the platform SDK
 * authorization with a listener. On success the listener hands an auth code, openId or token to
 * thirdPartyLogin, which builds the matching request, sends it through LogicHelper, saves the
 * returned user info and reports the result. Both outcomes end in sendMessage, which closes the
 * dialog and posts a Message to the handler given at construction.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lanrelor.publisher.GaiaPublishManager;
import com.lanrelor.publisher.account.core.constant.FlagType;
import com.lanrelor.publisher.account.core.helper.OrionEventHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.helper.TapTapHelper;
import com.lanrelor.publisher.account.core.helper.TapTapV4Helper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.logic.LogicHelper;
import com.lanrelor.publisher.account.logic.func.LoginDyMsg;
import com.lanrelor.publisher.account.logic.func.LoginQqMsg;
import com.lanrelor.publisher.account.logic.func.LoginTapTDSMsg;
import com.lanrelor.publisher.account.logic.func.LoginTapTapV4Msg;
import com.lanrelor.publisher.account.logic.func.LoginWxMsg;
import com.lanrelor.publisher.account.logic.response.LoginAccountResponse;
import com.lanrelor.publisher.core.bean.AppPckConfig;
import com.lanrelor.publisher.core.bean.TDSUser;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.publisher.core.constant.taptap.TdsAuthType;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.publisher.core.listener.douyin.DyLoginListener;
import com.lanrelor.publisher.core.listener.qq.QqLoginListener;
import com.lanrelor.publisher.core.listener.taptap.TDSLoginListener;
import com.lanrelor.publisher.core.listener.taptap.TapTapV4LoginListener;
import com.lanrelor.publisher.core.listener.wx.WxLoginListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.logic.RequestMsg;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.thirdparty.apiadapter.IDouyinAdapter;
import com.lanrelor.publisher.thirdparty.apiadapter.IQqAdapter;
import com.lanrelor.publisher.thirdparty.apiadapter.IWxAdapter;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Date;

/**
 * Login dialog driven by mMsgType; results leave only through the mHandler passed in, never as
 * return values.
 */
public class ThirdLoginDialog extends GaiaBaseDialog {

    /**
     * Platform selector: 260 WeChat, 269 QQ, 293 TapTap TDS, 319 TapTap v4, 315 Douyin;
     * thirdPartyLogin reuses the same codes to choose the request message.
     */
    private int mMsgType;
    /**
     * True only while a WeChat authorization has been started and neither WeChat callback has run
     * yet; handleWxAuthSwitch reads it to turn an unanswered authorization into a failure.
     */
    private boolean hasWxAuthSwitch;

    public ThirdLoginDialog(Activity activity, Handler handler, int statusFlag, int msgType) {
        super(activity, handler, statusFlag, 22);
        this.mMsgType = msgType;
        instance = this;
    }

    /**
     * 抖音登录操作
     */
    private void doDouyinLogin() {
        // The network check comes first so an offline device fails at once with a failure report
        // and status 2, without a toast or any SDK call.
        if (!checkNetworkConnect()) {
            ReportHelper.reportLoginFail(11, 2, 1, null);
            sendMessage(2);
            return;
        }

        IDouyinAdapter dyAdapter = GaiaPublishManager.getDouyinAdapter();
        // A missing or uninitialized Douyin adapter fails with status 2 but, unlike the offline
        // case, sends no failure report.
        if (dyAdapter == null || !dyAdapter.isInited()) {
            sendMessage(2);
            return;
        }

        DyLoginListener dyLoginListener = new DyLoginListener() {
            @Override
            public void onError(int errorCode, String dyErrorMsg) {
                PublishLog.error(String.format("doDouyinLogin fail, errorCode : %d, dyErrorMsg: %s", errorCode, dyErrorMsg));
                int tipMsgId = RViewHelper.getStringIdByName("gpa_login_dy_tips_login_failed");
                // Maps Douyin error codes to tips: 1 means not installed, -2 means cancelled, and
                // any other code keeps the generic failure text; the code is appended, so a cancel
                // shows the cancel text followed by "[-2]".
                if (errorCode == 1) {
                    tipMsgId = RViewHelper.getStringIdByName("gpa_login_dy_tips_not_installed");
                } else if (errorCode == -2) {
                    tipMsgId = RViewHelper.getStringIdByName("gpa_login_dy_tips_login_cancel");
                }

                String tips = String.format("%s[%d]", mActivity.getString(tipMsgId), errorCode);
                showShortToast(tips);
                ReportHelper.reportLoginFail(11, 22, 0, tips);
                sendMessage(2);
            }

            @Override
            public void onSuccess(String authCode) {
                PublishLog.debug("doDouyinLogin success !");
                // The Douyin auth code goes in the openId slot with a null token; thirdPartyLogin
                // only needs one of the two to be non-blank.
                thirdPartyLogin(315, authCode, null);
            }
        };

        dyAdapter.doLogin(dyLoginListener);
    }


    /**
     * qq登录操作
     */
    private void doQQLogin() {
        if (!checkNetworkConnect()) {
            ReportHelper.reportLoginFail(4, 2, 1, null);
            sendMessage(2);
            return;
        }

        final IQqAdapter qqAdapter = GaiaPublishManager.getQqAdapter();
        // Same guard as for Douyin: an absent or uninitialized QQ adapter ends the flow with
        // status 2 and no report.
        if (qqAdapter == null || !qqAdapter.ismInitedFlag()) {
            sendMessage(2);
            return;
        }

        QqLoginListener qqLoginListener = new QqLoginListener() {
            @Override
            public void onError(int errorCode) {
                PublishLog.error(String.format("doQQLogin fail, errorCode : %d", errorCode));
                int tipMsgId = RViewHelper.getStringIdByName("gpa_login_qq_tips_login_failed");
                // QQ codes differ from Douyin: 0 means not installed and 1 means cancelled.
                if (errorCode == 0) {
                    tipMsgId = RViewHelper.getStringIdByName("gpa_login_qq_tips_not_installed");
                } else if (errorCode == 1) {
                    tipMsgId = RViewHelper.getStringIdByName("gpa_login_qq_tips_login_cancel");
                }

                String tips = String.format("%s[%d]", mActivity.getString(tipMsgId), errorCode);
                showShortToast(tips);
                ReportHelper.reportLoginFail(4, 22, 0, tips);
                sendMessage(2);
            }

            @Override
            public void onSuccess(String openId, String token) {
                thirdPartyLogin(269, openId, token);
                // thirdPartyLogin only starts the asynchronous request, so the QQ session is
                // logged out after openId and token have already been copied into the request
                // message.
                qqAdapter.logout(mActivity);
            }
        };

        qqAdapter.doLogin(mActivity, qqLoginListener);
    }

    /**
     * taptap authType为tds的登录操作
     */
    private void doTapTDSLogin() {
        if (!checkNetworkConnect()) {
            ReportHelper.reportLoginFail(8, 2, 1, null);
            sendMessage(2);
            return;
        }

        TapTapHelper.tapAppAuth(mActivity, new TDSLoginListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                PublishLog.error(String.format("doTapLogin fail, errorCode : %d, errorMsg : %s", errorCode, errorMsg));
                // The toast uses a fixed text, while the failure report keeps the SDK's own
                // message and code.
                String tips = String.format("%s[%d]", "TapTap登录授权失败，请重新尝试", errorCode);
                showShortToast(tips);
                ReportHelper.reportLoginFail(8, 22, 0, String.format("%s[%d]", errorMsg, errorCode));
                sendMessage(2);
            }

            @Override
            public void onSuccess(TDSUser tdsUser) {
                PublishLog.debug(String.format("tdsTapLogin success, tdsUser : %s", tdsUser));
                // When generateGaiaAuthData returns null, the current TDS user's session token is
                // used directly; otherwise a new TDS user is created and that user's session token
                // is used instead.
                if (tdsUser.generateGaiaAuthData() == null) {
                    TapTapHelper.initAchieveData();
                    // TapTap TDS sends the session token as openToken with a null openId.
                    thirdPartyLogin(293, null, tdsUser.getSessionToken());
                } else {
                    GaiaPublishManager.getTapTapAdapter().createNewTdsUser(TdsAuthType.TAP_TAP, new TDSLoginListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            PublishLog.error(String.format("createNewTdsUser fail, errorCode : %d, errorMsg c: %s", errorCode, errorMsg));
                            showShortToast(String.format("登录失败，请稍后重试[%d]", errorCode));
                            ReportHelper.reportLoginFail(8, 22, 0, errorMsg);
                            sendMessage(2);
                        }

                        @Override
                        public void onSuccess(TDSUser tdsUser) {
                            PublishLog.debug("createNewTdsUser success !");
                            TapTapHelper.initAchieveData();
                            thirdPartyLogin(293, null, tdsUser.getSessionToken());
                        }
                    });
                }
            }

            @Override
            public void onCancel() {
                PublishLog.error("doTapLogin fail, user cancel taptap auth !");
                showShortToast(RViewHelper.getStringIdByName("gpa_login_tap_tips_login_cancel"));
                ReportHelper.reportLoginFail(8, 22, 8, null);
                sendMessage(2);
            }
        });
    }

    /**
     * taptap v4登录
     */
    private void doTapTapV4Login() {
        if (!checkNetworkConnect()) {
            ReportHelper.reportLoginFail(8, 2, 1, null);
            sendMessage(2);
            return;
        }

        TapTapV4Helper.login(new TapTapV4LoginListener() {
            @Override
            public void onSuccess(String authCode) {
                PublishLog.debug("taptap v4 login success");
                // The TapTap v4 auth code travels as openToken, which LoginTapTapV4Msg reads.
                thirdPartyLogin(319, null, authCode);
            }

            @Override
            public void onError(String errorMsg) {
                PublishLog.debug("taptap v4 login fail " + errorMsg);
                String tips = String.format("%s[%s]", "TapTap登录授权失败，请重新尝试", errorMsg);
                showShortToast(tips);
                ReportHelper.reportLoginFail(8, 22, 0, errorMsg);
                sendMessage(2);
            }

            @Override
            public void onCancel() {
                PublishLog.debug("taptap v4 login cancel");
                showShortToast("TapTap登录授权取消");
                // A cancel is reported with 8 in the third argument, where errors report 0.
                ReportHelper.reportLoginFail(8, 22, 8, null);
                sendMessage(2);
            }
        });
    }

    /**
     * 微信登录操作
     */
    private void doWxLogin() {
        if (!checkNetworkConnect()) {
            ReportHelper.reportLoginFail(3, 2, 1, null);
            sendMessage(2);
            return;
        }

        IWxAdapter wxAdapter = GaiaPublishManager.getWxAdapter();
        if (wxAdapter == null || !wxAdapter.ismInited()) {
            sendMessage(2);
            return;
        }

        WxLoginListener wxLoginListener = new WxLoginListener() {
            @Override
            public void onError(int errorCode) {
                // Both WeChat callbacks clear the flag, so a later handleWxAuthSwitch call does
                // not send a second status-2 message after a real result.
                hasWxAuthSwitch = false;
                PublishLog.error(String.format("doWxLogin fail, errorCode : %d", errorCode));
                int tipMsgId = RViewHelper.getStringIdByName("gpa_login_wx_tips_login_failed");
                if (errorCode == 0) {
                    tipMsgId = RViewHelper.getStringIdByName("gpa_wx_tips_not_installed");
                } else if (errorCode == 1) {
                    tipMsgId = RViewHelper.getStringIdByName("gpa_login_wx_tips_login_cancel");
                } else if (errorCode == 2) {
                    // WeChat codes: 0 not installed, 1 cancelled, 2 rejected, others generic.
                    tipMsgId = RViewHelper.getStringIdByName("gpa_login_wx_tips_login_reject");
                }

                String tips = String.format("%s[%d]", mActivity.getString(tipMsgId), errorCode);
                showShortToast(tips);
                ReportHelper.reportLoginFail(3, 22, 0, tips);
                sendMessage(2);
            }

            @Override
            public void onSuccess(String authCode) {
                hasWxAuthSwitch = false;
                PublishLog.debug("doWxLogin success !");
                thirdPartyLogin(260, authCode, null);
            }
        };

        wxAdapter.doLogin(wxLoginListener);
        // The flag is raised only after doLogin has returned.
        hasWxAuthSwitch = true;
    }

    /**
     * Shorthand used by the failure paths; it always passes errorCode 1.
     */
    private void sendMessage(int sOpenStatus) {
        sendMessage(sOpenStatus, 1);
    }

    /**
     * Builds the handler message: what carries the status (2 for failure, 16 for success), arg1
     * defaults to 2 and arg2 carries the error code.
     */
    private void sendMessage(int sOpenStatus, int errorCode) {
        Message msg = new Message();
        msg.what = sOpenStatus;
        msg.arg1 = 2;
        msg.arg2 = errorCode;

        // 登录失败并且没有开放账号登录功能时，改用另一登录状态
        AppPckConfig pckConfig = AppInfoHelper.getAppPckConfig();
        // Failure is signalled with arg1 22 instead of 2 when the package config's auth type flag
        // 1 reads false; for example, status 2 with that flag off gives arg1 22, while status 16
        // always keeps arg1 2.
        if (sOpenStatus == 2 && pckConfig != null
                && !FlagType.getBoolValue(pckConfig.getAuthTypeFlag(1))) {
            msg.arg1 = 22;
        }

        // The dialog is closed before the handler is notified.
        closeDialog(0);
        mHandler.sendMessage(msg);
    }

    private void thirdPartyLogin(final int msgType, String openId, String openToken) {
        // 没有openId&&openToken，则返回登录失败
        if (CommonUtil.isAllBlank(openId, openToken)) {
            sendMessage(2);
            return;
        }

        AppPckConfig config = AppInfoHelper.getAppPckConfig();
        // A missing package config fails before any loading view is shown, so nothing has to be
        // hidden.
        if (config == null) {
            sendMessage(2);
            return;
        }

        try {
            // 组装数据
            FuncMsg funcMsg;
            final int loginType;
            // Maps msgType to the reported loginType and to the request message; both TapTap
            // variants report loginType 8, and an unknown msgType fails before the loading view
            // appears.
            if (msgType == 260) {
                loginType = 3;
                funcMsg = new LoginWxMsg(openId, config.getApcId());
            } else if (msgType == 269) {
                loginType = 4;
                funcMsg = new LoginQqMsg(config.getApcId(), openId, openToken);
            } else if (msgType == 293) {
                loginType = 8;
                funcMsg = new LoginTapTDSMsg(openToken, config.getApcId());
            } else if (msgType == 319) {
                loginType = 8;
                funcMsg = new LoginTapTapV4Msg(openToken, config.getApcId());
            } else if (msgType == 315) {
                loginType = 11;
                funcMsg = new LoginDyMsg(openId, config.getApcId());
            } else {
                sendMessage(2);
                return;
            }
            // Shown only once a request message exists; onFinish or the catch block hides it
            // again.
            showLoadingView(RViewHelper.getStringIdByName("gpa_login_tp_tips_logging_in")); // 显示加载框

            RequestMsg msg = new RequestMsg();
            msg.setFuncMsg(funcMsg);
            LogicHelper.handle(msg, new RequestListener() {
                @Override
                public void onSuccess(IResponse response) {
                    // The cast assumes LogicHelper answers these login messages with a
                    // LoginAccountResponse; any other type would throw inside the callback.
                    LoginAccountResponse loginAccountResponse = (LoginAccountResponse) response;
                    // bindPhone is 1 when the response carries a non-blank mobile number,
                    // otherwise 0.
                    int bindPhone = 1;
                    if (CommonUtil.isBlank(loginAccountResponse.getMobile())) {
                        bindPhone = 0;
                    }

                    int newRegFlag;
                    // behaveType 2 yields newRegFlag 0; any other value yields 1.
                    if (2 == loginAccountResponse.getBehaveType())
                        newRegFlag = 0;
                    else
                        newRegFlag = 1;

                    int isYouth;
                    // Any identityType other than 0 marks the user as youth, and identityType 2
                    // also sets isCrossApp, so identityType 2 gives isYouth 1 and isCrossApp 1.
                    if ( 0 == loginAccountResponse.getIdentityType()) {
                        isYouth = 0;
                    } else {
                        isYouth = 1;
                    }
                    int isCrossApp;
                    if (2 == loginAccountResponse.getIdentityType()) {
                        isCrossApp = 1;
                    } else {
                        isCrossApp = 0;
                    }

                    UserAuthInfo userAuthInfo = new UserAuthInfo(loginAccountResponse.getUserId(),
                            loginAccountResponse.getOpenId(), loginAccountResponse.getOpenToken(),
                            loginAccountResponse.getUserName(), loginAccountResponse.getNickName(),
                            loginAccountResponse.getMobile(), isYouth,
                            isCrossApp, loginAccountResponse.getAge(), loginAccountResponse.getPwdFlag(),
                            loginAccountResponse.getRegType(), loginType, new Date(), newRegFlag, loginAccountResponse.getRealNameType(), loginAccountResponse.getBindTapFlag()
                    );
                    userAuthInfo.initChannelUserInfo(loginAccountResponse.getChannelOpenId(), loginAccountResponse.getChannelUnionId());
                    // Transfer user info is applied only when the response includes it.
                    if (null != loginAccountResponse.getTransferUserInfo())
                        userAuthInfo.initTransferUserInfo(loginAccountResponse.getTransferUserInfo().getTransferAppId(),
                                loginAccountResponse.getTransferUserInfo().getTransferOpenId(), loginAccountResponse.getTransferUserInfo().getTransferChannelOpenId());
                    // Saved before the TapTap flag update and the reports, so both already see the
                    // new login.
                    UserAuthHelper.save(userAuthInfo, loginType);                 // 保存用户信息
                    if (msgType == 293) {
                        // TDS logins also update the bind-TapTap flag from the current TDS user's
                        // auth data; this assumes getTdsCurrentUser is non-null after a successful
                        // TDS login.
                        UserAuthHelper.updateBindTapFlag(GaiaPublishManager.getTapTapAdapter().getTdsCurrentUser()
                                .generateTapAuthData().toString());
                    }
                    OrionEventHelper.reportEventChannelLogin();
                    // 登录成功
                    ReportHelper.reportLoginSuccess(loginType, userAuthInfo.getRegType(), newRegFlag, 2, bindPhone); // 上报登录成功消息

                    // Success posts status 16 with arg2 -1; the pckConfig check in sendMessage
                    // does not apply because the status is not 2.
                    sendMessage(16, -1);
                }

                @Override
                public void onFail(int errorCode, String message) {
                    String errorMsg = String.format("thirdPartyLogin error! errorCode : %d, message : %s",
                            errorCode, message);
                    PublishLog.error(errorMsg);
                    showShortToast(RViewHelper.getStringIdByName("gpa_login_tp_tips_login_failed"));
                    // Server-side failures are reported with the platform's loginType and 2 as the
                    // second argument.
                    ReportHelper.reportLoginFail(loginType, 2, 0, errorMsg); // 上报登录失败消息
                    sendMessage(2);
                }

                @Override
                public void onFinish() {
                    // Hides the loading view whatever the outcome of the request.
                    hideLoadingView();
                }
            });
        } catch (Exception e) {
            // Any exception while building or dispatching the request is logged, the loading view
            // hidden, a toast shown and status 2 sent.
            PublishLog.printStackTrace(e);
            hideLoadingView();
            showShortToast(RViewHelper.getStringIdByName("gpa_login_tp_tips_login_failed"));
            sendMessage(2);
        }
    }

    /**
     * Meant to be called from outside the dialog; when a WeChat authorization is still pending, it
     * ends the flow as a failure.
     */
    public void handleWxAuthSwitch() {
        if (hasWxAuthSwitch) {
            sendMessage(2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unknown message types close the dialog and finish the host activity without posting
        // anything to the handler.
        if (260 == mMsgType)
            doWxLogin();
        else if (269 == mMsgType)
            doQQLogin();
        else if (293 == mMsgType)
            doTapTDSLogin();
        else if (319 == mMsgType)
            doTapTapV4Login();
        else if (315 == mMsgType)
            doDouyinLogin();
        else {
            closeDialog(0);
            mActivity.finish();
        }
    }
}
