/*
 * Shows an account-registration form and submits it either as a new account registration or as an
 * upgrade of the current randomly created user. The constructor captures the binding and upgrade
 * flags once, and every close, back and result path then branches on them in the same order. A
 * register click runs the account, password, confirm-password and network checks in sequence and
 * stops at the first failure, toasting and reporting a code for that step. The password's MD5
 * digest is sent to the server. On success the user record is saved and control goes back to the
 * owner through the shared Handler, always closing this dialog first.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanrelor.publisher.account.core.helper.BindCpUserHelper;
import com.lanrelor.publisher.account.core.helper.LoginHelper;
import com.lanrelor.publisher.account.core.helper.OrionEventHelper;
import com.lanrelor.publisher.account.core.helper.RandomUserUpgradeHelper;
import com.lanrelor.publisher.account.core.helper.RegexHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.logic.response.LoginAccountResponse;
import com.lanrelor.publisher.account.logic.response.RandomUpgradeResponse;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;
import com.evlato.sdk.core.utils.Md5Util;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Passes 4 to the base dialog, the same value that sendMessage writes into arg1 of every Message
 * it posts.
 */
public class RegisterAccountDialog extends GaiaBaseDialog {

    private EditText mEtAccount;
    private EditText mEtPassword;
    private EditText mEtPasswordConfirm;
    private ImageView mIvPasswordEye;
    private ImageView mIvPasswordConfirmEye;
    private Button mBtnRegister;
    /**
     * The three cp fields below stay at 0 or null unless BindCpUserHelper returned info in the
     * constructor; they are then passed unchanged to the registration request.
     */
    private int cpUserId;
    private String cpUserToken;
    private String cpExpandData;
    /**
     * Both flags are fixed at construction and can both be true; every navigation branch tests
     * bindCpUser before randomUserUpgrade.
     */
    private boolean bindCpUser;
    private boolean randomUserUpgrade;

    /**
     * fromDialog 为来源对话框，为 0 时不显示返回按钮。
     */
    public RegisterAccountDialog(Activity activity, Handler handler, int fromDialog) {
        super(activity, handler, fromDialog, 4);
        // A null result leaves bindCpUser false, so this dialog behaves as a plain registration or
        // an upgrade.
        BindCpUserHelper.CpUserInfo cpUserInfo = BindCpUserHelper.getCpUserInfo();
        if (cpUserInfo != null) {
            bindCpUser = true;
            cpUserId = cpUserInfo.getCurrCcpUserId();
            cpUserToken = cpUserInfo.getCurrCcpUserToken();
            cpExpandData = cpUserInfo.getCurrCpExpandData();
        }
        randomUserUpgrade = RandomUserUpgradeHelper.checkUpgradeFlag();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is looked up by name at runtime, so initView must run after it is set or the
        // name lookups will not find the views.
        setContentView(RViewHelper.getLayoutIdByName("gpa_register_account_dialog"));
        initView();
        initClickListener();
    }

