/*
 * Collects a verification code, a new password and its confirmation for one account, checks them
 * locally, then sends a reset request that carries only the MD5 digest of the new password. A
 * resend control asks SendMessageHelper for a code and drives a one-second countdown label. On
 * creation the dialog resumes any countdown still stored for the same account and reset type.
 * Every exit builds a Message whose arg1 is 7 and whose what is the target dialog id, closes this
 * dialog and then posts the message to the parent handler. A successful reset routes to id 3 when
 * needLogin is set, and otherwise calls resetPwdSuccess.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.publisher.account.core.constant.VerifyType;
import com.lanrelor.publisher.account.core.helper.RegexHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.helper.SendMessageHelper;
import com.lanrelor.publisher.account.core.listener.SendMessageListener;
import com.lanrelor.publisher.account.logic.LogicHelper;
import com.lanrelor.publisher.account.logic.func.ResetPasswordMsg;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.logic.RequestMsg;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;
import com.evlato.sdk.core.utils.Md5Util;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Locale;

/**
 * 重置密码 验证和提交新密码dialog
 */
public class FindPwdCommitDialog extends GaiaBaseDialog {

    /**
     * Account being reset. It keys the stored countdown in SendMessageHelper, goes into the reset
     * request and is handed back as userName when returning to the account-entry dialog (id 6).
     */
    private String mAccount;
    /**
     * Inserted into the tips resource through String.format, so that resource must contain a
     * matching format specifier.
     */
    private String mShowMobile;
    /**
     * Chooses where success and close lead: message id 3 when true, otherwise resetPwdSuccess or
     * cancelResetPwd. It is also forwarded as needLoginFlag 1 or 0 when going back to id 6.
     */
    private boolean needLogin;
    private EditText mEtVerifyCode;
    private EditText mEtNewPwd;
    private EditText mEtConfirmPwd;
    private Button mBtnSubmit;
    private TextView mTvSendVerifyCode;
    private ImageView mIvNewPwdEye;
    private ImageView mIvConfirmPwdEye;

    /**
     * Only one timer is kept. It is replaced only inside startCountDownTimer on the UI thread,
     * which cancels any previous one first.
     */
    private CountDownTimer mCountDownTimer;

    public FindPwdCommitDialog(Activity activity, Handler handler, int styleId, String account, String showMobile, boolean needLogin) {
        // 7 is this dialog's id for the base class. sendMessage puts the same value in arg1 so the
        // receiver can tell which dialog sent the message.
        super(activity, handler, styleId, 7);
        mAccount = account;
        mShowMobile = showMobile;
        this.needLogin = needLogin;
    }

    /**
     * Empty input is checked before equality so each case gets its own toast. The comparison is
     * exact and untrimmed, so "abc123 " against "abc123" fails.
     */
    private boolean checkConfirmPassword(String newPwd, String confirmPwd) {
        if (CommonUtil.isBlank(confirmPwd)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_password_tips_input_pwd_again"));
            return false;
        }
        if (!confirmPwd.equals(newPwd)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_password_tips_pwd_different"));
            return false;
        }
        return true;
    }

    /**
     * Length is measured after trimming: "  abc12  " trims to 5 characters and is rejected. The
     * untrimmed value is what reaches RegexHelper and, later, hashing.
     */
    private boolean checkPassword(String password) {
        if (CommonUtil.isBlank(password)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_password_tips_pwd_null"));
            return false;
        }
        if (password.trim().length() < 6 || password.trim().length() > 16) {
            showShortToast(RViewHelper.getStringIdByName("gpa_password_tips_pwd_length_error"));
            return false;
        }
        if (!RegexHelper.checkPassword(password)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_password_tips_pwd_format_error"));
            return false;
        }
        return true;
    }

    /**
     * Only blankness and a minimum of 4 characters after trimming are checked here. There is no
     * upper bound and no character check.
     */
    private boolean checkVerifyCode(String verifyCode) {
        if (CommonUtil.isBlank(verifyCode)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_find_pwd_commit_hint_input_verify_code"));
            return false;
        }
        if (verifyCode.trim().length() < 4) {
            showShortToast(RViewHelper.getStringIdByName("gpa_find_pwd_commit_verify_code_length_error"));
            return false;
        }
        return true;
    }

    private void initClickListener() {
        DialogListener dialogListener = new DialogListener();
        mIvBack.setOnClickListener(dialogListener);
        mIvClose.setOnClickListener(dialogListener);
        mBtnSubmit.setOnClickListener(dialogListener);
        mTvSendVerifyCode.setOnClickListener(dialogListener);

        PasswordVisibleListener passwordVisibleListener = new PasswordVisibleListener();
        mIvNewPwdEye.setOnClickListener(passwordVisibleListener);
        mIvConfirmPwdEye.setOnClickListener(passwordVisibleListener);
    }

