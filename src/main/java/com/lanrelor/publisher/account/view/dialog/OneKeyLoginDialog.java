/*
 * Runs a carrier one-tap phone-number login from inside a dialog. The constructor builds a
 * `PhoneNumberAuthHelper` with a token listener and a UI-click listener, then a `BaseUIConfig`.
 * `onCreate` opens the SDK authorization page through `oneKeyLogin`. When the token callback
 * returns code 600000 with a token, `tokenLogin` exchanges it with the server, caches the user and
 * reports. The failure paths either call `cancelLogin` or go through `sendMessage`, which closes
 * the dialog and posts `what`/`arg1` to the shared `Handler` so the caller can choose the next
 * screen. `oneKeyLoginFlag` decides how a later token failure is handled.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.lanrelor.publisher.account.core.constant.CommOperator;
import com.lanrelor.publisher.account.core.constant.ScreenOrientation;
import com.lanrelor.publisher.account.core.helper.LoginHelper;
import com.lanrelor.publisher.account.core.helper.OrionEventHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.logic.response.LoginAccountResponse;
import com.lanrelor.publisher.account.view.third.onekeylogin.config.BaseUIConfig;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键登录
 */
public class OneKeyLoginDialog extends GaiaBaseDialog {

    /**
     * Created in `sdkInit`. It stays null when the device does not support one-key login, because
     * the constructor returns before initialising it.
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    /**
     * Dialog layout type derived from the configured screen orientation; `BaseUIConfig.init` uses
     * it to pick the page configuration.
     */
    private int mUIType;
    private BaseUIConfig mUIConfig;
    /**
     * Set when a token callback carries code 600001 and cleared by the switch-account button or
     * the back key. While it is true, a token failure is reported and toasted as a failed login
     * instead of routing by history or the source dialog.
     */
    private boolean oneKeyLoginFlag;

    public OneKeyLoginDialog(Activity activity, Handler mHandler,int fromDialog) {
        super(activity, mHandler, fromDialog, 1);

        // The early return leaves the helper and UI config null. `onCreate` repeats this check and
        // leaves before anything touches them.
        if (!LoginHelper.ifSupportMobileOneKeyLogin()) {
            PublishLog.i("OneKeyLoginDialog new, not support MobileOneKeyLogin !");
            return;
        }

        long start = System.currentTimeMillis();
        // 初始化SDK
        sdkInit(AppInfoHelper.getAppPckConfig().getMobileOneKeyAuthSecret());
        // 初始化 界面配置类
        this.mUIType = ScreenOrientation.getOneKeyLoginDialogType(AppInfoHelper.getAppPckConfig().getScreenOrientation());
        // Must run after `sdkInit`, because the config receives the helper instance that `sdkInit`
        // just assigned.
        this.mUIConfig = BaseUIConfig.init(this.mUIType, this.mActivity, this.mHandler, this.mPhoneNumberAuthHelper);

        PublishLog.debug("OneKeyLoginDialog init cost time(ms) : " + (System.currentTimeMillis() - start));

    }

    // 检查是否确认隐私保护协议
    private void checkIfAgreePrivacy(final com.lanrelor.publisher.account.core.listener.ConfirmListener listener) {
        // Wraps the caller's listener so the current page is refreshed before either outcome is
        // forwarded.
        com.lanrelor.publisher.account.core.listener.ConfirmListener lis = new com.lanrelor.publisher.account.core.listener.ConfirmListener() {
            @Override
            public void onConfirm() {
                OrionEventHelper.refreshCurrentPage(GaiaBaseDialog.currentDialog, 11, 0);
                listener.onConfirm();
            }

            @Override
            public void onCancel() {
                OrionEventHelper.refreshCurrentPage(GaiaBaseDialog.currentDialog, 11, 0);
                listener.onCancel();
            }
        };
        //隐私确认弹窗
        OrionEventHelper.refreshCurrentPage(0, currentDialog, 4);
        // The carrier name reported by the helper is mapped to the `CommOperator` value that the
        // privacy dialog receives.
        PrivacyConfirmDialog dialog = new PrivacyConfirmDialog(this.mActivity, lis, currentDialog,
                CommOperator.geCommOperator(this.mPhoneNumberAuthHelper.getCurrentCarrierName()));
        dialog.show();
    }


