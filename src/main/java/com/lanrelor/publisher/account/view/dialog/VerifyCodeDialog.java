/*
 * Shows a dialog where the user types an SMS verification code for mMobile, and submits it as a
 * mobile login or a mobile binding depending on mVerifyType. onCreate binds the views, fills the
 * text, hooks the code input and click listeners, then calls sendVerifyCode(true). That call
 * reuses any remaining countdown stored by SendMessageHelper, or else requests a code and starts a
 * 60-second resend timer. When every digit is filled, loginMobile or bindMobile runs; their
 * success paths reset the stored countdown, save auth state and report events, then hand control
 * back through sendMessage. sendMessage closes this dialog and posts a Message to mHandler. The
 * close, back and back-key paths choose the next target from mFromDialog, mDialogRate and
 * mBehaveType.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.publisher.account.AccountManager;
import com.lanrelor.publisher.account.core.constant.VerifyType;
import com.lanrelor.publisher.account.core.helper.LoginHelper;
import com.lanrelor.publisher.account.core.helper.OrionEventHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.helper.SendMessageHelper;
import com.lanrelor.publisher.account.core.helper.SpecialAppHelper;
import com.lanrelor.publisher.account.core.helper.UdeskHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.core.listener.SendMessageListener;
import com.lanrelor.publisher.account.logic.LogicHelper;
import com.lanrelor.publisher.account.logic.func.BindMobileMsg;
import com.lanrelor.publisher.account.logic.response.LoginAccountResponse;
import com.lanrelor.publisher.account.view.webview.WebViewHelper;
import com.lanrelor.publisher.account.view.widget.verifyCodeView.VerifyCodeView;
import com.lanrelor.publisher.account.view.widget.verifyCodeView.wrapper.UnderLineWrapper;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.PublishBindMobileListener;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.logic.RequestMsg;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Date;
import java.util.Locale;

/**
 * 验证码入口
 */
public class VerifyCodeDialog extends GaiaBaseDialog {

    /**
     * These view fields are looked up by resource name in initView and stay null until onCreate
     * has run.
     */
    protected TextView mTvPwdLogin;
    protected TextView mTvMobileTips;
    protected TextView mTvAppeal;
    protected Button mBtnResend;
    protected VerifyCodeView mVerifyCodeView;
    /**
     * Drives the resend button's disabled countdown. startCountDownTimer replaces it on the UI
     * thread, and closeDialog cancels it and sets it to null.
     */
    protected CountDownTimer mCountDownTimer;
    //行为类型
    protected int mBehaveType;
    //来源
    protected final int mDialogRate;
    //验证码类型
    protected int mVerifyType = 0;
    //手机号
    protected String mMobile = "";

    /**
     * The fixed 18 passed to the base is the same value sendMessage puts in arg1 by default and
     * the login reports pass for this dialog.
     */
    public VerifyCodeDialog(Activity activity, Handler handler, int fromDialog,
                            int dialogRate,
                            int verifyType,
                            String mobile,
                            int behaveType) {
        super(activity, handler, fromDialog, 18);
        mBehaveType = behaveType;
        mDialogRate = dialogRate;
        mVerifyType = verifyType;
        mMobile = mobile;
    }

    /**
     * Must run after initView, because it writes into mTvMobileTips and mTvAppeal, which initView
     * looks up.
     */
    private void initData() {
        mTvMobileTips.setText(mMobile);

        //客服申诉
        String gaiaUdeskUrl = UdeskHelper.generateGaiaUdeskUrl();
        // Wraps the appeal URL in an anchor tag so WebViewHelper can render it as a link inside
        // the TextView, using the named resource "gpa_red_E6".
        String appealHtml = String.format("<a href='%s'>客服申诉</a>", gaiaUdeskUrl);
        WebViewHelper.setTextWebView(mActivity, mTvAppeal, appealHtml, "gpa_red_E6");
    }

