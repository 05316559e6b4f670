/*
 * Collects an account name, a password and its confirmation, checks them locally, then submits
 * them through LoginHelper.randomRegUserPwd. onCreate inflates the layout, binds views in initView
 * and only then wires listeners, so initView must run first or the listeners would be set on null
 * fields. The confirm button runs submitUserPwd, which stops at the first failed check with a
 * toast. On server success the current UserAuthInfo is updated and saved. Close, Back and success
 * all leave through sendMessage, which closes the dialog and posts code 24 to the handler passed
 * in.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanrelor.publisher.account.core.helper.LoginHelper;
import com.lanrelor.publisher.account.core.helper.RegexHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;
import com.evlato.sdk.core.utils.Md5Util;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设置用户名和密码弹框
 *
 */
@Deprecated
public class RandomSetUserPwdDialog extends GaiaBaseDialog {

    private ImageView mIvPasswordEye, mIvPasswordConfirmEye;
    private EditText mEtAccount, mEtPassword, mEtPasswordConfirm;
    private Button mBtnConfirm;

    /**
     * sendMessage here never sets arg1, so every posted message keeps Message's default arg1 of 0.
     */
    public RandomSetUserPwdDialog(Activity activity, Handler handler) {
        super(activity, handler, 24, 0);
    }

    /**
     * Runs only after checkPassWord has accepted the password. A blank confirmation gets its own
     * toast, separate from a mismatch, and equals is case-sensitive, so "Abc123" against "abc123"
     * fails.
     */
    private boolean checkConfirmPassWord(String password, String confirmPassWord) {
        if (CommonUtil.isBlank(confirmPassWord)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_password_tips_input_pwd_again"));
            return false;
        } else if (!confirmPassWord.equals(password)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_password_tips_pwd_different"));
            return false;
        }
        return true;
    }

    /**
     * Hides the keyboard first, even when the password then passes. It then applies three checks
     * in order: empty, length 6 to 16 inclusive, and RegexHelper's format rule; a 5-character
     * password stops at the length check and RegexHelper is never called.
     */
    private boolean checkPassWord(String password) {
        // 先隐藏键盘
        EditText et = null;
        if (mEtAccount.isFocusable()) {
            et = mEtAccount;
        } else if (mEtPassword.isFocusable()) {
            et = mEtPassword;
        }
        super.hideKeyboard(et);
        if (TextUtils.isEmpty(password)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_password_tips_pwd_null"));
            return false;
        } else if (password.length() < 6 || password.length() > 16) {
            showShortToast(RViewHelper.getStringIdByName("gpa_password_tips_pwd_length_error"));
            return false;
        } else if (!RegexHelper.checkPassword(password)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_password_tips_pwd_format_error"));
            return false;
        }
        return true;
    }

    /**
     * 校验注册账号,6-14位,可包含数字,无特殊字符,必须包含字母
     */
    private boolean checkRegisterAccount(String account) {
        // Blank input also moves focus back to the account field; the other failures below only
        // show a toast.
        if (CommonUtil.isBlank(account)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_register_account_tips_account_null"));
            mEtAccount.requestFocus();
            return false;
        } else {
            // Length is counted after trimming surrounding whitespace, so "  abc12  " counts as 5
            // and is rejected.
            String temp = account.trim();
            int length = temp.length();
            if (length < 6 || length > 14) {
                showShortToast(RViewHelper.getStringIdByName("gpa_register_account_tips_account_length_error"));
                return false;
            }

            // Matches only when no character is a letter, so "123456" matches and gets the
            // must-contain-a-letter toast.
            String regex = "^[^a-zA-Z]+$";
            Pattern p = Pattern.compile(regex);
            Matcher matcher = p.matcher(account);
            boolean findLetter = matcher.matches();
            if (findLetter) {
                showShortToast(RViewHelper.getStringIdByName("gpa_register_account_tips_must_has_alphabet"));
                return false;
            }

            // The lookahead requires a letter, and the class allows only ASCII letters and digits,
            // 6 to 14 of them. "abc_123" passes the earlier checks but fails here because of the
            // underscore.
            regex = "^(?=.*[A-Z|a-z].*)[0-9a-zA-Z]{6,14}$";
            p = Pattern.compile(regex);
            matcher = p.matcher(account);
            if (!matcher.matches()) {
                showShortToast(RViewHelper.getStringIdByName("gpa_register_account_tips_account_rule_error"));
                return false;
            }
        }
        return true;
    }

    /**
     * One DialogListener serves close and confirm, and one PasswordVisibleListener serves both eye
     * icons; each tells its views apart by id.
     */
    private void initClickListener() {
        DialogListener listener = new DialogListener();
        mIvClose.setOnClickListener(listener);
        mBtnConfirm.setOnClickListener(listener);
        PasswordVisibleListener lister1 = new PasswordVisibleListener();
        mIvPasswordEye.setOnClickListener(lister1);
        mIvPasswordConfirmEye.setOnClickListener(lister1);
    }

