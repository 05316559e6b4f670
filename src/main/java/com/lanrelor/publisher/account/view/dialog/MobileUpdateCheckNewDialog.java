/*
 * Collects a new mobile number, sends an SMS verification code to it and submits the number with
 * the code so it replaces the current one. A click on send stores the typed number in mNewMobile
 * and checks it with checkMobile, then either resumes a pending countdown or requests a code. A
 * click on next stores the typed code in mVerifyCode, checks both with checkParams and calls
 * commitMobileUpdate. checkParams needs the field to still hold mNewMobile, so a send must come
 * before a submit. Success records the operation and switches to dialog 72; back returns to dialog
 * 70, the id MobileUpdateCheckOldDialog gives its base constructor.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.publisher.account.core.constant.VerifyType;
import com.lanrelor.publisher.account.core.helper.MobileUpdateBindHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.helper.SendMessageHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.core.listener.SendMessageListener;
import com.lanrelor.publisher.account.logic.response.MobileUpdateResponse;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 绑定新手机号
 */
public class MobileUpdateCheckNewDialog extends GaiaBaseDialog {
    /**
     * Views are looked up by name in initView; mIvBack and mIvClose are fields of the base class.
     */
    private EditText mEtNewMobile;
    private EditText mEtVerifyCode;
    private Button mBtnSendVCode;
    private Button mBtnNext;

    /**
     * mNewMobile is the number captured at the last send click, which is the number any code went
     * to; mVerifyCode is captured at each next click.
     */
    private String mNewMobile;
    private String mVerifyCode;

    /**
     * Only one timer is kept; startCountDownTimer cancels and resets the previous one before it
     * creates a new one.
     */
    private CountDownTimer mCountDownTimer;


    public MobileUpdateCheckNewDialog(Activity activity, Handler handler, int param) {
        // 71 is this dialog's id; MobileUpdateCheckOldDialog switches here with that value once
        // the old number is verified.
        super(activity, handler, param, 71);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views can only be found after setContentView inflates the layout, and listeners need the
        // fields that initView fills.
        setContentView(RViewHelper.getLayoutIdByName("gpa_mobile_update_check_new_no_dialog"));
        initView();
        initClickListener();
    }

