/*
 * Shows the account-and-password login dialog and drives a login request from it, working in one
 * of three modes fixed in the constructor: binding a CP user, upgrading a random (guest) user, or
 * a plain account login. The two mode flags decide the title and hint, which report event each
 * failure or click produces, which request is sent and which message code goes to the handler. A
 * login press checks the account, then the password, then the network, and only then hashes the
 * password with MD5 and sends the request. Every way out, whether success, back, close,
 * find-password or register, goes through sendMessage, which closes the dialog before posting the
 * next-step code to the shared Handler.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.publisher.account.core.helper.BindCpUserHelper;
import com.lanrelor.publisher.account.core.helper.LoginHelper;
import com.lanrelor.publisher.account.core.helper.OrionEventHelper;
import com.lanrelor.publisher.account.core.helper.RandomUserUpgradeHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.helper.SpecialAppHelper;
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
 * 账号登录dialog
 *
 */

public class LoginAccountDialog extends GaiaBaseDialog {
    private ImageView mIvPasswordEye;
    private TextView mTvFindPwd, mTvRegister;
    private View mVvLine;
    private EditText mEtAccount, mEtPassword;
    private Button mBtnLogin;

    //cp用户id
    private int cpUserId;

    //cp用户token
    private String cpUserToken;

    //cp扩展信息
    private String cpExpandData;

    //是否绑定cp用户
    private boolean bindCpUser;

    //是否随机用户升级
    private boolean randomUserUpgrade;

    /**
     * Pre-fills the account field in initView; used only when not blank.
     */
    private String mUserName;

    public LoginAccountDialog(Activity activity, Handler handler, int fromType, String userName) {
        super(activity, handler, fromType, 3);
        this.mUserName = userName;
        BindCpUserHelper.CpUserInfo cpUserInfo = BindCpUserHelper.getCpUserInfo();
        if (cpUserInfo != null) {
            bindCpUser = true;
            cpUserId = cpUserInfo.getCurrCcpUserId();
            cpUserToken = cpUserInfo.getCurrCcpUserToken();
            cpExpandData = cpUserInfo.getCurrCpExpandData();
        }

        randomUserUpgrade = RandomUserUpgradeHelper.checkUpgradeFlag();
        // A saved name is offered only for a plain login with no name passed in, and only when the
        // first saved user has reg type 2; any other reg type leaves the field empty.
        if (CommonUtil.isBlank(this.mUserName) && (!bindCpUser && !randomUserUpgrade)) {
            UserAuthInfo firstUserInfo = UserAuthHelper.getFirstUserInfo();
            if (firstUserInfo != null) {
                if (2 == firstUserInfo.getRegType()) {
                    this.mUserName = firstUserInfo.getUserName();
                }
            }
        }
    }

    /**
     * 检测登录账号
     * @param loginAccount 登录账号
     * @return 是否检测通过(true：通过，false：未通过)
     */
    private boolean checkLoginAccount(String loginAccount) {
        // Three checks run in order, each showing its own toast and stopping at the first failure.
        if (CommonUtil.isBlank(loginAccount)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_login_account_tips_account_null"));
            return false;
        }

        // The length is measured after trimming, but the pattern below runs on the untrimmed text,
        // so " abc123" passes this step (length 6) and then fails the rule check because of the
        // space.
        int loginAccountLength = loginAccount.trim().length();
        if (loginAccountLength < 6 || loginAccountLength > 14) {
            showShortToast(RViewHelper.getStringIdByName("gpa_register_account_tips_account_length_error"));
            return false;
        }

        // Requires 6 to 14 ASCII letters or digits with at least one letter: "abc123" matches,
        // "123456" fails the lookahead, and "abc_12" fails on the underscore.
        Pattern pattern = Pattern.compile("^(?=.*[A-Z|a-z].*)[0-9a-zA-Z]{6,14}$");
        Matcher matcher = pattern.matcher(loginAccount);
        boolean flg = matcher.matches();
        if (!flg) {
            showShortToast(RViewHelper.getStringIdByName("gpa_login_account_tips_account_rule_error"));
            return false;
        }

        return true;
    }