    private void initView() {
        mIvClose = (ImageView) findViewByName("gpa_fpc_iv_close");
        mIvBack = (ImageView) findViewByName("gpa_fpc_iv_back");

        TextView tvTips = (TextView) findViewByName("gpa_fpc_tv_account_tips");
        String tips = getContext().getResources().getString(RViewHelper.getStringIdByName("gpa_find_pwd_commit_tips"));
        tvTips.setText(Html.fromHtml(String.format(tips, mShowMobile)));

        mEtVerifyCode = (EditText) findViewByName("gpa_fpc_et_verify_code");
        mTvSendVerifyCode = (TextView) findViewByName("gpa_fpc_tv_resend_verify_code");

        mEtNewPwd = (EditText) findViewByName("gpa_fpc_et_new_pwd");
        mEtConfirmPwd = (EditText) findViewByName("gpa_fpc_et_pwd_confirm");

        mIvNewPwdEye = (ImageView) findViewByName("gpa_fpc_iv_new_pwd_eye");
        mIvConfirmPwdEye = (ImageView) findViewByName("gpa_fpc_iv_pwd_confirm_eye");

        mBtnSubmit = (Button) findViewByName("gpa_fpc_btn_submit");

        // Both password fields get disableCopy. The verification code field does not.
        disableCopy(mEtNewPwd, mEtConfirmPwd);
    }


    /**
     * 重置密码
     *
     * @param newPassword    新密码
     * @param confirmPwd     确认密码
     * @param account        账号
     * @param msgVerifyCode  验证码
     */
    private void resetPassword(String newPassword, String confirmPwd, String account, String msgVerifyCode) {
        // Checks run in this order: code, new password, confirmation, network. The first failure
        // shows one toast, reports its own code (4, 5, 6 or 1) and stops.
        if (!checkVerifyCode(msgVerifyCode)) {
            ReportHelper.reportCommitFail("ResetPwdCommitFail", 4, null);
            return;
        }
        if (!checkPassword(newPassword)) {
            ReportHelper.reportCommitFail("ResetPwdCommitFail", 5, null);
            return;
        }
        if (!checkConfirmPassword(newPassword, confirmPwd)) {
            ReportHelper.reportCommitFail("ResetPwdCommitFail", 6, null);
            return;
        }
        if (!checkNetworkConnect()) {
            ReportHelper.reportCommitFail("ResetPwdCommitFail", 1, null);
            return;
        }

        try {
            // The loading view shown here is hidden by onFinish after a response. The catch block
            // hides it if building or dispatching the request throws.
            showLoadingView();
            // The raw, untrimmed password is hashed, so surrounding spaces that passed validation
            // become part of the new password.
            String cipherPwd = Md5Util.encrypt(newPassword);
            RequestMsg requestMsg = new RequestMsg();
            requestMsg.setFuncMsg(new ResetPasswordMsg(AppInfoHelper.getApcId(),
                    account, msgVerifyCode, cipherPwd));
            LogicHelper.handle(requestMsg, new RequestListener() {
                @Override
                public void onSuccess(IResponse response) {
                    // 清除之前保存的重置验证码倒计时 重置密码
                    SendMessageHelper.resetCountdown(mAccount, VerifyType.RESET_PASSWORD.getType());
                    showShortToast(RViewHelper.getStringIdByName("gpa_find_pwd_tips_reset_success"));
                    ReportHelper.reportEvent("ResetPwdCommitSuccess");
                    // Closes with type 0 and posts id 3 without a bundle, because sendMessage
                    // attaches data only for id 6.
                    if (needLogin) {
                        sendMessage(3, 0);
                        return;
                    }
                    resetPwdSuccess();
                }

                @Override
                public void onFail(int returnCode, String msg) {
                    showShortToast(msg);
                    // Server failures report code 0 with the return code and message formatted
                    // into the detail text.
                    ReportHelper.reportCommitFail("ResetPwdCommitFail", 0, String.format("ret : %d, message : %s", returnCode, msg));
                }

                @Override
                public void onFinish() {
                    hideLoadingView();
                }
            });
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
            hideLoadingView();
            showShortToast(RViewHelper.getStringIdByName("gpa_set_pwd_tips_set_error"));
            ReportHelper.reportCommitFail("ResetPwdCommitFail", 0, e.getMessage());
        }
    }


    /**
     * 发送消息，关闭本dialog, 打开下一个dialog
     *
     * @param nextDialogHandlerId 下一个dialog的handlerId
     * @param dialogCloseType     关闭本dialog的类型
     */
    private void sendMessage(int nextDialogHandlerId, int dialogCloseType) {
        Message message = new Message();
        message.arg1 = 7;
        message.what = nextDialogHandlerId;
        // Only the way back to account entry (id 6) carries data: userName and needLoginFlag, so
        // that dialog can refill the account and keep its routing.
        if (nextDialogHandlerId == 6) {
            Bundle bundle = new Bundle();
            bundle.putString("userName", mAccount);
            bundle.putInt("needLoginFlag", needLogin ? 1 : 0);
            message.setData(bundle);
        }
        // This dialog is closed before the message is queued on the parent handler.
        closeDialog(dialogCloseType);
        mHandler.sendMessage(message);
    }