    @Override
    protected void initKeyBackListener() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Handling only ACTION_UP and returning true consumes the back key, so the dialog
                // goes to dialog 70 instead of being dismissed.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    switchDialog(currentDialog, 70, 1);
                    return true;
                }
                return false;
            }
        });
    }

    private void initView() {
        mIvBack = (ImageView) findViewByName("gpa_mucnn_iv_back");
        mIvClose = (ImageView) findViewByName("gpa_mucnn_iv_close");
        mEtNewMobile = (EditText) findViewByName("gpa_mucnn_et_new_mobile");
        mEtVerifyCode = (EditText) findViewByName("gpa_mucnn_et_verify_code");
        mBtnSendVCode = (Button) findViewByName("gpa_mucnn_btn_send_verify_code");
        mBtnNext = (Button) findViewByName("gpa_mucnn_btn_next");
        TextView tvTips = (TextView) findViewByName("gpa_mucnn_tv_tips");

        handleUpdateMobileTips(tvTips);
    }

    private void initClickListener() {
        DialogListener dialogListener = new DialogListener();
        mIvClose.setOnClickListener(dialogListener);
        mIvBack.setOnClickListener(dialogListener);
        mBtnNext.setOnClickListener(dialogListener);
        mBtnSendVCode.setOnClickListener(dialogListener);
        // The new-number field is registered with the base class length check at 11, the only
        // length a valid number can have.
        registerEditTextLengthCheck(mEtNewMobile, 11);
    }

    /**
     * 获取验证码
     */
    private void sendVerifyCode() {
        // With no network, no request is made and the failure is reported with 1 as the third
        // argument; server failures below use 0.
        if (!checkNetworkConnect()) {
            ReportHelper.reportGetVcodeFail("MobileUpdateCheckNewGetVcodeFail",
                    0,
                    1, null);
            return;
        }

        // A countdown still running for this number and bind type is resumed instead of sending
        // another code; for example, 42 seconds left starts a 42000 ms timer.
        int secondRemain = SendMessageHelper.getCountdown(mNewMobile, VerifyType.UPDATE_MOBILE_BIND.getType());
        if (secondRemain > 0) {
            startCountDownTimer(secondRemain * 1000);
            return;
        }

        showLoadingView();

        // Both callbacks hide the loader before they toast and report; only success starts the
        // full 60 second wait.
        SendMessageHelper.sendMessage(VerifyType.UPDATE_MOBILE_BIND.getType(), mNewMobile, null, new SendMessageListener() {
            @Override
            public void onFail(String message) {
                hideLoadingView();
                showShortToast(message);
                ReportHelper.reportGetVcodeFail("MobileUpdateCheckNewGetVcodeFail",
                        0,
                        0, message);
            }

            @Override
            public void onSuccess() {
                hideLoadingView();
                showShortToast(RViewHelper.getStringIdByName("gpa_verify_code_tips_send_success"));
                ReportHelper.reportGetVcodeSuccess("MobileUpdateCheckNewGetVcodeSuccess",
                        0);
                startCountDownTimer(60 * 1000);
            }
        });
    }

    private void startCountDownTimer(final long millisInFuture) {
        // The timer is created and the button updated on the UI thread, whichever thread calls
        // this method.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    // cancel does not call onFinish, so it is called by hand to restore the button
                    // text and enabled state.
                    mCountDownTimer.onFinish();
                }

                mCountDownTimer = new CountDownTimer(millisInFuture, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Time left is shown in whole seconds: 59999 ms shows "59s", and a tick
                        // under 1000 ms resets the button at once instead of showing "0s".
                        if (0 == (millisUntilFinished / 1000)) {
                            this.onFinish();
                        } else {
                            mBtnSendVCode.setEnabled(false);
                            mBtnSendVCode.setText(String.format(Locale.getDefault(), "%ds", millisUntilFinished / 1000));
                        }
                    }

                    @Override
                    public void onFinish() {
                        mBtnSendVCode.setText("获取验证码");
                        mBtnSendVCode.setEnabled(true);
                    }
                };
                mCountDownTimer.start();
            }
        });

    }

    /**
     * Checks run in a fixed order and the first failure wins: the verify code, then a blank
     * number, then the format, then whether the number equals the one the code was sent to.
     */
    protected boolean checkParams() {
        String newMobile = mEtNewMobile.getText().toString();
        String tips = "";
        int reportCode = 0;
        boolean checkResult = false;
        // Requires a 1 followed by exactly ten digits with nothing around them.
        Pattern pattern = Pattern.compile("^1[0-9]{10}$");
        if (CommonUtil.isBlank(mVerifyCode)) {
            tips = "gpa_find_pwd_commit_hint_input_verify_code";
            reportCode = 4;
        } else if (CommonUtil.isBlank(newMobile)) {
            tips = "gpa_mobile_tips_input_mobile";
            reportCode = 2;
        } else if (newMobile.trim().length() != 11 || !pattern.matcher(newMobile).matches()) {
            tips = "gpa_mobile_tips_mobile_error";
            reportCode = 2;
        } else if (CommonUtil.isBlank(mNewMobile) || !newMobile.equals(mNewMobile)) {
            tips = "gpa_mobile_update_need_send_vcode";
            reportCode = 2;
        } else {
            checkResult = true;
        }

        if (checkResult) {
            return true;
        }

        // The failing key is resolved to a string id, shown as a toast, and its text goes into the
        // failure report.
        int tipId = RViewHelper.getStringIdByName(tips);
        showShortToast(tipId);
        ReportHelper.reportCommitFail("MobileUpdateCheckNewSubmitFail",
                reportCode, mActivity.getResources().getString(tipId));
        return false;
    }

    protected void commitMobileUpdate() {
        if (!checkNetworkConnect()) {
            ReportHelper.reportCommitFail("MobileUpdateCheckNewSubmitFail", 1, null);
            return;
        }

        try {
            showLoadingView();
            // Both values are trimmed on submit; checkParams has already required them to be
            // non-blank.
            MobileUpdateBindHelper.submit(mNewMobile.trim(), mVerifyCode.trim(),
                    new RequestListener() {
                        @Override
                        public void onSuccess(IResponse iResponse) {
                            // The response is cast to MobileUpdateResponse, and its operate date
                            // is stored with the new number before the switch to dialog 72.
                            MobileUpdateResponse response = (MobileUpdateResponse) iResponse;
                            ReportHelper.reportEvent("MobileUpdateCheckNewSubmitSuccess");
                            MobileUpdateBindHelper.setOperateInfo(response.getOperateDate(), mNewMobile);
                            switchDialog(currentDialog, 72, 0);
                        }

                        @Override
                        public void onFail(int ret, final String msg) {
                            showShortToast(msg);
                            ReportHelper.reportCommitFail("MobileUpdateCheckNewSubmitFail",
                                    0, String.format("ret : %d, message : %s", ret, msg));
                        }

                        @Override
                        public void onFinish() {
                            // The loader is hidden here for both outcomes, so onSuccess and onFail
                            // leave it alone.
                            hideLoadingView();
                        }
                    });
        } catch (Exception e) {
            // An exception thrown while starting the request lands here: the loader is hidden, a
            // generic failure toast is shown and the exception message is reported.
            PublishLog.printStackTrace(e);
            hideLoadingView();
            showShortToast(RViewHelper.getStringIdByName("gpa_mobile_update_tips_fail"));
            ReportHelper.reportCommitFail("MobileUpdateCheckNewSubmitFail",
                    0, e.getMessage());
        }
    }

    private class DialogListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            // Repeated taps on the same view within the ButtonUtils interval are dropped.
            if (ButtonUtils.isFastDoubleClick(id)) {
                return;
            }

            if (id == mIvClose.getId()) { //退出按钮
                switchDialog(currentDialog, 55, 0);
                return;
            }
            if (id == mIvBack.getId()) { //返回按钮
                switchDialog(currentDialog, 70, 1);
                return;
            }
            if (id == mBtnSendVCode.getId()) { //获取验证码按钮
                // The number is captured before validation, so mNewMobile changes even when
                // checkMobile rejects it.
                mNewMobile = mEtNewMobile.getText().toString();
                if (!checkMobile()) {
                    return;
                }
                sendVerifyCode();
            }
            if (id == mBtnNext.getId()) { //下一步按钮
                mVerifyCode = mEtVerifyCode.getText().toString();
                if (!checkParams()) {
                    return;
                }
                commitMobileUpdate();
            }

        }
    }

    /**
     * Checks mNewMobile before a send: it must be non-blank, be a 1 followed by ten digits, and
     * differ from the signed-in account's current mobile.
     */
    private boolean checkMobile() {
        if (CommonUtil.isBlank(mNewMobile)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_mobile_tips_input_mobile"));
            return false;
        }
        Pattern pattern = Pattern.compile("^1[0-9]{10}$");
        if (mNewMobile.trim().length() != 11 || !pattern.matcher(mNewMobile).matches()) {
            showShortToast(RViewHelper.getStringIdByName("gpa_mobile_tips_mobile_error"));
            return false;
        }

        if (mNewMobile.equals(UserAuthHelper.getCurrent().getMobile())) {
            showShortToast(RViewHelper.getStringIdByName("gpa_mobile_update_same"));
            return false;
        }

        return true;
    }

}
