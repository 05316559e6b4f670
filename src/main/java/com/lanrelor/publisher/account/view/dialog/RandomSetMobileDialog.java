/*
 * Runs a dialog where the user enters a mobile number and an SMS verification code, in one of two
 * modes fixed at construction: binding a CP user (when BindCpUserHelper returns CP user info) or
 * upgrading a random user (when RandomUserUpgradeHelper's flag is set). onCreate inflates the
 * layout, initView looks up the widgets, and initClickListener routes every click through one
 * DialogListener that dispatches by view id. Requesting a code starts a 60-second countdown on the
 * send button. Confirming calls LoginHelper and saves a UserAuthInfo. Every exit goes through
 * sendMessage, which closes the dialog and posts a Message to the shared handler; bindCpUser is
 * always checked before randomUserUpgrade.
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
import com.lanrelor.publisher.account.core.helper.BindCpUserHelper;
import com.lanrelor.publisher.account.core.helper.LoginHelper;
import com.lanrelor.publisher.account.core.helper.OrionEventHelper;
import com.lanrelor.publisher.account.core.helper.RandomUserUpgradeHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.helper.SendMessageHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.core.listener.SendMessageListener;
import com.lanrelor.publisher.account.logic.response.LoginAccountResponse;
import com.lanrelor.publisher.account.logic.response.RandomUpgradeResponse;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Holds the mode flags, the CP user credentials and the single running countdown timer.
 */
public class RandomSetMobileDialog extends GaiaBaseDialog {

    private EditText mEtMobile;
    private TextView mTvSendVCode;
    private EditText mEtVCode;
    private Button mBtnConfirm;
    private TextView mTvBindOther;

    /**
     * At most one timer is kept; startCountDownTimer cancels and replaces it.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Read once in the constructor and not refreshed while the dialog is shown.
     */
    private boolean randomUserUpgrade;
    
    /**
     * True only when CP user info existed at construction; the three fields below are filled only
     * in that case and are passed to LoginHelper.loginMobile.
     */
    private boolean bindCpUser;
    private int cpUserId;
    private String cpUserToken;
    private String cpExpandData;

    /**
     * The CP user info is read once here, so the mode cannot change later. In bind mode
     * mFromDialog is set to 31, the same what code that close and back send in that mode.
     */
    public RandomSetMobileDialog(Activity activity, Handler handler) {
        super(activity, handler, 50, 49);

        BindCpUserHelper.CpUserInfo cpUserInfo = BindCpUserHelper.getCpUserInfo();
        if(cpUserInfo != null) {
            this.bindCpUser = true;
            this.cpUserId = cpUserInfo.getCurrCcpUserId();
            this.cpUserToken = cpUserInfo.getCurrCcpUserToken();
            this.cpExpandData = cpUserInfo.getCurrCpExpandData();

            mFromDialog = 31;
        }

        this.randomUserUpgrade = RandomUserUpgradeHelper.checkUpgradeFlag();
    }