    /**
     * 发送重置密码验证码
     */
    private void sendVerifyCode() {
        if (!checkNetworkConnect()) {
            ReportHelper.reportGetVcodeFail("ResetPwdGetVcodeFail", 0, 1, null);
            return;
        }

        // The stored countdown is in seconds. A value of 42 restarts the timer with 42000 ms and
        // sends no new code.
        int timeLeft = SendMessageHelper.getCountdown(mAccount, VerifyType.RESET_PASSWORD.getType());
        // 是否有倒计时未结束
        if (timeLeft > 0) {
            startCountDownTimer(timeLeft * 1000);
            return;
        }

        showLoadingView();
        SendMessageHelper.sendMessage(VerifyType.RESET_PASSWORD.getType(), null, mAccount, new SendMessageListener() {
            @Override
            public void onSuccess() {
                hideLoadingView();
                showShortToast(RViewHelper.getStringIdByName("gpa_verify_code_tips_send_success"));
                ReportHelper.reportGetVcodeSuccess("ResetPwdGetVcodeSuccess", 0);
                // After a successful send, the resend control stays disabled for 60 seconds.
                startCountDownTimer(DateUtils.MINUTE_IN_MILLIS);
            }

            @Override
            public void onFail(String message) {
                hideLoadingView();
                showShortToast(message);
                ReportHelper.reportGetVcodeFail("ResetPwdGetVcodeFail", 0, 0, message);
            }
        });
    }

    /**
     * 开始倒计时
     *
     * @param millisInTuture 未来时间
     */
    private void startCountDownTimer(final long millisInTuture) {
        // 倒计时需在主线程中创建
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cancelling stops the old ticks, and calling onFinish restores the label to its
                // enabled blue state before the new timer takes over.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer.onFinish();
                }
                // Ticks every second. The label shows whole seconds from integer division.
                mCountDownTimer = new CountDownTimer(millisInTuture, DateUtils.SECOND_IN_MILLIS) {
                    @Override
                    public void onFinish() {
                        mTvSendVerifyCode.setText("获取验证码");
                        // 设置字体颜色
                        mTvSendVerifyCode.setTextColor(findColorByColorName("gpa_blue_34"));
                        mTvSendVerifyCode.setEnabled(true);
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division turns any remainder under 1000 ms into 0. For example,
                        // 999 ms ends the countdown at once instead of showing "0s".
                        if (0 == (millisUntilFinished / 1000)) {
                            onFinish();
                            return;
                        }
                        // Every tick re-disables the control and repaints it. With 42000 ms
                        // remaining the label reads "42s" in gray.
                        mTvSendVerifyCode.setEnabled(false);
                        mTvSendVerifyCode.setText(String.format(Locale.getDefault(), "%ds", millisUntilFinished / 1000));
                        mTvSendVerifyCode.setTextColor(findColorByColorName("gpa_gray_8a"));
                    }
                };
                mCountDownTimer.start();
            }
        });
    }

    /**
     * 设置点击返回键事件
     */
    @Override
    protected void initKeyBackListener() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP handles each back press once. It returns to account
                // entry (id 6) with close type 0, while the back icon uses close type 1.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    sendMessage(6, 0);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RViewHelper.getLayoutIdByName("gpa_find_pwd_commit_dialog"));
        initView();

        // With no stored countdown this starts a zero-length timer. CountDownTimer then calls
        // onFinish right away, leaving the resend control enabled.
        startCountDownTimer(SendMessageHelper.getCountdown(mAccount, VerifyType.RESET_PASSWORD.getType()) * 1000);
        initClickListener();
    }


    /**
     * 密码是否明文显示监听
     */
    private class PasswordVisibleListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int btnId = v.getId();
            if (btnId == mIvNewPwdEye.getId()) {
                changePwdVisible(mIvNewPwdEye, mEtNewPwd);

            } else if (btnId == mIvConfirmPwdEye.getId()) {
                changePwdVisible(mIvConfirmPwdEye, mEtConfirmPwd);
            }
        }
    }

    /**
     * 点击事件监听器
     */
    private class DialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int btnId = v.getId();
            // Repeated taps on the same view id within ButtonUtils' window are ignored, which
            // prevents duplicate sends and submits.
            if (ButtonUtils.isFastDoubleClick(btnId)) {
                return;
            }
            // 返回上一级
            if (btnId == mIvBack.getId()) {
                sendMessage(6, 1);
            } else if (btnId == mIvClose.getId()) {
                if (needLogin) {
                    sendMessage(3, 0);
                    return;
                }
                // When no login is needed, closing abandons the reset via cancelResetPwd instead
                // of opening the login dialog.
                cancelResetPwd();
            } else if (btnId == mTvSendVerifyCode.getId()) {
                sendVerifyCode();
            } else if (btnId == mBtnSubmit.getId()) {
                // Field text is read raw. Trimming happens only inside the length checks.
                String newPwd = mEtNewPwd.getText().toString();
                String confirmPwd = mEtConfirmPwd.getText().toString();
                String verifyCode = mEtVerifyCode.getText().toString();
                resetPassword(newPwd, confirmPwd, mAccount, verifyCode);
            }
        }
    }
}