    /**
     * Views are resolved by resource name, not by generated ids.
     */
    private void initView() {
        mIvBack = (ImageView) findViewByName("gpa_vc_iv_back");
        mIvClose = (ImageView) findViewByName("gpa_vc_iv_close");
        mTvMobileTips = (TextView) findViewByName("gpa_vc_tv_mobile_tips");
        mVerifyCodeView = (VerifyCodeView) findViewByName("gpa_vc_verify_code_view");
        mBtnResend = (Button) findViewByName("gpa_vc_btn_resend");
        mTvPwdLogin = (TextView) findViewByName("gpa_vc_tv_pwd_login");
        mTvAppeal = (TextView) findViewByName("gpa_vc_tv_appeal");

        // The extra area is shown only when mFromDialog is 2 or 74, and is then hidden again for
        // apps that SpecialAppHelper flags. For example, 74 on a flagged app gives GONE.
        boolean showExtra = (2 == mFromDialog || 74 == mFromDialog);
        //特殊App 不显示
        if (showExtra && SpecialAppHelper.needSpecialStyle(mActivity)) {
            PublishLog.debug("this app need special style !");
            showExtra = false;
        }
        findViewByName("gpa_vc_ll_extra").setVisibility(showExtra ? View.VISIBLE : View.GONE);
    }

    /**
     * Offline input is reported with flag 1 and returns before any loading view is shown, so
     * nothing needs hiding.
     */
    private void loginMobile(final String mobile, String verifyCode) {
        if (!checkNetworkConnect()) {
            ReportHelper.reportLoginFail(1,
                    18,
                    1,
                    null);
            return;
        }

        try {
            showLoadingView();

            // Logs in with the mobile and code, passing 0 and two nulls for the other arguments.
            // onFinish hides the loading view shown just above.
            LoginHelper.loginMobile(mobile, verifyCode, 0, null, null, new RequestListener() {
                @Override
                public void onSuccess(IResponse response) {
                    //手机号重置倒计时
                    SendMessageHelper.resetCountdown(mobile, VerifyType.LOGIN.getType());

                    LoginAccountResponse loginAccountResponse = (LoginAccountResponse) response;
                    // behaveFlag is 0 only when the response behave type is 2; any other value,
                    // such as 3, gives 1.
                    int behaveFlag = (2 == loginAccountResponse.getBehaveType()) ? 0 : 1;
                    // Any nonzero identity type sets banned, but only type 2 also sets abnormal.
                    // So type 2 gives banned=1 and abnormal=1, while type 1 gives banned=1 and
                    // abnormal=0.
                    int banned = (loginAccountResponse.getIdentityType() != 0) ? 1 : 0;
                    int abnormal = (loginAccountResponse.getIdentityType() == 2) ? 1 : 0;
                    //绑定手机号
                    int bindMobile = !CommonUtil.isBlank(loginAccountResponse.getMobile()) ? 1 : 0;

                    // The saved record carries the current time as its Date argument and a
                    // constant 1, alongside the response fields.
                    UserAuthInfo userAuthInfo = new UserAuthInfo(
                            loginAccountResponse.getUserId(),
                            loginAccountResponse.getOpenId(),
                            loginAccountResponse.getOpenToken(),
                            loginAccountResponse.getUserName(),
                            loginAccountResponse.getNickName(),
                            loginAccountResponse.getMobile(),
                            banned,
                            abnormal,
                            loginAccountResponse.getAge(),
                            loginAccountResponse.getPwdFlag(),
                            loginAccountResponse.getRegType(),
                            1,
                            new Date(),
                            behaveFlag,
                            loginAccountResponse.getRealNameType(),
                            loginAccountResponse.getBindTapFlag());

                    //登录状态保存
                    UserAuthHelper.save(userAuthInfo, 1);
                    //上报渠道登录事件
                    OrionEventHelper.reportEventChannelLogin();
                    //上报登录成功
                    ReportHelper.reportLoginSuccess(1,
                            userAuthInfo.getRegType(),
                            behaveFlag,
                            18,
                            bindMobile);
                    //上报过后再通知主线程处理
                    sendMessage(16, -1, 0);
                }

                // Shows the server message as a toast and reports the failure with its ret code
                // and text.
                @Override
                public void onFail(int ret, String msg) {
                    showShortToast(msg);
                    ReportHelper.reportLoginFail(1,
                            18,
                            0,
                            String.format("ret : %d, message : %s", ret, msg));
                }

                // Hides the loading view that loginMobile showed before sending the request.
                @Override
                public void onFinish() {
                    hideLoadingView();
                }
            });
        } catch (Exception e) {
            // If starting the request throws, the loading view is hidden here, a generic
            // login-disabled toast is shown and the exception message is reported.
            PublishLog.printStackTrace(e);
            hideLoadingView();
            showShortToast(RViewHelper.getStringIdByName("gpa_login_tips_login_disable"));
            ReportHelper.reportLoginFail(1,
                    18,
                    0,
                    e.getMessage());
        }
    }

