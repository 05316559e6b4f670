/*
 * Lets the user set or change the password of the current account using an SMS code sent to the
 * given mobile. The send-code view asks SendMessageHelper for a code, and a CountDownTimer keeps
 * that view disabled while SendMessageHelper reports a countdown for this mobile and the
 * UPDATE_PWD type; onStart restores that countdown and onStop cancels the timer. Submit validates
 * the code, the new password and its confirmation in that order, then sends an EditPasswordMsg
 * with the MD5 of the new password through LogicHelper. On success the stored user's regType
 * chooses the re-login path, and pwdFlag chooses the title, hint and success text.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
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
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.core.listener.SendMessageListener;
import com.lanrelor.publisher.account.logic.LogicHelper;
import com.lanrelor.publisher.account.logic.func.EditPasswordMsg;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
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

public class MobileResetPwdDialog extends GaiaBaseDialog
{

    private TextView mDialogTitle;// 设置密码或重置密码标题
    private ImageView mIvConfirmPwdEye, mIvNewPwdEye;
    private EditText mEtNewPwd, mEtConfirmPwd, mEtVerifyCode;
    private Button mBtnSubmit;
    private TextView mTvSendVerifyCode;
    /**
     * Fixed per instance; used for the prompt text and for every countdown lookup and code
     * request.
     */
    private final String mMobile;

    /**
     * At most one timer is live: startCountDownTimer cancels any previous one before replacing it,
     * and onStop cancels and clears it.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Click handler for close, send-code and submit, each filtered against quick repeat taps per
     * view id.
     */
    private class DialogListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            int viewId = v.getId();
            if (ButtonUtils.isFastDoubleClick(viewId))
            {
                return;
            }

            if (viewId == mIvClose.getId())
            {
                // Close switches to target 24 with mode 0; the back key uses the same target with
                // mode 1.
                switchDialog(currentDialog, 24, 0);
            }
            else if (viewId == mTvSendVerifyCode.getId())
            {
                sendVerifyCode();
            }
            else if (viewId == mBtnSubmit.getId())
            {
                // Raw field text is passed on; trimming happens only inside the length checks.
                String newPassword = mEtNewPwd.getText().toString();
                String confirmPassword = mEtConfirmPwd.getText().toString();
                String verifyCode = mEtVerifyCode.getText().toString();
                resetPassword(newPassword, confirmPassword, verifyCode);
            }
        }
    }

    /**
     * Separate listener for the two eye icons, kept outside the double-click filter; each icon
     * toggles only its own field.
     */
    private class PasswordVisibleListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            int viewId = v.getId();
            if (viewId == mIvNewPwdEye.getId())
            {
                changePwdVisible(mIvNewPwdEye, mEtNewPwd);
            }
            else if (viewId == mIvConfirmPwdEye.getId())
            {
                changePwdVisible(mIvConfirmPwdEye, mEtConfirmPwd);
            }
        }
    }

    /**
     * The value 25 goes to the base class; mobile is stored for code requests, countdown lookups
     * and the prompt.
     */
    public MobileResetPwdDialog(Activity activity, Handler handler, int nextDialog, String mobile)
    {
        super(activity, handler, nextDialog, 25);
        mMobile = mobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(RViewHelper.getLayoutIdByName("gpa_mobile_reset_pwd_dialog"));
        initView();
        initClickListener();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // 防止返回验证码页面, 丢失倒计时状态 (onStart follows onCreate, and runs again on each re-show)
        int countdown = SendMessageHelper.getCountdown(mMobile, VerifyType.UPDATE_PWD.getType());
        // The countdown is in seconds, so 37 remaining becomes a 37 000 ms timer; 0 or less leaves
        // the send view as laid out.
        if (countdown > 0)
        {
            startCountDownTimer(countdown * 1000);
        }
    }

    @Override
    protected void onStop()
    {
        // cancel stops further ticks but does not call onFinish, so it is called here to re-enable
        // the send view and restore its text; nulling the field lets a later onStart create a
        // fresh timer.
        if (mCountDownTimer != null)
        {
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
            mCountDownTimer = null;
        }
        super.onStop();
    }

    @Override
    protected void initKeyBackListener()
    {
        setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                // 点击硬件返回键使用close
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
                {
                    switchDialog(currentDialog, 24, 1);
                    return true;
                }

                return false;
            }
        });
    }

    private void initView()
    {
        mIvClose = (ImageView) findViewByName("gpa_mrp_iv_close");
        mDialogTitle = (TextView) findViewByName("gpa_mrp_tv_title");

        // Requires a current user record; pwdFlag 0 selects the set-password title and hint, and
        // any other value selects the reset wording.
        UserAuthInfo userAuthInfo = UserAuthHelper.getCurrent();
        String title = (userAuthInfo.getPwdFlag() == 0) ? "gpa_set_pwd_title" : "gpa_reset_pwd_title";
        mDialogTitle.setText(RViewHelper.getStringIdByName(title));

        TextView tvAccountTip = (TextView) findViewByName("gpa_mrp_tv_account_tips");
        // The mobile is masked by getShowMobile and inserted into the HTML string resource.
        tvAccountTip.setText(
                Html.fromHtml(
                        String.format(getContext().getResources().getString(RViewHelper.getStringIdByName("gpa_edit_pwd_tips")),
                                CommonUtil.getShowMobile(mMobile)))
        );

        mEtVerifyCode = (EditText) findViewByName("gpa_mrp_et_verify_code");
        mTvSendVerifyCode = (TextView) findViewByName("gpa_mrp_tv_resend_verify_code");

        mEtNewPwd = (EditText) findViewByName("gpa_mrp_et_new_pwd");

        String hint = (userAuthInfo.getPwdFlag() == 0) ? "gpa_register_account_hint_pwd"
                : "gpa_hint_new_pwd";
        mEtNewPwd.setHint(RViewHelper.getStringIdByName(hint));

        mEtConfirmPwd = (EditText) findViewByName("gpa_mrp_et_pwd_confirm");
        disableCopy(mEtNewPwd, mEtConfirmPwd);

        mIvNewPwdEye = (ImageView) findViewByName("gpa_mrp_iv_new_pwd_eye");
        mIvConfirmPwdEye = (ImageView) findViewByName("gpa_mrp_iv_pwd_confirm_eye");

        mBtnSubmit = (Button) findViewByName("gpa_mrp_btn_submit");
    }

    private void initClickListener()
    {
        // 所有界面点击事件(除了密码输入框可见)
        DialogListener dialogListener = new DialogListener();
        mIvClose.setOnClickListener(dialogListener);
        mBtnSubmit.setOnClickListener(dialogListener);
        mTvSendVerifyCode.setOnClickListener(dialogListener);

        // 密码可见
        PasswordVisibleListener passwordVisibleListener = new PasswordVisibleListener();
        mIvNewPwdEye.setOnClickListener(passwordVisibleListener);
        mIvConfirmPwdEye.setOnClickListener(passwordVisibleListener);
    }

    /**
     * Runs after checkPassword, so newPassword is already valid; the confirmation must be
     * non-blank and equal character for character with no trimming, so "abc123 " and "abc123"
     * differ.
     */
    private boolean checkConfirmPassword(String newPassword, String confirmPassword)
    {
        if (CommonUtil.isBlank(confirmPassword))
        {
            showShortToast(RViewHelper.getStringIdByName("gpa_password_tips_input_pwd_again"));
            return false;
        }

        if (!confirmPassword.equals(newPassword))
        {
            showShortToast(RViewHelper.getStringIdByName("gpa_password_tips_pwd_different"));
            return false;
        }

        return true;
    }

    /**
     * Blank fails first; then the trimmed length must be 6 to 16, so "  abc12  " trims to 5 and
     * fails; the untrimmed text then goes to RegexHelper for the format rule.
     */
    private boolean checkPassword(String password)
    {
        if (CommonUtil.isBlank(password))
        {
            showShortToast(RViewHelper.getStringIdByName("gpa_password_tips_pwd_null"));
            return false;
        }

        if (password.trim().length() < 6 || password.trim().length() > 16)
        {
            showShortToast(RViewHelper.getStringIdByName("gpa_password_tips_pwd_length_error"));
            return false;
        }

        if (!RegexHelper.checkPassword(password))
        {
            showShortToast(RViewHelper.getStringIdByName("gpa_password_tips_pwd_format_error"));
            return false;
        }

        return true;
    }

    /**
     * Only a minimum of 4 trimmed characters is enforced; longer codes are not rejected here.
     */
    private boolean checkVerifyCode(String verifyCode)
    {
        if (CommonUtil.isBlank(verifyCode))
        {
            showShortToast(RViewHelper.getStringIdByName("gpa_find_pwd_commit_hint_input_verify_code"));
            return false;
        }

        if (verifyCode.trim().length() < 4)
        {
            showShortToast(RViewHelper.getStringIdByName("gpa_find_pwd_commit_verify_code_length_error"));
            return false;
        }

        return true;
    }

    /**
     * Checks run code, password, confirmation, network, so with every field empty the user sees
     * the code prompt; each failure reports its reason number (4, 5, 6, 1), and server or local
     * errors report 0.
     */
    private void resetPassword(String newPassword, String confirmPassword, String verifyCode)
    {
        if (!checkVerifyCode(verifyCode))
        {
            ReportHelper.reportCommitFail("UpdatePwdByMobileCommitFail", 4, null);
            return;
        }

        if (!checkPassword(newPassword))
        {
            ReportHelper.reportCommitFail("UpdatePwdByMobileCommitFail", 5, null);
            return;
        }

        if (!checkConfirmPassword(newPassword, confirmPassword))
        {
            ReportHelper.reportCommitFail("UpdatePwdByMobileCommitFail", 6, null);
            return;
        }

        if(!checkNetworkConnect())
        {
            ReportHelper.reportCommitFail("UpdatePwdByMobileCommitFail", 1, null);
            return;
        }

        try
        {
            showLoadingView();

            // The new password is sent as an MD5 digest; the verify code goes as typed, together
            // with the id from AppInfoHelper.getApcId.
            String encryptNewPwd = Md5Util.encrypt(newPassword);
            RequestMsg requestMsg = new RequestMsg();
            requestMsg.setFuncMsg(new EditPasswordMsg(AppInfoHelper.getApcId(), verifyCode, null, encryptNewPwd));
            LogicHelper.handle(requestMsg, new RequestListener()
            {

                @Override
                public void onFinish()
                {
                    hideLoadingView();
                }

                @Override
                public void onSuccess(IResponse baseResponse)
                {
                    ReportHelper.reportEvent("UpdatePwdByMobileCommitSuccess");
                    UserAuthInfo userAuthInfo = UserAuthHelper.getCurrent();
                    // regType 2 shows the success text and calls accountPwdLoginRepeat; any other
                    // type goes through loginRepeat(1).
                    if(2 == userAuthInfo.getRegType())
                    {
                        showShortToast(RViewHelper.getStringIdByName("gpa_edit_pwd_tips_success"));
                        accountPwdLoginRepeat();
                    }
                    else
                    {
                        // pwdFlag is read before updatePwdFlag runs, so the toast reflects the
                        // state before this submit: 0 picks the set-password text, otherwise the
                        // edit text.
                        UserAuthInfo userAuthInfo1 = UserAuthHelper.getCurrent();
                        String msg = (userAuthInfo1.getPwdFlag() == 0) ? "gpa_set_pwd_tips_set_success" : "gpa_edit_pwd_tips_submit_success";
                        // 设置密码后，记录 pwd_flag
                        UserAuthHelper.updatePwdFlag();
                        showShortToast(RViewHelper.getStringIdByName(msg));
                        loginRepeat(1);
                    }
                }

                @Override
                public void onFail(int ret, String message)
                {
                    showShortToast(message);

                    // Server errors show the server's text and are reported with reason 0, with
                    // ret and message joined into one string.
                    String error = String.format("ret : %d, message : %s", ret, message);
                    ReportHelper.reportCommitFail("UpdatePwdByMobileCommitFail", 0, error);
                }
            });
        } catch (Exception e)
        {
            // Reached if building or sending the request throws before the listener takes over;
            // the spinner is hidden here and a generic error toast is shown instead of server
            // text.
            PublishLog.printStackTrace(e);
            hideLoadingView();
            showShortToast(RViewHelper.getStringIdByName("gpa_edit_pwd_tips_submit_error"));
            ReportHelper.reportCommitFail("UpdatePwdByMobileCommitFail", 0, e.getMessage());
        }
    }

    /**
     * The network is checked before the countdown, so a tap while offline is reported as failure 1
     * even during a countdown.
     */
    private void sendVerifyCode()
    {
        if(!checkNetworkConnect())
        {
            ReportHelper.reportGetVcodeFail("UpdatePwdByMobileGetVcodeFail", 0, 1, null);
            return;
        }
        int countdown = SendMessageHelper.getCountdown(mMobile, VerifyType.UPDATE_PWD.getType());
        // A countdown still running for this mobile and the UPDATE_PWD type restarts the timer
        // from what is left instead of sending again; 25 s left gives a 25 000 ms timer.
        if (countdown > 0)
        {
            startCountDownTimer(countdown * 1000);
            return;
        }

        showLoadingView();
        SendMessageHelper.sendMessage(VerifyType.UPDATE_PWD.getType(), mMobile, null, new SendMessageListener()
        {
            @Override
            public void onSuccess()
            {
                hideLoadingView();
                ReportHelper.reportGetVcodeSuccess("UpdatePwdByMobileGetVcodeSuccess", 0);
                showShortToast(RViewHelper.getStringIdByName("gpa_verify_code_tips_send_success"));
                // A fresh send starts a full 60 000 ms countdown on the send view.
                startCountDownTimer(60 * 1000);
            }

            @Override
            public void onFail(String errorMsg)
            {
                hideLoadingView();
                ReportHelper.reportGetVcodeFail("UpdatePwdByMobileGetVcodeFail", 0, 0, errorMsg);
                showShortToast(errorMsg);
            }
        });
    }

    /**
     * 开始倒计时
     *
     * @param duration 毫秒
     */
    private void startCountDownTimer(final long duration)
    {
        // Posted to the UI thread because callers include send callbacks, and both the
        // CountDownTimer's internal handler and the view updates need the main looper.
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The old timer is cancelled and its onFinish run, so its ticks stop and the view
                // is reset before the new timer takes over.
                if (mCountDownTimer != null)
                {
                    mCountDownTimer.cancel();
                    mCountDownTimer.onFinish();
                }

                // 每秒刷新一次倒计时
                mCountDownTimer = new CountDownTimer(duration, 1000)
                {
                    @Override
                    public void onTick(long millisUntilFinished)
                    {
                        // Whole seconds left are shown; once under 1000 ms, e.g. 800 / 1000 = 0,
                        // the view is reset at once instead of showing 0s. The timer's own
                        // onFinish still fires later and simply sets the same values again.
                        if (0 == millisUntilFinished / 1000)
                        {
                            onFinish();
                            return;
                        }

                        // Each tick disables and greys the view, so taps cannot start another send
                        // while counting.
                        mTvSendVerifyCode.setEnabled(false);
                        mTvSendVerifyCode.setText(String.format(Locale.getDefault(), "%ds", millisUntilFinished / 1000));
                        mTvSendVerifyCode.setTextColor(findColorByColorName("gpa_gray_8a"));
                    }

                    @Override
                    public void onFinish()
                    {
                        // Restores the enabled label and colour; it runs when the timer ends, from
                        // onTick under one second, and from the cancel paths above and in onStop.
                        mTvSendVerifyCode.setText("获取验证码");
                        mTvSendVerifyCode.setTextColor(findColorByColorName("gpa_blue_34"));
                        mTvSendVerifyCode.setEnabled(true);
                    }
                };
                mCountDownTimer.start();
            }
        });
    }
}
