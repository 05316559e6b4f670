/*
 * Changes the account password. The user enters the old password and the new one twice, the input
 * is checked locally, and both passwords are MD5-hashed and sent as an EditPasswordMsg through
 * LogicHelper. onCreate inflates the layout and binds the views with copying disabled. It then
 * wires one listener for close and submit and another for the three show-password icons. Closing
 * by icon or back key posts a message to the host handler, and a successful change hands off to
 * the inherited accountPwdLoginRepeat.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanrelor.publisher.account.core.helper.RegexHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.logic.LogicHelper;
import com.lanrelor.publisher.account.logic.func.EditPasswordMsg;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.logic.RequestMsg;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;
import com.evlato.sdk.core.utils.Md5Util;
import com.lanrelor.publisher.utils.PublishLog;

public class EditPwdDialog extends GaiaBaseDialog {

    private EditText mEtOldPwd, mEtNewPwd, mEtConfirmPwd;
    private ImageView mIvOldPwdEye, mIvNewPwdEye, mIvConfirmPwdEye;
    private Button mBtnSubmit;

    /**
     * Passes 24 and 26 to the base dialog; sendMessage below tags its messages with arg1 25.
     */
    public EditPwdDialog(Activity mActivity, Handler handler) {
        super(mActivity, handler, 24, 26);
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: new password
     * present, trimmed length 6 to 16, RegexHelper format, confirmation present, confirmation
     * equal. For example, a 5-character new password fails at the length step before its format is
     * checked.
     */
    private boolean checkNewPwd(String password, String confirmPwd) {
        if (CommonUtil.isBlank(password)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_tips_new_pwd_null"));
            return false;
        } else if ((password.trim().length() < 6) || (password.trim().length() > 16)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_tips_new_pwd_length_error"));
            return false;
        } else if (!RegexHelper.checkPassword(password)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_tips_new_pwd_format_error"));
            return false;
        } else if (CommonUtil.isBlank(confirmPwd)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_password_tips_input_pwd_again"));
            return false;
        } else if (!confirmPwd.equals(password)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_tips_new_pwd_different"));
            return false;
        }
        return true;
    }

    /**
     * Only emptiness of the old password is checked locally; whether it is correct is left to the
     * request.
     */
    private boolean checkOldPwd(String oldPwd) {
        if (CommonUtil.isBlank(oldPwd)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_tips_old_pwd_null"));
            return false;
        }
        return true;
    }

    private void initClickListener() {
        DialogListener listener = new DialogListener();
        mIvClose.setOnClickListener(listener);
        mBtnSubmit.setOnClickListener(listener);

        PasswordVisibleListener pvListener = new PasswordVisibleListener();
        mIvOldPwdEye.setOnClickListener(pvListener);
        mIvNewPwdEye.setOnClickListener(pvListener);
        mIvConfirmPwdEye.setOnClickListener(pvListener);
    }

    private void initView() {
        mIvClose = findViewByName("gpa_ep_iv_close");
        mBtnSubmit = findViewByName("gpa_ep_btn_submit");

        mEtOldPwd = findViewByName("gpa_ep_et_old_pwd");
        mIvOldPwdEye = findViewByName("gpa_ep_iv_old_pwd_eye");

        mEtNewPwd = findViewByName("gpa_ep_et_new_pwd");
        mIvNewPwdEye = findViewByName("gpa_ep_iv_new_pwd_eye");

        mEtConfirmPwd = findViewByName("gpa_ep_et_pwd_confirm");
        mIvConfirmPwdEye = findViewByName("gpa_ep_iv_pwd_confirm_eye");

        // Copying is blocked on all three password fields.
        disableCopy(mEtOldPwd, mEtNewPwd, mEtConfirmPwd);
    }

    private void resetPassword(String oldPwd, String newPwd, String confirmPwd) {
        // Either local validation failure reports code 5, a missing network reports 1, and request
        // or exception failures report 0, so the report shows where the attempt stopped.
        if (!checkOldPwd(oldPwd)) {
            ReportHelper.reportCommitFail("UpdatePwdByPwdCommitFail", 5, null);
            return;
        }

        if (!checkNewPwd(newPwd, confirmPwd)) {
            ReportHelper.reportCommitFail("UpdatePwdByPwdCommitFail", 5, null);
            return;
        }

        // The network check comes after validation, so bad input is reported as 5 even when
        // offline.
        if (!checkNetworkConnect()) {
            ReportHelper.reportCommitFail("UpdatePwdByPwdCommitFail", 1, null);
            return;
        }

        try {
            showLoadingView();
            // Only MD5 hashes of the old and new passwords go into the request; the confirmation
            // is used only for the local equality check.
            String oldPwdMD5 = Md5Util.encrypt(oldPwd);
            String newPwdMD5 = Md5Util.encrypt(newPwd);
            RequestMsg rm = new RequestMsg();
            EditPasswordMsg epm = new EditPasswordMsg(AppInfoHelper.getApcId(), null, oldPwdMD5, newPwdMD5);
            rm.setFuncMsg(epm);
            LogicHelper.handle(rm, new RequestListener() {

                @Override
                public void onFail(int errorCode, String errorMsg) {
                    showShortToast(errorMsg);
                    ReportHelper.reportCommitFail("UpdatePwdByPwdCommitFail", 0,
                            String.format("ret : %d, message : %s", errorCode, errorMsg));
                }

                @Override
                public void onFinish() {
                    hideLoadingView();
                }

                @Override
                public void onSuccess(IResponse response) {
                    showShortToast(RViewHelper.getStringIdByName("gpa_edit_pwd_tips_success"));
                    ReportHelper.reportEvent("UpdatePwdByPwdCommitSuccess");
                    // After the success toast and report, the inherited accountPwdLoginRepeat
                    // takes over the next step.
                    accountPwdLoginRepeat();
                }
            });
        } catch (Exception e) {
            // Catches exceptions raised while hashing or starting the request, hides the loading
            // view directly and reports the exception message with code 0.
            PublishLog.printStackTrace(e);
            hideLoadingView();
            showShortToast(RViewHelper.getStringIdByName("gpa_edit_pwd_tips_submit_error"));
            ReportHelper.reportCommitFail("UpdatePwdByPwdCommitFail", 0, e.getMessage());
        }
    }

    /**
     * Closes the dialog with exit action 0, then posts exitAction as what with arg1 25 to the host
     * handler.
     */
    private void sendMessage(int exitAction) {
        Message msg = new Message();
        msg.arg1 = 25;
        msg.what = exitAction;
        closeDialog(0);
        mHandler.sendMessage(msg);
    }

    @Override
    protected void initKeyBackListener() {
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back key-up is consumed and treated like the close icon, both sending 24.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    sendMessage(24);
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RViewHelper.getLayoutIdByName("gpa_edit_pwd_dialog"));
        initView();
        initClickListener();
    }

    private class DialogListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();

            // Fast repeat clicks are ignored here, but PasswordVisibleListener has no such check.
            if (ButtonUtils.isFastDoubleClick(id)) {
                return;
            }

            if (id == mIvClose.getId()) {
                sendMessage(24);
            } else if (id == mBtnSubmit.getId()) {
                // The raw text is passed on untrimmed; only the length check in checkNewPwd trims
                // it.
                String oldPwd = mEtOldPwd.getText().toString();
                String newPwd = mEtNewPwd.getText().toString();
                String confirmPwd = mEtConfirmPwd.getText().toString();
                resetPassword(oldPwd, newPwd, confirmPwd);
            }
        }
    }

    /**
     * Each eye icon toggles only its own field through the inherited changePwdVisible.
     */
    private class PasswordVisibleListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == mIvOldPwdEye.getId()) {
                changePwdVisible(mIvOldPwdEye, mEtOldPwd);
            } else if (id == mIvNewPwdEye.getId()) {
                changePwdVisible(mIvNewPwdEye, mEtNewPwd);
            } else if (id == mIvConfirmPwdEye.getId()) {
                changePwdVisible(mIvConfirmPwdEye, mEtConfirmPwd);
            }
        }
    }
}