    /**
     * Hands control back to the owner. dialogRate becomes msg.what (the next target), from goes
     * into arg2, and closeDialog is forwarded to closeDialog(int).
     */
    private void sendMessage(int dialogRate, int from, int closeDialog) {
        Message msg = new Message();
        msg.arg1 = 18;
        msg.what = dialogRate;
        msg.arg2 = from;

        // arg1 defaults to 18 and is replaced only in these cases. For target 16 it becomes 2 or
        // 17 when mFromDialog is that value; for any other target only mFromDialog 17 replaces it.
        // For example, mFromDialog 2 with target 74 keeps arg1 18.
        if (dialogRate == 16) {
            if (mFromDialog == 2) {
                msg.arg1 = 2;
            } else if (mFromDialog == 17) {
                msg.arg1 = 17;
            }
        } else {
            if (mFromDialog == 17) {
                msg.arg1 = 17;
            }
        }
        // The receiver gets the behave type and mobile through the bundle, since the Message ints
        // are already used.
        Bundle bundle = new Bundle();
        bundle.putInt("behaveType", mBehaveType);
        bundle.putString("mobile", mMobile);
        msg.setData(bundle);
        // The dialog is closed first (timer cancelled, keyboard hidden), then the message is
        // posted.
        closeDialog(closeDialog);
        mHandler.sendMessage(msg);
    }