    /**
     * Checks run in a fixed order: format, then blank code, then network. Each local failure is
     * reported with its own code (2, 4, 1), and server or exception failures use 0. Loading is
     * hidden in onFinish, so onFail does not hide it.
     */
    private void bindCpUserByMobile() {
        if (!checkMobileFormat()) {
            ReportHelper.reportCommitFail("BindCpUserMobileCommitFail", 2, null);
            return;
        }

        final String currMobile = mEtMobile.getText().toString();
        String verifyCode = mEtVCode.getText().toString();
        if (CommonUtil.isBlank(verifyCode)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_verify_code_title"));
            ReportHelper.reportCommitFail("BindCpUserMobileCommitFail", 4, "验证码不能为空");
            return;
        }

        if(!checkNetworkConnect()) {
            ReportHelper.reportCommitFail("BindCpUserMobileCommitFail", 1, null);
            return;
        }
        showLoadingView();
        try {
            showLoadingView();
            LoginHelper.loginMobile(currMobile, verifyCode, cpUserId, cpUserToken, cpExpandData,new RequestListener() {
                @Override
                public void onFail(int retcode, String message) {
                    showShortToast(message);
                    ReportHelper.reportCommitFail("BindCpUserMobileCommitFail", 0, String.format("ret : %d, message : %s", retcode, message));
                }

                @Override
                public void onFinish() {
                    hideLoadingView();
                }

                @Override
                public void onSuccess(IResponse response) {
                    // Clears the countdown SendMessageHelper keeps for this mobile under the
                    // BIND_CP_USER type, so a new code can be requested for it later.
                    SendMessageHelper.resetCountdown(currMobile, VerifyType.BIND_CP_USER.getType());

                    LoginAccountResponse loginResponse = (LoginAccountResponse) response;
                    boolean isFastRegType = true;
                    if (!CommonUtil.isBlank(loginResponse.getMobile())) {
                    	isFastRegType = false;
                    }
                    // A behave type of 2 gives israndomset 0, and any other value gives 1; for
                    // example, 3 gives 1.
                    int israndomset = (2 == loginResponse.getBehaveType()) ? 0 : 1;
                    // isrealname is 0 only for identity type 0, and isrealname2 is 1 only for
                    // identity type 2. Type 1 therefore gives (1, 0), and type 2 gives (1, 1).
                    int isrealname = 1;
                    if (loginResponse.getIdentityType() == 0) {
                    	isrealname = 0;
                    }

                    int isrealname2 = 0;
                    if (loginResponse.getIdentityType() == 2) {
                        isrealname2 = 1;
                    }

                    UserAuthInfo userAuthInfo = new UserAuthInfo(
                            loginResponse.getUserId(),
                            loginResponse.getOpenId(),
                            loginResponse.getOpenToken(),
                            loginResponse.getUserName(),
                            loginResponse.getNickName(),
                            loginResponse.getMobile(),
                            isrealname,
                            isrealname2,
                            loginResponse.getAge(),
                            loginResponse.getPwdFlag(),
                            loginResponse.getRegType(),
                            1,
                            new Date(),
                            israndomset,
                            loginResponse.getRealNameType(),
                            loginResponse.getBindTapFlag());
                    // The auth info is saved before the channel login and success events are
                    // reported and before the dialog closes through bindCpUserSuccess.
                    UserAuthHelper.save(userAuthInfo, 1);

                    userAuthInfo.setCpUserId(cpUserId);

                    OrionEventHelper.reportEventChannelLogin();

                    ReportHelper.reportEvent("BindCpUserMobileCommitSuccess");

                    //关闭界面
                    bindCpUserSuccess();
                }
            });
        } catch (Exception e) {
            // Handles exceptions thrown synchronously by the loginMobile call: it hides the
            // loading view itself and reports with code 0 and the exception message.
            PublishLog.printStackTrace(e);
            hideLoadingView();
            showShortToast(RViewHelper.getStringIdByName("gpa_login_tips_login_disable"));

            ReportHelper.reportCommitFail("BindCpUserMobileCommitFail", 0, e.getMessage());
        }
    }

    /**
     * Returns true only for exactly 11 digits starting with 1, and shows a toast on every false
     * result. For example, "12345678901" passes, while "1234567890" (10 digits) or a value with
     * spaces fails. The trim only affects the length test; the regex still runs on the untrimmed
     * text.
     */
    private boolean checkMobileFormat() {
        String currMobile = mEtMobile.getText().toString();
        if (CommonUtil.isBlank(currMobile)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_mobile_tips_input_mobile"));
            return false;
        }

        Pattern pattern = Pattern.compile("^1[0-9]{10}$");
        if (currMobile.trim().length() == 11 && pattern.matcher(currMobile).matches()) {
            return true;
        } else {
            showShortToast(RViewHelper.getStringIdByName("gpa_mobile_tips_mobile_error"));
            return false;
        }
    }

    private void initView() {
        mIvClose = (ImageView) findViewByName("gpa_rsm_iv_close");
        mEtMobile = (EditText) findViewByName("gpa_rsm_et_mobile");
        mTvSendVCode = (TextView) findViewByName("gpa_rsm_tv_resend_verify_code");
        mEtVCode = (EditText) findViewByName("gpa_rsm_et_verify_code");
        mBtnConfirm = (Button) findViewByName("gpa_rsm_btn_confirm");
        mTvBindOther = (TextView) findViewByName("gpa_rsm_tv_login_account");
        // The "bind other" link is shown only when the package config's auth type flag for 2 is 1;
        // otherwise it is GONE and cannot be clicked.
        mTvBindOther.setVisibility(1 == AppInfoHelper.getAppPckConfig().getAuthTypeFlag(2) ? View.VISIBLE : View.GONE);
    }