    /**
     * 检测登录密码
     * @param loginPwd 登录密码
     * @return 是否检测通过(true：通过，false：未通过)
     */
    private boolean checkLoginPwd(String loginPwd) {
        // Takes the account field if it can take focus, otherwise the password field, and hides
        // the keyboard for it before the blank check, so the keyboard is hidden whether the check
        // passes or not.
        EditText editText = null;
        if (mEtAccount.isFocusable()) {
            editText = mEtAccount;
        } else if (mEtPassword.isFocusable()) {
            editText = mEtPassword;
        }
        super.hideKeyboard(editText);
        // Only emptiness is checked; the password has no length or character rule here.
        if (CommonUtil.isBlank(loginPwd)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_password_tips_pwd_null"));
            return false;
        }

        return true;
    }

    /**
     * 初始化点击事件监听器 
     */
    private void initClickListener() {
        // One shared listener handles five views by comparing view ids; the eye icon gets its own
        // listener because it only toggles password visibility.
        DialogListener dialogListener = new DialogListener();
        mIvClose.setOnClickListener(dialogListener);
        mIvBack.setOnClickListener(dialogListener);
        mBtnLogin.setOnClickListener(dialogListener);
        mTvRegister.setOnClickListener(dialogListener);
        mTvFindPwd.setOnClickListener(dialogListener);
        mIvPasswordEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePwdVisible(mIvPasswordEye, mEtPassword);
            }
        });
    }

    /**
     * 初始化视图 
     */
    private void initView() {
        // Views are looked up by resource name, so initView must run after setContentView in
        // onCreate.
        mIvBack = (ImageView) findViewByName("gpa_la_iv_back");
        if (SpecialAppHelper.ifSpecialSubChannel(mActivity)) {
            //特殊渠道隐藏返回按钮
            mIvBack.setVisibility(View.INVISIBLE);
        }
        mIvClose = (ImageView) findViewByName("gpa_la_iv_close");
        mTvFindPwd = (TextView) findViewByName("gpa_la_tv_find_pwd");
        mTvRegister = (TextView) findViewByName("gpa_la_tv_register");
        mVvLine = findViewByName("gpa_la_vv_line");
        mEtAccount = (EditText) findViewByName("gpa_la_et_account");
        if (!CommonUtil.isBlank(mUserName)) {
            mEtAccount.setText(mUserName);
        }
        mEtPassword = (EditText) findViewByName("gpa_la_et_password");
        // Copying is disabled only on the password field.
        disableCopy(mEtPassword);
        mIvPasswordEye = (ImageView) findViewByName("gpa_la_iv_password_eye");
        mBtnLogin = (Button) findViewByName("gpa_la_btn_login");
        TextView titleView = (TextView) findViewByName("gpa_la_tv_title");
        // Both the CP-bind and guest-upgrade modes share the same title and hint strings.
        if (bindCpUser || randomUserUpgrade) {
            titleView.setText(RViewHelper.getStringIdByName("gpa_random_login_account_title"));
            mEtAccount.setHint(RViewHelper.getStringIdByName("gpa_random_login_account_input_hint"));
        } else {
            titleView.setText(RViewHelper.getStringIdByName("gpa_login_account_title"));
            mEtAccount.setHint(RViewHelper.getStringIdByName("gpa_login_account_tips_account_null"));
        }

        // When the register entry is off, the separator line is hidden along with the register
        // link.
        if (!getRegEntryStatus()) {
            mTvRegister.setVisibility(View.GONE);
            mVvLine.setVisibility(View.GONE);
        }
    }

    /**
     * 账号登录
     */
    private void loginAccount() {
        // Each failed pre-check reports under the bind event name, the upgrade event name or the
        // generic login failure, in that order of priority, with code 9 for the account, 5 for the
        // password and 1 for the network.
        String userName = mEtAccount.getText().toString();
        if (!checkLoginAccount(userName)) {
            if (bindCpUser) {
                ReportHelper.reportCommitFail("BindCpUserPwdLoginFail", 9, null);
            } else if (randomUserUpgrade) {
                ReportHelper.reportCommitFail("UpgradeUserPwdLoginFail", 9, null);
            } else {
                ReportHelper.reportLoginFail(2, 3, 9, null);
            }
            return;
        }
        String password = mEtPassword.getText().toString();
        if (!checkLoginPwd(password)) {
            if (bindCpUser) {
                ReportHelper.reportCommitFail("BindCpUserPwdLoginFail", 5, null);
            } else if (randomUserUpgrade) {
                ReportHelper.reportCommitFail("UpgradeUserPwdLoginFail", 5, null);
            } else {
                ReportHelper.reportLoginFail(2, 3, 5, null);
            }
            // checkLoginPwd has just hidden the keyboard; on Huawei devices it is shown again for
            // the password field after a 1000 ms delay.
            if (Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
                //适配华为show keyboard
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtil.showKeyboard(mActivity, mEtPassword);
                    }
                }, 1000);
            }
            return;
        }

        boolean checkNetworkConnect = checkNetworkConnect();
        if (!checkNetworkConnect) {
            if (bindCpUser) {
                ReportHelper.reportCommitFail("BindCpUserPwdLoginFail", 1, null);
            } else if (randomUserUpgrade) {
                ReportHelper.reportCommitFail("UpgradeUserPwdLoginFail", 1, null);
            } else {
                ReportHelper.reportLoginFail(2, 3, 1, null);
            }
            return;
        }

        // The loading view is shown before the request; this catch handles only exceptions thrown
        // while hashing or starting the request, hiding the loading view and reporting code 0 with
        // the exception message.
        try {
            showLoadingView();

            final String userName1 = userName;
            //加密
            String md5Pwd = Md5Util.encrypt(password);

            // The hashed password is what either request receives; the plain text is never sent
            // from here.
            if (randomUserUpgrade) {
                randomUserUpgrade(userName1, md5Pwd);
            } else {
                LoginHelper.loginAccount(userName1, md5Pwd, cpUserId, cpUserToken, cpExpandData, new RequestListener() {
                    @Override
                    public void onFail(int errorcode, String errorinfo) {
                        // Server failures show the server's message and report it as "ret :
                        // <code>, message : <info>"; onFinish hides the loading view for both
                        // outcomes.
                        showShortToast(errorinfo);
                        String errorMsg = String.format("ret : %d, message : %s", errorcode, errorinfo);
                        if (bindCpUser) {
                            ReportHelper.reportCommitFail("BindCpUserPwdLoginFail", 0, errorMsg);
                        } else {
                            ReportHelper.reportLoginFail(2, 3, 0, errorMsg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        hideLoadingView();
                    }

                    @Override
                    public void onSuccess(IResponse response) {
                        LoginAccountResponse loginResponse = (LoginAccountResponse) response;
                        int loginType = 2;

                        // Flags derived for reporting and storage: bindMobileType is 1 when a
                        // mobile is present; behaveType maps 2 to 0 and anything else to 1;
                        // identityType 0 stays 0 and any other value becomes 1; identityFlag is 1
                        // only for identity type 2, so type 2 gives (1, 1) and type 1 gives (1,
                        // 0).
                        int bindMobileType = CommonUtil.isBlank(loginResponse.getMobile()) ? 0 : 1;

                        int behaveType = 2 == loginResponse.getBehaveType() ? 0 : 1;
                        int identityType = 0 == loginResponse.getIdentityType() ? 0 : 1;
                        int identityFlag = 2 == loginResponse.getIdentityType() ? 1 : 0;
                        UserAuthInfo userAuthInfo = new UserAuthInfo(loginResponse.getUserId(), loginResponse.getOpenId(),
                            loginResponse.getOpenToken(), loginResponse.getUserName(), loginResponse.getNickName(),
                            loginResponse.getMobile(), identityType, identityFlag, loginResponse.getAge(), loginResponse.getPwdFlag(),
                            loginResponse.getRegType(), loginType, new Date(), behaveType,
                            loginResponse.getRealNameType(), loginResponse.getBindTapFlag());
                        // The login type 2 is stored with the user; the CP user id is set on the
                        // same object only after this save call.
                        UserAuthHelper.save(userAuthInfo, loginType);

                        if (bindCpUser) {
                            userAuthInfo.setCpUserId(cpUserId);
                        }

                        OrionEventHelper.reportEventChannelLogin();

                        if (bindCpUser) {
                            ReportHelper.reportEvent("BindCpUserPwdLoginSuccess");
                        } else {
                            ReportHelper.reportLoginSuccess(2, userAuthInfo.getRegType(), behaveType, 3, bindMobileType);
                        }

                        // A CP bind ends through bindCpUserSuccess; otherwise the next message is
                        // 16, or 67 when the reg type is 6 and identityFlag is 1.
                        if (bindCpUser) {
                            bindCpUserSuccess();
                        } else {
                            int nextWhat = 16;
                            if (6 == userAuthInfo.getRegType() && 1 == userAuthInfo.getIdentityFlag()) {
                                nextWhat = 67;
                            }
                            sendMessage(nextWhat, -1, 0);
                        }
                    }
                });
            }
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
            hideLoadingView();
            showShortToast(RViewHelper.getStringIdByName("gpa_login_tips_login_disable"));
            if (bindCpUser) {
                ReportHelper.reportCommitFail("BindCpUserPwdLoginFail", 0, e.getMessage());
            } else if (randomUserUpgrade) {
                ReportHelper.reportCommitFail("UpgradeUserPwdLoginFail", 0, e.getMessage());
            } else {
                ReportHelper.reportLoginFail(2, 3, 0, e.getMessage());
            }
        }
    }

    /**
     * 游客用户升级
     * @param userName 用户名
     * @param password 密码(MD5加密之后的密码)
     */
    private void randomUserUpgrade(final String userName, final String password) {
        // loginAccount has already shown the loading view; it is shown again here before the
        // request.
        try {
            showLoadingView();
            LoginHelper.randomLoginUserPwd(userName, password, new RequestListener() {
                @Override
                public void onFail(int errorcode, String errorinfo) {
                    showShortToast(errorinfo);
                    String errorMsg = String.format("ret : %d, message : %s", errorcode, errorinfo);
                    ReportHelper.reportCommitFail("UpgradeUserPwdLoginFail", 0, errorMsg);
                }

                @Override
                public void onFinish() {
                    hideLoadingView();
                }

                @Override
                public void onSuccess(IResponse response) {
                    RandomUpgradeResponse upgradeResponse = (RandomUpgradeResponse) response;
                    // The upgrade edits the currently stored user in place, setting reg and login
                    // type to 2 and replacing the name and user id, then saves it and posts
                    // message 51.
                    UserAuthInfo userAuthInfo = UserAuthHelper.getCurrent();
                    userAuthInfo.setRegType(2);
                    userAuthInfo.setLoginType(2);
                    userAuthInfo.setUserName(userName);
                    userAuthInfo.setUserId(upgradeResponse.getUserId());

                    UserAuthHelper.save(userAuthInfo, 2);
                    //透传渠道登陆事件
                    OrionEventHelper.reportEventChannelLogin();
                    // The loading view is hidden here and again by onFinish.
                    hideLoadingView();
                    showShortToast(RViewHelper.getStringIdByName("gpa_set_user_pwd_tips_success"));
                    ReportHelper.reportEvent("UpgradeUserPwdLoginSuccess");
                    sendMessage(51, -1, 0);
                }
            });
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
            hideLoadingView();
            showShortToast(RViewHelper.getStringIdByName("gpa_set_user_pwd_tips_fail"));
            // Reports exceptions thrown while starting the request under the upgrade failure name,
            // with code 0.
            ReportHelper.reportCommitFail("UpgradeUserPwdLoginFail", 0, e.getMessage());
        }
    }

    /**
     * 关闭当前dialog并通过handler发送下一步的消息
     */
    private void sendMessage(int next, int dismissType, int closeType) {
        // arg1 carries 3, the same value this dialog passes to the base constructor; arg2 carries
        // the dismiss type.
        Message message = new Message();
        message.arg1 = 3;
        message.arg2 = dismissType;
        message.what = next;
        // Only message 6, sent by the find-password link, carries the typed account name in a
        // "userName" bundle entry.
        if (next == 6) {
            Bundle bundle = new Bundle();
            bundle.putString("userName", mEtAccount.getText().toString());
            message.setData(bundle);
        }
        // The dialog is closed with the given close type before the message is posted.
        closeDialog(closeType);
        mHandler.sendMessage(message);
    }

    @Override
    protected void initKeyBackListener() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Acts only on key release and consumes it; the key-down event returns false and
                // falls through.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // Back goes to 31 for a CP bind, 50 for an upgrade, cancels the login in the
                    // special sub-channel (whose back button is hidden), and otherwise goes to 2.
                    if (bindCpUser) {
                        sendMessage(31, -1, 0);
                    } else if (randomUserUpgrade) {
                        sendMessage(50, -1, 0);
                    } else if (SpecialAppHelper.ifSpecialSubChannel(mActivity)) {
                        //特殊渠道
                        cancelLogin();
                    } else {
                        sendMessage(2, -1, 0);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initClickListener, which attaches listeners to the views it
        // finds.
        int layoutId = RViewHelper.getLayoutIdByName("gpa_login_account_dialog");
        setContentView(layoutId);
        initView();
        initClickListener();
    }

    /**
     * 内部监听器  
     */
    private class DialogListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();

            // Repeated fast taps on the same view id are dropped, which also keeps a double tap on
            // login from sending two requests.
            if (ButtonUtils.isFastDoubleClick(viewId)) {
                return;
            }

            // Close and back send the same codes in the bind and upgrade modes but differ in close
            // type, 0 for close and 1 for back; in the plain mode close cancels the login while
            // back sends 2.
            if (viewId == mIvClose.getId()) {
                if (bindCpUser) {
                    sendMessage(31, -1, 0);
                } else if (randomUserUpgrade) {
                    sendMessage(50, -1, 0);
                } else {
                    cancelLogin();
                }
            } else if (viewId == mIvBack.getId()) {
                if (bindCpUser) {
                    sendMessage(31, -1, 1);
                } else if (randomUserUpgrade) {
                    sendMessage(50, -1, 1);
                } else {
                    sendMessage(2, -1, 1);
                }
            } else if (viewId == mTvFindPwd.getId()) {
                if (bindCpUser) {
                    ReportHelper.reportEvent("BindCpUserPwdLoginClickForget");
                } else if (randomUserUpgrade) {
                    ReportHelper.reportEvent("UpgradeUserPwdLoginClickForget");
                } else {
                    ReportHelper.reportEvent("AccountLoginClickForget");
                }
                sendMessage(6, -1, 0);
            } else if (viewId == mTvRegister.getId()) {
                if (bindCpUser) {
                    ReportHelper.reportEvent("BindCpUserPwdLoginClickReg");
                } else if (randomUserUpgrade) {
                    ReportHelper.reportEvent("UpgradeUserPwdLoginClickReg");
                } else {
                    ReportHelper.reportEvent("AccountLoginClickReg");
                }

                sendMessage(4, -1, 0);
            } if (viewId == mBtnLogin.getId()) {
                // Only the plain mode reports the login click; the bind and upgrade modes report
                // only their outcome.
                if (!bindCpUser && !randomUserUpgrade) {
                    ReportHelper.reportLoginClick(2, 3);
                }
                loginAccount();
            }
        }
    }
}