    /**
     * Posts its work to the UI thread so it can be called from request callbacks while still
     * updating the resend button.
     */
    private void startCountDownTimer(final long millisInFuture) {

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cancels any running timer and runs its onFinish, which puts the button back in
                // its enabled state, so two timers never drive the same button.
                if (null != mCountDownTimer) {
                    mCountDownTimer.cancel();
                    mCountDownTimer.onFinish();
                }

                // Ticks every 1000 ms starting from millisInFuture; callers pass seconds times
                // 1000.
                mCountDownTimer = new CountDownTimer(millisInFuture, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Uses integer division, so under one second left (for example 800 ms → 0)
                        // finishes early instead of showing a zero-second label.
                        if (0 == (millisUntilFinished / 1000)) {
                            onFinish();
                            return;
                        }
                        mBtnResend.setEnabled(false);
                        //不可用背景颜色
                        mBtnResend.setBackgroundResource(RViewHelper.getDrawableIdByName("gpa_shape_btn_disable_gray"));
                        // Shows the remaining whole seconds, for example 59400 ms shows 59.
                        mBtnResend.setText(String.format(Locale.getDefault(), "(%ds后)重新获取验证码",
                                millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        // Restores the normal background and retry text and re-enables the button.
                        // closeDialog and timer replacement also call this directly.
                        mBtnResend.setBackgroundResource(RViewHelper.getDrawableIdByName("gpa_shape_common_btn"));
                        mBtnResend.setText(RViewHelper.getStringIdByName("gpa_verify_code_btn_text_retry"));
                        mBtnResend.setEnabled(true);
                    }
                };
                mCountDownTimer.start();
            }
        });
    }

    /**
     * Follows the same flow as loginMobile: an offline report with flag 1 and an early return, or
     * a request wrapped in loading-view handling.
     */
    protected void bindMobile(final String mobile, String verifyCode) {
        if (!checkNetworkConnect()) {
            ReportHelper.reportCommitFail("BindMobileCommitFail", 1, null);
            return;
        }

        try {
            showLoadingView();

            RequestMsg requestMsg = new RequestMsg();

            // The bind request carries the app id from AppInfoHelper, the mobile and the code,
            // wrapped in a RequestMsg for LogicHelper.
            BindMobileMsg bindMobileMsg = new BindMobileMsg(AppInfoHelper.getApcId(), mobile, verifyCode, null);
            requestMsg.setFuncMsg(bindMobileMsg);

            LogicHelper.handle(requestMsg, new RequestListener() {
                @Override
                public void onSuccess(IResponse response) {
                    // The stored resend countdown is keyed by mobile and verify type, so only the
                    // binding countdown for this number is reset.
                    SendMessageHelper.resetCountdown(mobile, VerifyType.BIND_MOBILE.getType());

                    ReportHelper.reportEvent("BindMobileCommitSuccess");

                    //绑定手机
                    UserAuthHelper.updateMobile(mobile);

                    showShortToast(RViewHelper.getStringIdByName("gpa_bind_mobile_tips_bind_success"));

                    OrionEventHelper.reportEventBindMobile(mobile);

                    // mBehaveType 0 notifies the bind listener, then closes the dialog and
                    // finishes the activity; 2 targets 16 and 4 targets 24. Other values stop
                    // after the toast and reports.
                    if (mBehaveType == 0) {
                        //完成回调
                        PublishBindMobileListener bindMobileListener = AccountManager.getInstance().getBindMobileListener();
                        if (bindMobileListener != null) {
                            bindMobileListener.onSuccess(mobile);
                        }

                        closeDialog(0);
                        mActivity.finish();
                    } else if (mBehaveType == 2) {
                        sendMessage(16, -1, 0);
                    } else if (mBehaveType == 4) {
                        sendMessage(24, -1, 0);
                    }
                }

                @Override
                public void onFail(int ret, String msg) {
                    showShortToast(msg);
                    ReportHelper.reportCommitFail("BindMobileCommitFail", 0,
                            String.format("ret : %d, message : %s", ret, msg));
                }

                // Hides the loading view that bindMobile showed before the request.
                @Override
                public void onFinish() {
                    hideLoadingView();
                }
            });

        } catch (Exception e) {
            // If building or starting the request throws, the loading view is hidden, a bind-error
            // toast is shown and the exception message is reported.
            PublishLog.printStackTrace(e);
            hideLoadingView();
            showShortToast(RViewHelper.getStringIdByName("gpa_bind_mobile_tips_bind_error"));
            ReportHelper.reportCommitFail("BindMobileCommitFail", 0, e.getMessage());
        }
    }

    /**
     * One listener serves the close, back, resend and password-login views and dispatches by view
     * id. Repeated fast clicks on the same id are dropped first.
     */
    private class DialogListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            int id = v.getId();
            if (ButtonUtils.isFastDoubleClick(id)) {
                return;
            }

            // Clears the entered digits, then calls sendVerifyCode(false) so the rule that skips
            // auto-send for source 74 does not block a manual resend.
            if (id == mBtnResend.getId()) {
                mVerifyCodeView.clearVcText();
                sendVerifyCode(false);
            } else if (id == mIvClose.getId()) {
                // Close-page reports use flag 0 here, while the back button reports flag 1.
                if (mFromDialog == 2) {
                    ReportHelper.reportPageClose("MobileLoginVcodeClose", 0);
                } else if (mFromDialog == 17) {
                    ReportHelper.reportPageClose("BindMobileVcodeClose", 0);
                }

                // Outside source 17, sources 2 and 74 cancel the login and any other source closes
                // the dialog and finishes the activity.
                if (mFromDialog != 17) {
                    if (2 == mFromDialog
                            || 74 == mFromDialog) {
                        cancelLogin();
                    } else {
                        closeDialog(0);
                        mActivity.finish();
                    }
                } else {
                    // From source 17: behave 2 with mDialogRate 2 removes the current auth record
                    // and targets 9, and behave 2 otherwise targets 16. Behave 0 calls onFailed
                    // with the skip-button text as its tag, then finishes. Behave 4 targets 24,
                    // and anything else closes and finishes.
                    if (mBehaveType == 2) {
                        if (mDialogRate == 2) {
                            UserAuthHelper.removeCurrent();
                            sendMessage(9, -1, 0);
                        } else {
                            sendMessage(16, -1, 0);
                        }
                    } else if (mBehaveType == 0) {
                        String goTag = getContext().getResources().getString(RViewHelper.getStringIdByName("gpa_bind_mobile_btn_text_skip"));
                        //失败回调
                        PublishBindMobileListener bindMobileListener = AccountManager.getInstance().getBindMobileListener();
                        if (bindMobileListener != null) {
                            bindMobileListener.onFailed(goTag);
                        }

                        closeDialog(0);
                        mActivity.finish();
                    } else if (mBehaveType == 4) {
                        sendMessage(24, -1, 0);
                    } else {
                        closeDialog(0);
                        mActivity.finish();
                    }
                }
            } else if (id == mIvBack.getId()) {

                if (mFromDialog == 2) {
                    ReportHelper.reportPageClose("MobileLoginVcodeClose", 1);
                } else if (mFromDialog == 17) {
                    ReportHelper.reportPageClose("BindMobileVcodeClose", 1);
                }

                // Back returns to the source dialog, with 74 mapped to 2. It passes mDialogRate as
                // arg2 and 1 as the close argument.
                int fromDialog = mFromDialog;
                if (mFromDialog == 74) {
                    fromDialog = 2;
                }
                sendMessage(fromDialog, mDialogRate, 1);
            } else if (id == mTvPwdLogin.getId()) {
                ReportHelper.reportEvent("MobileLoginGetVcodeClickLoginPwd");
                // Switches to target 74, with 2 as the from value in arg2.
                sendMessage(74,
                        2,
                        0);
            }
        }
    }

    /**
     * After the base close, stops the timer, runs onFinish to restore the button, and sets the
     * field to null so a later startCountDownTimer does not cancel it again. Then it hides the
     * keyboard.
     */
    @Override
    public void closeDialog(int closeDialog) {
        super.closeDialog(closeDialog);
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
            mCountDownTimer = null;
        }
        hideKeyboard();
    }

    /**
     * Returns early when the code view was never bound, for example when closeDialog runs before
     * onCreate. Otherwise it clears the digits and turns on auto-hide before the base hide.
     */
    protected void hideKeyboard() {
        if (null == mVerifyCodeView) return;
        mVerifyCodeView.clearVcText();
        mVerifyCodeView.setAutoHideKeyboard(true);
        super.hideKeyboard(null);
    }

    /**
     * Only four views get the click listener; the appeal text is handled as a link by
     * WebViewHelper.
     */
    protected void initClickListener() {
        DialogListener listener = new DialogListener();
        mIvClose.setOnClickListener(listener);
        mIvBack.setOnClickListener(listener);
        mBtnResend.setOnClickListener(listener);
        mTvPwdLogin.setOnClickListener(listener);
    }

    /**
     * Acts only on the back key's ACTION_UP and returns true to consume it; any other key event
     * returns false. Outside source 17 it cancels the login. Otherwise mDialogRate 2 is checked
     * before mBehaveType, so source 17 with mDialogRate 2 and behave 4 goes to target 17 here but
     * to 24 from the close button.
     */
    @Override
    protected void initKeyBackListener() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (mFromDialog == 2) {
                        ReportHelper.reportPageClose("MobileLoginVcodeClose", 0);
                    }
                    if (mFromDialog == 17) {
                        ReportHelper.reportPageClose("BindMobileVcodeClose", 0);
                    }

                    if (mFromDialog != 17) {
                        cancelLogin();
                        return true;
                    }
                    if (mDialogRate == 2) {
                        sendMessage(17, 2, 0);
                        return true;
                    }
                    if (mBehaveType == 2) {
                        sendMessage(16, -1, 0);
                        return true;
                    }
                    if (mBehaveType == 4) {
                        sendMessage(24, -1, 0);
                        return true;
                    }
                    closeDialog(0);
                    mActivity.finish();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Draws the digit cells with an underline wrapper. Once every cell is filled, a non-blank code
     * goes to bindMobile or loginMobile by mVerifyType; a blank code or any other type is ignored.
     */
    protected void initVerifyCodeView() {
        //设置下划线
        mVerifyCodeView.setVcWrapper(new UnderLineWrapper());
        //监听输入完成
        mVerifyCodeView.setOnAllFilledListener(new VerifyCodeView.OnAllFilledListener() {
            @Override
            public void onAllFilled(String verifyCode) {
                if (!CommonUtil.isBlank(verifyCode)) {
                    if (VerifyType.BIND_MOBILE.getType() == mVerifyType) {
                        bindMobile(mMobile, verifyCode);
                    } else if (VerifyType.LOGIN.getType() == mVerifyType) {
                        loginMobile(mMobile, verifyCode);
                    }
                }
            }
        });
    }

    /**
     * initView must run before the other init steps because they use the fields it sets.
     * sendVerifyCode runs last, so the resend button exists when the timer starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RViewHelper.getLayoutIdByName("gpa_verify_code_dialog"));

        initView();
        initData();
        initVerifyCodeView();
        initClickListener();

        sendVerifyCode(true);

        if (mFromDialog == 2) {
            ReportHelper.reportEvent("MobileLoginVcodeShow");
        } else if (mFromDialog == 17) {
            ReportHelper.reportEvent("BindMobileVcodeShow");
        }
    }

    /**
     * isAutoSend is true only from onCreate. Offline input is reported with flag 1 for sources 2
     * and 17, and returns before any loading view is shown.
     */
    protected void sendVerifyCode(boolean isAutoSend) {
        if (!checkNetworkConnect()) {
            if (mFromDialog == 2) {
                ReportHelper.reportGetVcodeFail("MobileLoginGetVcodeFail",
                        0, 1, null);
            }
            if (mFromDialog == 17) {
                ReportHelper.reportGetVcodeFail("BindMobileGetVcodeFail",
                        0, 1,
                        null);
            }

            return;
        }

        // If a countdown remains for this mobile and type, it resumes instead of sending again.
        // For example, 42 seconds starts a 42000 ms timer and returns.
        int countdown = SendMessageHelper.getCountdown(mMobile, mVerifyType);
        if (countdown > 0) {
            startCountDownTimer(countdown * 1000);
            return;
        }

        //来源为74时不自动发送验证码
        if (isAutoSend && 74 == mFromDialog) return;


        try {
            showLoadingView();

            // On success, starts the full 60000 ms resend timer and reports by source.
            SendMessageHelper.sendMessage(mVerifyType, mMobile, null, new SendMessageListener() {
                @Override
                public void onSuccess() {
                    hideLoadingView();
                    showShortToast(RViewHelper.getStringIdByName("gpa_verify_code_tips_send_success"));
                    startCountDownTimer(60000L);

                    if (mFromDialog == 2) {
                        ReportHelper.reportEvent("MobileLoginGetVcodeSuccess");
                    } else if (mFromDialog == 17) {
                        ReportHelper.reportEvent("BindMobileGetVcodeSuccess");
                    }
                }

                // Shows the failure message and reports it with flag 0 for sources 2 and 17.
                @Override
                public void onFail(String message) {
                    hideLoadingView();
                    showShortToast(message);

                    String msg = String.format("message : %s", message);
                    if (mFromDialog == 2) {
                        ReportHelper.reportGetVcodeFail("MobileLoginGetVcodeFail",
                                0, 0, msg);
                    } else if (mFromDialog == 17) {
                        ReportHelper.reportGetVcodeFail("BindMobileGetVcodeFail",
                                0, 0, msg);
                    }
                }
            });
        } catch (Exception e) {
            // If sending throws, the loading view is hidden, a send-error toast is shown and the
            // exception message is reported by source.
            PublishLog.printStackTrace(e);
            hideLoadingView();
            showShortToast(RViewHelper.getStringIdByName("gpa_verify_code_tips_send_error"));
            if (mFromDialog == 2) {
                ReportHelper.reportGetVcodeFail("MobileLoginGetVcodeFail",
                        0, 0, e.getMessage());
            } else if (mFromDialog == 17) {
                ReportHelper.reportGetVcodeFail("BindMobileGetVcodeFail",
                        0, 0, e.getMessage());
            }
        }
    }
}