    @Override
    protected void initKeyBackListener() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Acts only on the key-up of Back and consumes it, so Back closes with code 24
                // like the close icon; the key-down and other keys fall through with false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    sendMessage(24);
                    return true;
                }
                return false;
            }
        });
    }

    private void initView() {
        mIvClose = (ImageView) findViewByName("gpa_rsup_iv_close");
        mEtAccount = (EditText) findViewByName("gpa_rsup_et_account");
        mEtPassword = (EditText) findViewByName("gpa_rsup_et_password");
        mIvPasswordEye = (ImageView) findViewByName("gpa_rsup_et_password_eye");

        mEtPasswordConfirm = (EditText) findViewByName("gpa_rsup_et_password_confirm");
        mIvPasswordConfirmEye = (ImageView) findViewByName("gpa_rsup_iv_password_confirm_eye");

        mBtnConfirm = (Button) findViewByName("gpa_rsup_btn_confirm");

        disableCopy(mEtPassword, mEtPasswordConfirm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RViewHelper.getLayoutIdByName("gpa_random_set_user_pwd_dialog"));
        initView();
        initClickListener();
    }

    /**
     * closeDialog(0) runs before the message is posted, so the dialog is already closing when the
     * handler is given the code.
     */
    private void sendMessage(int what) {
        Message msg = new Message();
        msg.what = what;
        closeDialog(0);
        mHandler.sendMessage(msg);
    }

    private void submitUserPwd() {
        // 检查注册账号
        final String account = mEtAccount.getText().toString();
        // Checks run in the order account, password, confirmation, network; the first failure
        // returns and later checks are not reached.
        if (!checkRegisterAccount(account)) {
            return;
        }

        String password = mEtPassword.getText().toString();
        if (!checkPassWord(password)) {
            // checkPassWord has just hidden the keyboard. When Build.MANUFACTURER equals the
            // string tested here, ignoring case, the keyboard is reopened on the field after 1000
            // ms; on other devices it stays hidden.
            if (Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtil.showKeyboard(mActivity, mEtPassword);
                    }
                }, 1000);
            }
            return;
        }

        String confirmPassWord = mEtPasswordConfirm.getText().toString();
        if (!checkConfirmPassWord(password, confirmPassWord)) {
            // Same delayed keyboard reopening as above, aimed at the confirmation field.
            if (Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtil.showKeyboard(mActivity, mEtPasswordConfirm);
                    }
                }, 1000);
            }
            return;
        }

        // Returns without sending the request when checkNetworkConnect reports false.
        if (!checkNetworkConnect()) {
            return;
        }

        try {
            // The loading view shown here is hidden by onFinish, by onSuccess, or by the catch
            // block when starting the request throws.
            showLoadingView();
            // The password is passed through Md5Util.encrypt instead of being sent as typed. The
            // account is sent untrimmed.
            LoginHelper.randomRegUserPwd(account,
                    Md5Util.encrypt(password), new RequestListener() {
                        @Override
                        public void onFinish() {
                            hideLoadingView();
                        }

                        @Override
                        public void onSuccess(IResponse response) {
                            // Marks the current auth record with 2 as both registration and login
                            // type and stores the account as its user name. It is saved with 2,
                            // and then the dialog closes with code 24.
                            UserAuthInfo authInfo = UserAuthHelper.getCurrent();
                            authInfo.setRegType(2);
                            authInfo.setLoginType(2);
                            authInfo.setUserName(account);
                            UserAuthHelper.save(authInfo, 2);

                            hideLoadingView();
                            showShortToast(RViewHelper.getStringIdByName("gpa_set_user_pwd_tips_success"));
                            sendMessage(24);
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            // Shows the server's message as given; no sendMessage follows, so the
                            // dialog stays open for the user to edit and retry.
                            showShortToast(msg);
                        }
                    });
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
            hideLoadingView();
            showShortToast(RViewHelper.getStringIdByName("gpa_set_user_pwd_tips_fail"));
        }
    }

    private class DialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Ignores a click on the same id that ButtonUtils.isFastDoubleClick judges too quick,
            // so rapid taps on confirm do not each start a submission.
            if (ButtonUtils.isFastDoubleClick(id)) {
                return;
            }
            if (id == mIvClose.getId()) {
                sendMessage(24);
            } else if (id == mBtnConfirm.getId()) {
                submitUserPwd();
            }
        }
    }

    private class PasswordVisibleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Toggles the field paired with the tapped eye icon via the base dialog's
            // changePwdVisible.
            int id = v.getId();
            if (id == mIvPasswordEye.getId()) {
                changePwdVisible(mIvPasswordEye, mEtPassword);
            } else if (id == mIvPasswordConfirmEye.getId()) {
                changePwdVisible(mIvPasswordConfirmEye, mEtPasswordConfirm);
            }
        }
    }
}