    /**
     * 生成授权页 UI点击监听 生成器
     *
     * @return
     */
    private AuthUIControlClickListener generateAuthUiClickListener(){
        return new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonString) {
                PublishLog.debug("OnUIControlClick:code=" + code + ", jsonObj=" + jsonString);
                try {
                    JSONObject jsonObj = new JSONObject(jsonString);
                    // `optBoolean` yields false when the key is absent, so a payload without
                    // `isChecked` counts as unchecked.
                    boolean isChecked = jsonObj.optBoolean("isChecked");
                    switch (code) {
                        case "700003":
                            //点击授权页复选框
                            ReportHelper.reportPrivacyCheck(isChecked ? 1 : 0, GaiaBaseDialog.currentDialog);
                            break;
                        case "700002":
                            //点击登录按钮
                            ReportHelper.reportLoginClick(1, GaiaBaseDialog.currentDialog);
                            break;
                    }
                    // A login click with the box unchecked closes the authorization page and shows
                    // the privacy confirmation. Both answers reopen the page through
                    // `oneKeyLogin`, passing true on confirm and false on cancel, so the page is
                    // rebuilt with the matching agreement state.
                    if ("700002".equals(code)) {
                        // checkBox 检查是否确认隐私保护协议
                        if (!isChecked) {
                            mPhoneNumberAuthHelper.quitLoginPage();
                            // 检查是否确认隐私保护协议
                            checkIfAgreePrivacy(new com.lanrelor.publisher.account.core.listener.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // 确认，再次发起 登录
                                    oneKeyLogin(true);

                                }

                                @Override
                                public void onCancel() {
                                    // 取消，再次发起 登录
                                    oneKeyLogin(false);
                                }
                            });
                        }
                    }

                } catch (JSONException e) {
                    PublishLog.printStackTrace(e);
                }
            }
        };
    }

    /**
     * 获取token结果监听 生成器
     *
     * @return
     */
    private TokenResultListener generateTokenResultListener(){
        return new TokenResultListener() {

            @Override
            public void onTokenSuccess(String s) {
                PublishLog.debug("oneKeyLogin getLoginToken end time : " + System.currentTimeMillis());
                // Hides the loading view shown by `oneKeyLogin` before any code is examined.
                hideLoadingView();
                try {
                    TokenRet ret = TokenRet.fromJson(s);
                    if ("600001".equals(ret.getCode())) {
                        oneKeyLoginFlag = true;
                    }
                    // Only this code reaches `tokenLogin`; the page is closed first so the server
                    // login runs with the SDK page dismissed.
                    if ("600000".equals(ret.getCode())) {
                        // 关闭授权页
                        mPhoneNumberAuthHelper.quitLoginPage();
                        ReportHelper.reportEvent("OneKeyLoginCallSdkSuccess");

                        tokenLogin(ret.getToken());
                    }
                } catch (Exception e) {
                    // A payload that cannot be parsed closes the dialog with `what` 2 and `arg1`
                    // 1.
                    PublishLog.printStackTrace(e);
                    sendMessage(2);
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // The token listener is cleared before the page is closed. After any failure the
                // helper reports nothing further to this dialog.
                mPhoneNumberAuthHelper.setAuthListener(null);
                // 关闭授权页
                mPhoneNumberAuthHelper.quitLoginPage();
                PublishLog.error(String.format("获取token失败:%s", s));
                hideLoadingView();
                try {
                    TokenRet ret = TokenRet.fromJson(s);
                    // Branches are checked in order: switch account, then the 600001 flag, then
                    // arrival from dialog 2, otherwise a return to the source dialog. For example,
                    // a failure with the flag false and `mFromDialog` 3 sends `what` 2 with `arg1`
                    // 3.
                    if ("700000".equals(ret.getCode())) {
                        //点击切换账号按钮
                        oneKeyLoginFlag = false;
                        if (UserAuthHelper.getHistorySize() != 0) {//历史用户
                            sendMessage(9);
                        } else {
                            cancelLogin();//取消
                        }
                    } else if (oneKeyLoginFlag) {
                        ReportHelper.reportCommitFail("OneKeyLoginCallSdkFail", 0, ret.getMsg());
                        showShortToast(RViewHelper.getStringIdByName("gpa_one_key_tips_login_fail"));
                        sendMessage(2);
                    } else if (2 == mFromDialog) {//根据历史记录选择不同的跳转
                        if (UserAuthHelper.getHistorySize() != 0) {
                            sendMessage(9);
                        } else {
                            cancelLogin();
                        }
                    } else {
                        sendMessage(2, mFromDialog);//返回上一级dialog
                    }

                } catch (Exception e) {
                    PublishLog.printStackTrace(e);
                    sendMessage(2);
                }
            }
        };
    }


    /**
     * 一键登录
     *
     * @param isConfirm 是否确认隐私保护协议
     */
    private void oneKeyLogin(boolean isConfirm) {
        // 取号 拉起授权页
        PublishLog.debug("oneKeyLogin getLoginToken start time : " + System.currentTimeMillis());
        // The static agreement flag is set and the page reconfigured before `getLoginToken`, so
        // the page reflects `isConfirm`. The 3000 is passed to the SDK as the timeout argument.
        BaseUIConfig.setIfAgreePrivacy(isConfirm);
        mUIConfig.configAuthPage();
        mPhoneNumberAuthHelper.getLoginToken(mActivity, 3000);

        showLoadingView();
    }

    /**
     * Defaults `arg1` to 1, the value used for every plain return to dialog 2 in this class.
     */
    private void sendMessage(int what) {
        sendMessage(what, 1);
    }

    private void sendMessage(int what, int fromDialog) {
        // 关闭 Dialog 并通知 Handler
        Message mesdialog = new Message();
        mesdialog.arg1 = fromDialog;
        mesdialog.what = what;
        // The dialog is closed before the message is posted, so the `Handler` can open the next
        // screen without this one still showing.
        closeDialog(0);
        mHandler.sendMessage(mesdialog);
    }

    private void tokenLogin(final String token) {
        // Without a network connection only the failure is reported. No loading view is shown and
        // no message is sent, so the dialog stays as it is.
        if (!checkNetworkConnect()) {
            ReportHelper.reportLoginFail(1, 1, 1, null);
            return;
        }
        try {
            showLoadingView();

            LoginHelper.mobileOneKeyLogin(token, new RequestListener() {

                @Override
                public void onSuccess(IResponse response) {
                    LoginAccountResponse loginAccountResponse = (LoginAccountResponse) response;

                    // A blank mobile counts as no mobile, which is reported as 0 in the success
                    // event.
                    boolean hasMobile = !CommonUtil.isBlank(loginAccountResponse.getMobile());
                    int behave;
                    // `behaveType` 2 maps to `behave` 0 and any other value to 1.
                    if (2 == loginAccountResponse.getBehaveType()) {
                        behave = 0;
                    } else {
                        behave = 1;
                    }
                    // `identityType` 0 gives `isYouke` 0 and `isAdult` 0. Type 1 gives 1 and 0,
                    // and type 2 gives 1 and 1.
                    int isYouke = loginAccountResponse.getIdentityType() == 0 ? 0 : 1;
                    int isAdult = loginAccountResponse.getIdentityType() == 2 ? 1 : 0;
                    //用户数据信息
                    UserAuthInfo userAuthInfo = new UserAuthInfo(loginAccountResponse.getUserId(), loginAccountResponse.getOpenId(),
                            loginAccountResponse.getOpenToken(), loginAccountResponse.getUserName(), loginAccountResponse.getNickName(),
                            loginAccountResponse.getMobile(), isYouke, isAdult, loginAccountResponse.getAge(), loginAccountResponse.getPwdFlag(),
                            loginAccountResponse.getRegType(), 1, new Date(), behave, loginAccountResponse.getRealNameType(),
                            loginAccountResponse.getBindTapFlag());
                    // The user is cached before the success reports and the message, so a receiver
                    // of `what` 16 can already read the saved account.
                    UserAuthHelper.save(userAuthInfo, 1);//用户数据信息缓存

                    OrionEventHelper.reportEventChannelLogin();
                    ReportHelper.reportLoginSuccess(1, userAuthInfo.getRegType(), behave, 1, hasMobile ? 1 : 0);
                    // Success posts `what` 16 with `arg1` -1, unlike the failure paths, which pass
                    // a dialog number.
                    sendMessage(16, -1);
                }

                @Override
                public void onFail(int ret,String msg) {
                    // Shows the server's own message. The report text embeds the code, e.g. ret
                    // 1001 with msg "x" becomes "ret : 1001, message : x".
                    showShortToast(msg);
                    ReportHelper.reportLoginFail(1, 1, 0,String.format("ret : %d, message : %s",ret,msg));
                    sendMessage(2);
                }

                @Override
                public void onFinish() {
                    // Hides the loading view from `tokenLogin`'s start; the listener calls this
                    // from a separate callback from `onSuccess`/`onFail`.
                    hideLoadingView();
                }
            });

        } catch (Exception e) {
            // An exception thrown while starting the request hides the loading view itself, since
            // `onFinish` may never run, then toasts, reports and returns to dialog 2.
            PublishLog.printStackTrace(e);
            hideLoadingView();
            showShortToast(RViewHelper.getStringIdByName("gpa_login_tips_login_disable"));
            ReportHelper.reportLoginFail(1, 1, 0, e.getMessage());
            sendMessage(2);
        }
    }


    /**
     * Binds the token listener at `getInstance`, enables SDK logging, sets the secret and attaches
     * the UI-click listener. It must complete before `oneKeyLogin` uses the helper.
     */
    public void sdkInit(String secret) {
        // 初始化
        this.mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this.mActivity, generateTokenResultListener());
        // 打开日志
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        // 设置SDK秘钥
        mPhoneNumberAuthHelper.setAuthSDKInfo(secret);
        // 设置授权页 UI 点击监听
        mPhoneNumberAuthHelper.setUIClickListener(generateAuthUiClickListener());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When unsupported, the dialog leaves at once. From dialog 2 it goes to history (message
        // 9) or cancels if there is none; otherwise it returns to the source dialog.
        if (!LoginHelper.ifSupportMobileOneKeyLogin()) {
            PublishLog.i("OneKeyLoginDialog create, not support MobileOneKeyLogin !");
            if (2 == mFromDialog) {
                if (UserAuthHelper.getHistorySize() != 0) {//判断历史数量
                    sendMessage(9);
                } else {
                    cancelLogin();//取消
                }
            } else {
                sendMessage(2, mFromDialog);//返回上级dialog
            }
            return;
        }
        // Opens the authorization page with the agreement unconfirmed, so the user must tick the
        // box or confirm it in the privacy dialog.
        oneKeyLogin(false);
    }

    @Override
    protected void initKeyBackListener() {
        OnKeyListener onKeyListener = new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Acting only on `ACTION_UP` handles one back press once rather than on both
                // key-down and key-up.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // Clearing the flag before leaving keeps a token failure that arrives after
                    // the back press off the fail-toast path.
                    oneKeyLoginFlag = false;
                    if (UserAuthHelper.getHistorySize() != 0) {
                        sendMessage(9);
                    } else {
                        cancelLogin();
                    }
                    // Returning true consumes the back key, so the dialog's default cancel does
                    // not run alongside this routing.
                    return true;
                }
                return false;
            }
        };
        setOnKeyListener(onKeyListener);
    }

}