    /**
     * Uses the same validation order and failure codes as bindCpUserByMobile, but reports under
     * the upgrade event names. onFinish is empty, so onFail and onSuccess each hide the loading
     * view themselves.
     */
    private void randomSetLoginMobile() {
        if (!checkMobileFormat()) {
            ReportHelper.reportCommitFail("UpgradeMobileCommitFail", 2, null);
            return;
        }

        final String currMobile = mEtMobile.getText().toString();
        String verifyCode = mEtVCode.getText().toString();
        if (CommonUtil.isBlank(verifyCode)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_verify_code_title"));
            ReportHelper.reportCommitFail("UpgradeMobileCommitFail", 4, "验证码不能为空");
            return;
        }

        if(!checkNetworkConnect()) {
            ReportHelper.reportCommitFail("UpgradeMobileCommitFail", 1, null);
            return;
        }

        showLoadingView();
        LoginHelper.randomSetMobile(currMobile, verifyCode,new RequestListener() {
            @Override
            public void onFail(int retcode, String message) {
                hideLoadingView();
                showShortToast(message);

                ReportHelper.reportCommitFail("UpgradeMobileCommitFail", 0, String.format("ret : %d, message : %s", retcode, message));
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(IResponse response) {
                RandomUpgradeResponse randomUpgradeResponse = (RandomUpgradeResponse) response;
                // Changes the currently stored auth info in place rather than building a new one:
                // register and login type become 1, and the mobile and the server-assigned user id
                // are updated before it is saved again.
                UserAuthInfo userAuthInfo = UserAuthHelper.getCurrent();
                userAuthInfo.setRegType(1);
                userAuthInfo.setLoginType(1);
                userAuthInfo.setMobile(currMobile);
                userAuthInfo.setUserId(randomUpgradeResponse.getUserId());
                UserAuthHelper.save(userAuthInfo, 1);

                OrionEventHelper.reportEventChannelLogin();

                OrionEventHelper.reportEventBindMobile(currMobile);

                hideLoadingView();
                showShortToast(RViewHelper.getStringIdByName("gpa_random_set_mobile_success"));

                ReportHelper.reportEvent("UpgradeMobileCommitSuccess");

                // Closes the dialog and posts what code 51 to the handler once the upgrade has
                // been saved and reported.
                sendMessage(51);
            }
        });
    }

    /**
     * Failure and success events are reported only when a mode flag is set, with the bind event
     * names taking precedence. The verify type sent to SendMessageHelper also follows the mode:
     * BIND_CP_USER when binding, otherwise RANDOM_SET_MOBILE.
     */
    private void sendVerifyCode() {
        if(!checkMobileFormat()) {
            if(bindCpUser) {
                ReportHelper.reportGetVcodeFail("BindCpUserMobileGetVcodeFail", 0, 2, null);
            } else if(randomUserUpgrade) {
                ReportHelper.reportGetVcodeFail("UpgradeMobileGetVcodeFail", 0, 2, null);
            }
            return;
        }

        if(!checkNetworkConnect()) {
            if(bindCpUser) {
                ReportHelper.reportGetVcodeFail("BindCpUserMobileGetVcodeFail", 0, 1, null);
            } else if(randomUserUpgrade) {
                ReportHelper.reportGetVcodeFail("UpgradeMobileGetVcodeFail", 0, 1, null);
            }
            return;
        }
        showLoadingView();
        final String currMobile = mEtMobile.getText().toString();
        final int verifyType = bindCpUser ? VerifyType.BIND_CP_USER.getType() : VerifyType.RANDOM_SET_MOBILE.getType();
        SendMessageHelper.sendMessage(verifyType, currMobile, null, new SendMessageListener() {
            @Override
            public void onFail(String message) {
                hideLoadingView();
                showShortToast(message);

                if(bindCpUser) {
                    ReportHelper.reportGetVcodeFail("BindCpUserMobileGetVcodeFail", 0, 0, message);
                } else if(randomUserUpgrade) {
                    ReportHelper.reportGetVcodeFail("UpgradeMobileGetVcodeFail", 0, 0, message);
                }
            }

            @Override
            public void onSuccess() {
                hideLoadingView();
                showShortToast(RViewHelper.getStringIdByName("gpa_verify_code_tips_send_success"));
                // 60 * 1000 = 60000 ms, so the button counts down from about 59s before it is
                // enabled again.
                startCountDownTimer(60 * 1000);

                if(bindCpUser) {
                    ReportHelper.reportEvent("BindCpUserMobileGetVcodeSuccess");
                } else if(randomUserUpgrade) {
                    ReportHelper.reportGetVcodeSuccess("UpgradeMobileGetVcodeSuccess", 0);
                }
            }
        });
    }

    /**
     * Builds and starts the timer inside runOnUiThread, so the timer and the button updates are
     * created from the UI thread. Any earlier timer is cancelled and its onFinish is called first,
     * which resets the button before the new countdown takes over.
     */
    private void startCountDownTimer(final long millisInFuture) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer.onFinish();
                }