    @Override
    protected void initKeyBackListener() {
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Acts only on the key release and returns true so the back press is consumed; the
                // press itself returns false and falls through to default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // Same branch order as the close/back buttons, but registerState is always 0
                    // here, whereas the back button passes 1.
                    if (bindCpUser) {
                        sendMessage(mFromDialog, -1, 0);
                    } else if (randomUserUpgrade) {
                        sendMessage(50, -1, 0);
                    } else if (mFromDialog == 0) {
                        cancelLogin();
                    } else {
                        sendMessage(mFromDialog, -1, 0);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 初始化组件
     */
    private void initView() {
        // The back arrow is hidden when there is no source dialog, matching the cancelLogin branch
        // used for that case.
        mIvBack = (ImageView) findViewByName("gpa_ra_iv_back");
        if (mFromDialog == 0) {
            mIvBack.setVisibility(View.GONE);
        } else {
            mIvBack.setVisibility(View.VISIBLE);
        }
        mIvClose = (ImageView) findViewByName("gpa_ra_iv_close");
        mEtAccount = (EditText) findViewByName("gpa_ra_et_account");
        mEtPassword = (EditText) findViewByName("gpa_ra_et_password");
        mEtPasswordConfirm = (EditText) findViewByName("gpa_ra_et_password_confirm");
        mIvPasswordEye = (ImageView) findViewByName("gpa_ra_et_password_eye");
        mIvPasswordConfirmEye = (ImageView) findViewByName("gpa_ra_iv_password_confirm_eye");
        mBtnRegister = (Button) findViewByName("gpa_ra_btn_register");

        // Applied to both password fields so neither the password nor its confirmation can be
        // copied out.
        disableCopy(mEtPassword, mEtPasswordConfirm);
    }

    private void initClickListener() {
        // A single listener instance handles close, back and register, telling them apart by view
        // id.
        DialogListener listener = new DialogListener();
        mIvClose.setOnClickListener(listener);
        mIvBack.setOnClickListener(listener);
        mBtnRegister.setOnClickListener(listener);
        PasswordVisibleListener passwordVisibleListener = new PasswordVisibleListener();
        mIvPasswordEye.setOnClickListener(passwordVisibleListener);
        mIvPasswordConfirmEye.setOnClickListener(passwordVisibleListener);
    }

    /**
     * Toggles masking for the password field whose eye icon was clicked.
     */
    private class PasswordVisibleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == mIvPasswordEye.getId()) {
                changePwdVisible(mIvPasswordEye, mEtPassword);
            } else if (id == mIvPasswordConfirmEye.getId()) {
                changePwdVisible(mIvPasswordConfirmEye, mEtPasswordConfirm);
            }
        }
    };

    private class DialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Repeated taps on the same view within the debounce window are ignored, which keeps
            // one register tap from sending two requests.
            if (ButtonUtils.isFastDoubleClick(id)) {
                return;
            }

            if (id == mIvClose.getId() || id == mIvBack.getId()) {
                // The back button reports 1 and the close button 0 to closeDialog; for example,
                // tapping close with bindCpUser set closes with 0 and posts what = mFromDialog.
                int registerState = 1;
                if (id == mIvClose.getId()) {
                    registerState = 0;
                }
                if (bindCpUser) {
                    sendMessage(mFromDialog, -1, registerState);
                } else if (randomUserUpgrade) {
                    sendMessage(50, -1, registerState);
                } else if (mFromDialog == 0) {
                    cancelLogin();
                } else {
                    sendMessage(mFromDialog, -1, registerState);
                }
            } else if (id == mBtnRegister.getId()) {
                registerAccount();
            }
        }
    }

    /**
     * Every exit that notifies the owner goes through here; arg2 carries loginResult, which all
     * callers pass as -1.
     */
    private void sendMessage(int msg, int loginResult, int registerState) {
        Message message = new Message();
        message.arg1 = 4;
        message.arg2 = loginResult;
        message.what = msg;
        // The dialog is closed before the message is posted, so the receiver can show the next
        // dialog without this one still being open.
        closeDialog(registerState);
        mHandler.sendMessage(message);
    }

    /**
     * Runs the validations in a fixed order and reports the code of the first failed step: 9 for
     * account, 5 for password, 6 for confirmation, 1 for network, and 0 for request or exception
     * failures.
     */
    private void registerAccount() {
        String account = mEtAccount.getText().toString();
        // Each failure report uses the bind-cp event, then the upgrade event, then a login-fail
        // report, in the same flag order as the navigation branches.
        if (!checkRegisterAccount(account)) {
            if (bindCpUser) {
                ReportHelper.reportCommitFail("BindCpUserPwdRegFail", 9, null);
            } else if (randomUserUpgrade) {
                ReportHelper.reportCommitFail("UpgradeUserPwdRegFail", 9, null);
            } else {
                ReportHelper.reportLoginFail(2, 3,
                        9, null);
            }
            return;
        }

        String password = mEtPassword.getText().toString();
        if (!checkPassWord(password)) {
            if (bindCpUser) {
                ReportHelper.reportCommitFail("BindCpUserPwdRegFail", 5, null);
            } else if (randomUserUpgrade) {
                ReportHelper.reportCommitFail("UpgradeUserPwdRegFail", 5, null);
            } else {
                ReportHelper.reportLoginFail(2, 3,
                        5, null);
            }
            return;
        }

        String passwordConfirm = mEtPasswordConfirm.getText().toString();
        if (!checkConfirmPassWord(password, passwordConfirm)) {
            if (bindCpUser) {
                ReportHelper.reportCommitFail("BindCpUserPwdRegFail", 6, null);
            } else if (randomUserUpgrade) {
                ReportHelper.reportCommitFail("UpgradeUserPwdRegFail", 6, null);
            } else {
                ReportHelper.reportLoginFail(2, 3,
                        6, null);
            }
            return;
        }

        // Checked last, after local validation, so input errors are reported even when offline.
        if (!checkNetworkConnect()) {
            if (bindCpUser) {
                ReportHelper.reportCommitFail("BindCpUserPwdRegFail", 1, null);
            } else if (randomUserUpgrade) {
                ReportHelper.reportCommitFail("UpgradeUserPwdRegFail", 1, null);
            } else {
                ReportHelper.reportLoginFail(2, 3,
                        1, null);
            }
            return;
        }

        try {
            showLoadingView();

            // Only the digest leaves this method, and the random-upgrade request gets the same
            // digest.
            String pwdMd5 = Md5Util.encrypt(password);

            // This branch returns before the bind check, so when both flags are set the upgrade
            // request is sent and the cp fields are not used.
            if (randomUserUpgrade) {
                randomUserUpgrade(account, pwdMd5);
                return;
            }

            LoginHelper.registerAccount(account, pwdMd5, cpUserId, cpUserToken, cpExpandData, new RequestListener() {

                @Override
                public void onFinish() {
                    // The loading view is hidden here rather than in onSuccess or onFail.
                    hideLoadingView();
                }

                @Override
                public void onSuccess(IResponse object) {
                    LoginAccountResponse response = (LoginAccountResponse) object;

                    // The two identity flags come from one value: identityType 0 gives 0 and 0, 1
                    // gives 1 and 0, and 2 gives 1 and 1.
                    final UserAuthInfo authUser = new UserAuthInfo(
                            response.getUserId(),
                            response.getOpenId(),
                            response.getOpenToken(),
                            response.getUserName(),
                            response.getNickName(),
                            response.getMobile(),
                            response.getIdentityType() == 0 ? 0 : 1,
                            response.getIdentityType() == 2 ? 1 : 0,
                            response.getAge(),
                            1,
                            2,
                            2,
                            new Date(),
                            1,
                            response.getRealNameType(),
                            response.getBindTapFlag());
                    // Saved before the toast and the reports, so the record is written before
                    // control moves on.
                    UserAuthHelper.save(authUser, 2);

                    showShortToast(RViewHelper.getStringIdByName("gpa_register_account_tips_register_success"));

                    if (bindCpUser) {
                        authUser.setCpUserId(cpUserId);
                    }

                    OrionEventHelper.reportEventChannelLogin();
                    if (bindCpUser) {
                        ReportHelper.reportEvent("BindCpUserPwdRegSuccess");
                    } else {
                        ReportHelper.reportLoginSuccess(2, authUser.getRegType(), 1, 3, 0);
                    }

                    // A bind flow finishes through bindCpUserSuccess; a plain registration closes
                    // with state 0 and posts what = 16.
                    if (bindCpUser) {
                        bindCpUserSuccess();
                    } else {
                        sendMessage(16, -1, 0);
                    }
                }

                @Override
                public void onFail(int ret, String msg) {
                    showShortToast(msg);
                    // Formats the server result for the report, e.g. ret 3 with message "busy"
                    // becomes "ret : 3, message : busy".
                    String errorMsg = String.format("ret : %d, message : %s", ret, msg);
                    if (bindCpUser) {
                        ReportHelper.reportCommitFail("BindCpUserPwdRegFail", 0, errorMsg);
                    } else {
                        ReportHelper.reportLoginFail(2, 3,
                                0, errorMsg);
                    }
                }
            });
        } catch (Exception e) {
            // Reached when building or sending the request throws synchronously; the loading view
            // shown above is hidden here because no onFinish will run for this attempt.
            PublishLog.printStackTrace(e);

            hideLoadingView();
            showShortToast(RViewHelper.getStringIdByName("gpa_register_account_tips_register_error"));
            if (bindCpUser) {
                ReportHelper.reportCommitFail("BindCpUserPwdRegFail", 0, e.getMessage());
            } else if (randomUserUpgrade) {
                ReportHelper.reportCommitFail("UpgradeUserPwdRegFail", 0, e.getMessage());
            } else {
                ReportHelper.reportLoginFail(2, 3,
                        0, e.getMessage());
            }
        }
    }

    /**
     * 检查注册的账号是否合法
     */
    private boolean checkRegisterAccount(String account) {
        // A blank account also moves focus to the account field; the other checks leave focus
        // where it is.
        if (CommonUtil.isBlank(account)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_register_account_tips_account_null"));

            mEtAccount.requestFocus();
            return false;
        }
        // The length is taken after trimming, but both patterns below test the untrimmed text, so
        // an account with a leading or trailing space passes this check and then fails the rule
        // pattern.
        int accountLength = account.trim().length();
        if (accountLength < 6 || accountLength > 14) {
            showShortToast(RViewHelper.getStringIdByName("gpa_register_account_tips_account_length_error"));
            return false;
        }

        // Matches when no character is a Latin letter; e.g. "123456" is rejected here with the
        // must-have-letter message.
        String REGEX_NO_ALPHABET = "^[^a-zA-Z]+$";
        Pattern pattern = Pattern.compile(REGEX_NO_ALPHABET);
        Matcher matcher = pattern.matcher(account);
        if (matcher.matches()) {
            showShortToast(RViewHelper.getStringIdByName("gpa_register_account_tips_must_has_alphabet"));
            return false;
        }

        // Requires 6 to 14 ASCII letters or digits with at least one letter; "abc123" passes while
        // "abc_123" fails with the rule message.
        String REGEX_ALPHABET_NUMBER = "^(?=.*[A-Z|a-z].*)[0-9a-zA-Z]{6,14}$";
        pattern = Pattern.compile(REGEX_ALPHABET_NUMBER);
        matcher = pattern.matcher(account);
        if (!matcher.matches()) {
            showShortToast(RViewHelper.getStringIdByName("gpa_register_account_tips_account_rule_error"));
            return false;
        }

        return true;
    }

    /**
     * 检查密码格式
     */
    private boolean checkPassWord(String password) {
        // Picks the first of the three fields that can take focus, not the one that has focus, so
        // the keyboard is hidden through that view.
        EditText v = null;
        if (mEtAccount.isFocusable()) {
            v = mEtAccount;
        } else if (mEtPassword.isFocusable()) {
            v = mEtPassword;
        } else if (mEtPasswordConfirm.isFocusable()) {
            v = mEtPasswordConfirm;
        }
        super.hideKeyboard(v);

        if (TextUtils.isEmpty(password)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_password_tips_pwd_null"));
            return false;
        }

        // Unlike the account, the password is not trimmed, so spaces count toward the 6 to 16
        // character range.
        if (password.length() < 6 || password.length() > 16) {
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
     * 检查确认密码格式
     */
    private boolean checkConfirmPassWord(String password, String passwordConfirm) {
        // Blank confirmation is reported separately from a mismatch; the comparison is exact and
        // case-sensitive.
        if (CommonUtil.isBlank(passwordConfirm)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_password_tips_input_pwd_again"));
            return false;
        }
        if (!passwordConfirm.equals(password)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_password_tips_pwd_different"));
            return false;
        }

        return true;
    }

    /**
     * Upgrades the current user to an account with a password instead of creating a new user;
     * called from registerAccount with the loading view already shown.
     */
    private void randomUserUpgrade(final String account, String pwdMd5) {
        try {
            showLoadingView();

            LoginHelper.randomRegUserPwd(account, pwdMd5, new RequestListener() {

                @Override
                public void onFinish() {
                    hideLoadingView();
                }

                @Override
                public void onSuccess(IResponse object) {
                    RandomUpgradeResponse response = (RandomUpgradeResponse) object;

                    // Updates the stored current user in place: types set to 2, name set to the
                    // entered account, and user id taken from the response, then saved with the
                    // same 2 used for a normal registration.
                    UserAuthInfo authUser = UserAuthHelper.getCurrent();
                    authUser.setRegType(2);
                    authUser.setLoginType(2);
                    authUser.setUserName(account);
                    authUser.setUserId(response.getUserId());
                    UserAuthHelper.save(authUser, 2);

                    OrionEventHelper.reportEventChannelLogin();

                    // The loading view is hidden here in addition to onFinish, before the success
                    // toast is shown.
                    hideLoadingView();
                    showShortToast(RViewHelper.getStringIdByName("gpa_set_user_pwd_tips_success"));

                    ReportHelper.reportEvent("UpgradeUserPwdRegSuccess");

                    // Closes with state 0 and posts what = 51, the result used for a finished
                    // upgrade, as opposed to the 50 used when leaving the upgrade.
                    sendMessage(51, -1, 0);
                }

                @Override
                public void onFail(int ret, String msg) {
                    showShortToast(msg);
                    ReportHelper.reportCommitFail("UpgradeUserPwdRegFail", 0,
                            String.format("ret : %d, message : %s", ret, msg));
                }
            });
        } catch (Exception e) {
            // Handles a synchronous exception from starting the upgrade request, with the
            // upgrade-specific failure toast and report.
            PublishLog.printStackTrace(e);

            hideLoadingView();
            showShortToast(RViewHelper.getStringIdByName("gpa_set_user_pwd_tips_fail"));
            ReportHelper.reportCommitFail("UpgradeUserPwdRegFail", 0, e.getMessage());
        }
    }

}
