/*
 * Lets the user replace the bound mobile number through a dialog with a number field, a code
 * field, a send-code text button and a confirm button, all clicks going through one listener
 * class. Sending a code validates the number, checks the network and asks SendMessageHelper for a
 * code; on success a 60-second countdown disables the send button. Confirming validates both
 * fields and posts a BindMobileMsg with the app id, number, code and the verify key given at
 * construction; on success the new number is stored through UserAuthHelper. Each exit goes through
 * sendMessage, which cancels the countdown, closes the dialog and posts to the caller's handler.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.publisher.account.core.constant.VerifyType;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.helper.SendMessageHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.core.listener.SendMessageListener;
import com.lanrelor.publisher.account.logic.LogicHelper;
import com.lanrelor.publisher.account.logic.func.BindMobileMsg;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.logic.RequestMsg;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;

import java.util.Locale;
import java.util.regex.Pattern;

public class UpdateMobileDialog extends GaiaBaseDialog {

    private EditText mEtMobile;
    private TextView mTvSendVCode;
    private EditText mEtVCode;
    private Button mBtnConfirm;
    /**
     * Key received from the caller; it is not read here except to be sent with the bind request.
     */
    private String mVerifyKey;
    /**
     * Running resend countdown, or null; replaced on each successful send and cancelled and
     * cleared in sendMessage before the dialog closes.
     */
    private CountDownTimer mCountDownTimer;

    public UpdateMobileDialog(Activity activity, Handler handler, String verifyKey) {
        super(activity, handler, 24, 30);
        mVerifyKey = verifyKey;
    }

    /**
     * Checks run in a fixed order (number format, non-blank code, network), and each failure
     * reports its own code (2, 4, 1) before any loading view is shown; request failures report 0.
     */
    private void bindNewMobile() {
        if (!checkMobileFormat()) {
            ReportHelper.reportCommitFail("UpdateMobileCommitFail", 2, null);
            return;
        }

        // Final because the anonymous listener's onSuccess reads it to update the stored number.
        final String mobile = mEtMobile.getText().toString();
        String verifyCode = mEtVCode.getText().toString();
        if (CommonUtil.isBlank(verifyCode)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_verify_code_title"));
            ReportHelper.reportCommitFail("UpdateMobileCommitFail", 4, "请输入验证码");
            return;
        }

        if (!checkNetworkConnect()) {
            ReportHelper.reportCommitFail("UpdateMobileCommitFail", 1, null);
            return;
        }

        showLoadingView();
        RequestMsg requestMsg = new RequestMsg();
        BindMobileMsg bindMobileMsg = new BindMobileMsg(AppInfoHelper.getApcId(), mobile, verifyCode,
                mVerifyKey);
        requestMsg.setFuncMsg(bindMobileMsg);
        // Every callback that ends the request hides the loading view shown just above; onFinish
        // does nothing.
        LogicHelper.handle(requestMsg, new RequestListener() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onFail(int ret, String msg) {
                ReportHelper.reportCommitFail("UpdateMobileCommitFail", 0, String.format("ret : %d, message : %s", ret, msg));
                hideLoadingView();
                showShortToast(msg);
            }

            @Override
            public void onSuccess(IResponse response) {
                ReportHelper.reportEvent("UpdateMobileCommitSuccess");
                // The new number is stored before sendMessage closes the dialog and notifies the
                // handler with what 24.
                UserAuthHelper.updateMobile(mobile);
                hideLoadingView();
                showShortToast(RViewHelper.getStringIdByName("gpa_bind_mobile_tips_bind_success"));
                sendMessage(24, 0);
            }
        });
    }

    /**
     * Shows its own toast on each failure, so callers only report. Example: "13812345678" passes;
     * " 13812345678" trims to 11 characters but fails the regex on the leading space; "2381234567"
     * fails on both length and first digit.
     */
    private boolean checkMobileFormat() {
        String mobile = mEtMobile.getText().toString();
        if (CommonUtil.isBlank(mobile)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_mobile_tips_input_mobile"));
            return false;
        }
        Pattern pattern = Pattern.compile("^1[0-9]{10}$");
        if (mobile.trim().length() != 11 || !pattern.matcher(mobile).matches()) {
            showShortToast(RViewHelper.getStringIdByName("gpa_mobile_tips_mobile_error"));
            return false;
        }
        return true;
    }

    /**
     * Views are found by resource name; mIvBack and mIvClose are fields of the base dialog, and
     * all six must be set before initClickListener runs.
     */
    private void initView() {
        mIvBack = (ImageView) findViewByName("gpa_um_iv_back");
        mIvClose = (ImageView) findViewByName("gpa_um_iv_close");
        mEtMobile = (EditText) findViewByName("gpa_um_et_mobile");
        mTvSendVCode = (TextView) findViewByName("gpa_um_tv_resend_verify_code");
        mEtVCode = (EditText) findViewByName("gpa_um_et_verify_code");
        mBtnConfirm = (Button) findViewByName("gpa_um_btn_confirm");
        TextView tipsView = (TextView) findViewByName("gpa_um_tv_tips");
        handleUpdateMobileTips(tipsView);
    }

    /**
     * Failure reports share first argument 0 and use 2 for format, 1 for network and 0 for a send
     * failure.
     */
    private void sendVerifyCode() {
        if (!checkMobileFormat()) {
            ReportHelper.reportGetVcodeFail("UpdateMobileGetNewVcodeFail", 0, 2, null);
            return;
        }

        if (!checkNetworkConnect()) {
            ReportHelper.reportGetVcodeFail("UpdateMobileGetNewVcodeFail", 0, 1, null);
            return;
        }
        showLoadingView();
        String mobile = mEtMobile.getText().toString();
        // The mobile text is read only after validation, so the number sent matches the one just
        // checked.
        SendMessageHelper.sendMessage(VerifyType.BIND_MOBILE.getType(), mobile, null, new SendMessageListener() {
            @Override
            public void onFail(String msg) {
                hideLoadingView();
                showShortToast(msg);
                ReportHelper.reportGetVcodeFail("UpdateMobileGetNewVcodeFail", 0, 0, msg);
            }

            @Override
            public void onSuccess() {

                hideLoadingView();
                ReportHelper.reportGetVcodeSuccess("UpdateMobileGetNewVcodeSuccess", 0);
                showShortToast(RViewHelper.getStringIdByName("gpa_verify_code_tips_send_success"));
                // 60 * 1000 = 60000 ms, giving a 60-second wait before another code can be
                // requested.
                startCountDownTimer(60 * 1000);
            }
        });
    }

    /**
     * The timer is built and started inside runOnUiThread, so its callbacks update the send button
     * from the activity's UI thread.
     */
    private void startCountDownTimer(final long millisInFuture) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cancelling stops the old ticks; calling onFinish by hand puts the button back in
                // its enabled state before the new timer takes over.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer.onFinish();
                }
                mCountDownTimer = new CountDownTimer(millisInFuture, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division shows whole seconds; with 999 ms left it gives 0, so
                        // the finished state is shown instead of "0s".
                        if (0L == millisUntilFinished / 1000) {
                            onFinish();
                            return;
                        }
                        mTvSendVCode.setEnabled(false);
                        // Example: 45300 ms left gives 45300 / 1000 = 45, shown as "45s".
                        mTvSendVCode.setText(String.format(Locale.getDefault(), "%ds", millisUntilFinished / 1000));
                        mTvSendVCode.setTextColor(findColorByColorName("gpa_gray_8a"));
                    }

                    @Override
                    public void onFinish() {
                        mTvSendVCode.setText("获取验证码");
                        mTvSendVCode.setTextColor(findColorByColorName("gpa_blue_34"));
                        mTvSendVCode.setEnabled(true);
                    }
                };
                mCountDownTimer.start();
            }
        });
    }

    /**
     * One DialogListener serves all four views; the number field is held to 11 characters, the
     * length checkMobileFormat requires.
     */
    protected void initClickListener() {
        DialogListener dialogListener = new DialogListener();
        mIvBack.setOnClickListener(dialogListener);
        mIvClose.setOnClickListener(dialogListener);
        mTvSendVCode.setOnClickListener(dialogListener);
        mBtnConfirm.setOnClickListener(dialogListener);
        registerEditTextLengthCheck(mEtMobile, 11);
    }

    @Override
    protected void initKeyBackListener() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Acts only on key release, so one back press sends one message; returning true
                // consumes that event.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    sendMessage(29, 0);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RViewHelper.getLayoutIdByName("gpa_update_mobile_dialog"));
        initView();
        initClickListener();
    }

    /**
     * The closeDialog parameter becomes the message's what, arg1 on the message is always 30, and
     * the arg1 parameter is passed only to closeDialog. The timer is cancelled first so no tick
     * runs after the dialog is closed.
     */
    protected void sendMessage(int closeDialog, int arg1) {
        Message msg = new Message();
        msg.arg1 = 30;
        msg.what = closeDialog;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        closeDialog(arg1);
        mHandler.sendMessage(msg);
    }

    private class DialogListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            int id = v.getId();
            // Repeated taps on the same view within the ButtonUtils interval are dropped, which
            // keeps a double tap from sending two requests.
            if (ButtonUtils.isFastDoubleClick(id)) {
                return;
            }
            if (id == mIvClose.getId() || id == mIvBack.getId()) {
                // Both buttons send what 29; close passes 0 and back passes 1 to closeDialog.
                int type = (id == mIvClose.getId()) ? 0 : 1;
                sendMessage(29, type);
            } else if (id == mTvSendVCode.getId()) {
                sendVerifyCode();
            } else if (id == mBtnConfirm.getId()) {
                bindNewMobile();
            }
        }
    }
}