                mCountDownTimer = new CountDownTimer(millisInFuture, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division drops the fraction: 59400 ms shows "59s", while 900 ms
                        // gives 0 and resets the button at once instead of showing "0s".
                        if(0 == millisUntilFinished / 1000) {
                            onFinish();
                        } else {
                            mTvSendVCode.setEnabled(false);
                            // Disables the button so no new code can be requested while the
                            // countdown runs.
                            mTvSendVCode.setText(String.format(Locale.getDefault(), "%ds", millisUntilFinished / 1000));
                            mTvSendVCode.setTextColor(findColorByColorName("gpa_gray_8a"));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Restores the label, colour and enabled state; this runs both when the
                        // timer ends and when it is replaced.
                        mTvSendVCode.setText("获取验证码");
                        mTvSendVCode.setTextColor(findColorByColorName("gpa_blue_34"));
                        mTvSendVCode.setEnabled(true);
                    }
                };
                mCountDownTimer.start();
            }
        });
    }

    protected void initClickListener() {
        DialogListener dialogListener = new DialogListener();
        mIvClose.setOnClickListener(dialogListener);
        mTvSendVCode.setOnClickListener(dialogListener);
        mBtnConfirm.setOnClickListener(dialogListener);
        mTvBindOther.setOnClickListener(dialogListener);

        // The limit of 11 matches the exact length checkMobileFormat requires.
        registerEditTextLengthCheck(mEtMobile, 11);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RViewHelper.getLayoutIdByName("gpa_random_set_mobile_dialog"));
        this.initView();
        this.initClickListener();
    }

    /**
     * Reacts only to ACTION_UP, so one press of back fires once rather than on both down and up.
     * Returning true consumes the key, so the back action is only the mode-specific sendMessage
     * call.
     */
    @Override
    protected void initKeyBackListener() {
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    if(bindCpUser) {
                        // In bind mode back sends 31; in upgrade mode it sends 50, the same codes
                        // the close icon sends.
                        sendMessage(31);
                    } else if(randomUserUpgrade) {
                        sendMessage(50);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Closes the dialog before posting, so the handler receives the message after the close has
     * been requested. arg1 is always 49, the same value passed as the base constructor's second
     * argument, and what identifies the outcome.
     */
    protected void sendMessage(int what) {
        Message m = new Message();
        m.arg1 = 49;
        m.what = what;
        closeDialog(0);
        mHandler.sendMessage(m);
    }

    /**
     * Each click is first filtered by ButtonUtils.isFastDoubleClick for that view id, so rapid
     * repeat taps are ignored before any branch runs.
     */
    private class DialogListener implements View.OnClickListener {

        @Override
        public void onClick(View resoure) {
            int viewId = resoure.getId();
            if (ButtonUtils.isFastDoubleClick(viewId)) {
                return;
            }
            if (viewId == mIvClose.getId()) {
                if(bindCpUser) {
                    sendMessage(31);
                } else if(randomUserUpgrade) {
                    sendMessage(50);
                }
            } else if (viewId == mTvSendVCode.getId()) {
                //发送验证码
                sendVerifyCode();
            } else if (viewId == mBtnConfirm.getId()) {
                // Confirm submits through the bind flow or the upgrade flow depending on the mode
                // chosen at construction.
                if(bindCpUser) {
                    bindCpUserByMobile();
                } else if(randomUserUpgrade) {
                    //随机用户设置手机号
                    randomSetLoginMobile();
                }
            } else if (viewId == mTvBindOther.getId()) {
                if(bindCpUser) {
                    ReportHelper.reportEvent("BindCpUserMobileClickBindOther");
                } else if(randomUserUpgrade) {
                    ReportHelper.reportEvent("UpgradeMobileClickBindOther");
                }

                // Unlike close and confirm, this sends what code 3 in every mode; only the
                // reported event name depends on the mode.
                sendMessage(3);
            }
        }
    }
}
