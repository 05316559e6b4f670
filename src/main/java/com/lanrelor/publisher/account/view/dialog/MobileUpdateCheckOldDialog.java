/*
 * Verifies the account's current mobile before it can be changed: an SMS code goes to the
 * signed-in user's own number, and app config decides whether a real name and ID card number are
 * also required. The send button resumes a pending countdown or requests a code. Next reads the
 * fields, validates them in checkParams and submits them through commitSecurityCheckInfo.
 * ifCheckRealName is set once in initView and decides whether the name and ID rows are shown,
 * read, validated and sent. Success switches to dialog 71, the id of MobileUpdateCheckNewDialog;
 * back goes to dialog 68 and close to dialog 55.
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
import com.lanrelor.publisher.account.core.helper.MobileUpdateBindHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.helper.SendMessageHelper;
import com.lanrelor.publisher.account.core.helper.UdeskHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.core.listener.SendMessageListener;
import com.lanrelor.publisher.account.view.webview.WebViewHelper;
import com.lanrelor.publisher.core.bean.AppSpecialConfig;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 更换手机号
 */
public class MobileUpdateCheckOldDialog extends GaiaBaseDialog {

    /**
     * HTML shown under the form; %s is filled with the URL from UdeskHelper.generateGaiaUdeskUrl,
     * so the text holds a link to the customer service appeal.
     */
    private static final String APPEAL_TIPS = "如无法验证,您可以申请 <a href='%s'>客服申诉</a>";

    private EditText mEtVerifyCode;
    private Button mBtnSendVCode;
    private EditText mEtRealName;
    private EditText mEtIdCard;
    private Button mBtnNext;
    private TextView mTvAppealTips;
    private TextView mTvVCodeTips;

    /**
     * Filled from the fields at each next click; mRealName and mIdCard are read only when
     * ifCheckRealName is true.
     */
    private String mRealName;
    private String mIdCard;
    private String mVerifyCode;

    /**
     * True when there is no special config or its exchange-mobile check id is 1; when true, the
     * name and ID are required.
     */
    private boolean ifCheckRealName;

    private CountDownTimer mCountDownTimer;

    public MobileUpdateCheckOldDialog(Activity activity, Handler handler, int param) {
        // 70 is this dialog's id, the one MobileUpdateCheckNewDialog returns to on back.
        super(activity, handler, param, 70);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RViewHelper.getLayoutIdByName("gpa_mobile_update_check_old_dialog"));
        initView();
        initClickListener();
    }

    @Override
    protected void initKeyBackListener() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes the back key on release and goes to dialog 68 instead of dismissing,
                // the same as the back icon does.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    switchDialog(currentDialog, 68, 1);
                    return true;
                }
                return false;
            }
        });
    }

    private void initView() {
        mIvBack = (ImageView) findViewByName("gpa_muco_iv_back");
        mIvClose = (ImageView) findViewByName("gpa_muco_iv_close");
        mEtVerifyCode = (EditText) findViewByName("gpa_muco_et_verify_code");
        mBtnSendVCode = (Button) findViewByName("gpa_muco_btn_send_verify_code");
        mTvVCodeTips = (TextView) findViewByName("gpa_muco_tv_tips_vcode");

        mEtRealName = (EditText) findViewByName("gpa_muco_et_real_name");
        mEtIdCard = (EditText) findViewByName("gpa_muco_et_id_card");

        // The tip resource is a format string; it is filled with the current user's
        // getBlurryMobile value and rendered as HTML.
        String vCodeTipsFormat = getContext().getResources().getString(
                RViewHelper.getStringIdByName("gpa_del_account_security_check_vcode_tips"));
        UserAuthInfo userInfo = UserAuthHelper.getCurrent();
        mTvVCodeTips.setText(Html.fromHtml(String.format(vCodeTipsFormat, userInfo.getBlurryMobile())));

        AppSpecialConfig appSpecialConfig = AppInfoHelper.getAppPckConfig().getAppSpecialConfig();
        // A missing config means the check is on; any value other than 1 turns it off and hides
        // both input rows.
        ifCheckRealName = appSpecialConfig == null
                || 1 == appSpecialConfig.getExchangeMobileCheckId();
        if (!ifCheckRealName) {
            findViewByName("gpa_muco_ll_real_name").setVisibility(View.GONE);
            findViewByName("gpa_muco_ll_id_card").setVisibility(View.GONE);
        }

        mTvAppealTips = (TextView) findViewByName("gpa_muco_tv_tips_appeal");
        String appealTips = String.format(APPEAL_TIPS, UdeskHelper.generateGaiaUdeskUrl());
        // WebViewHelper renders the appeal text with its link into the TextView, using the
        // gpa_blue_36 resource.
        WebViewHelper.setTextWebView(mActivity, mTvAppealTips, appealTips, "gpa_blue_36");

        mBtnNext = (Button) findViewByName("gpa_muco_btn_next");
    }

    private void initClickListener() {
        DialogListener dialogListener = new DialogListener();
        mIvClose.setOnClickListener(dialogListener);
        mIvBack.setOnClickListener(dialogListener);
        mBtnNext.setOnClickListener(dialogListener);
        mBtnSendVCode.setOnClickListener(dialogListener);
    }

    /**
     * 获取验证码
     */
    private void sendVerifyCode() {
        if (!checkNetworkConnect()) {
            ReportHelper.reportGetVcodeFail("MobileUpdateCheckOldGetVcodeFail",
                    0,
                    1, null);
            return;
        }

        // The code always goes to the signed-in account's stored mobile, because this dialog has
        // no number field.
        UserAuthInfo userInfo = UserAuthHelper.getCurrent();
        // A countdown still running for that number under the unbind type is resumed instead of
        // sending; for example, 15 seconds left starts a 15000 ms timer.
        int secondRemain = SendMessageHelper.getCountdown(userInfo.getMobile(), VerifyType.UPDATE_MOBILE_UNBOUND.getType());
        if (secondRemain > 0) {
            startCountDownTimer(secondRemain * 1000);
            return;
        }

        showLoadingView();

        // Both callbacks hide the loader first; only success starts the full 60 second countdown.
        SendMessageHelper.sendMessage(VerifyType.UPDATE_MOBILE_UNBOUND.getType(),
                userInfo.getMobile(), null, new SendMessageListener() {
                    @Override
                    public void onFail(String message) {
                        hideLoadingView();
                        showShortToast(message);
                        ReportHelper.reportGetVcodeFail("MobileUpdateCheckOldGetVcodeFail",
                                0,
                                0, message);
                    }

                    @Override
                    public void onSuccess() {
                        hideLoadingView();
                        showShortToast(RViewHelper.getStringIdByName("gpa_verify_code_tips_send_success"));
                        ReportHelper.reportGetVcodeSuccess("MobileUpdateCheckOldGetVcodeSuccess",
                                0);
                        startCountDownTimer(60 * 1000);
                    }
                });
    }

    private void startCountDownTimer(final long millisInFuture) {
        // The timer is built and the button changed on the UI thread, whichever thread calls this
        // method.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    // cancel alone does not call onFinish, so it is called here to restore the
                    // button before the new timer replaces it.
                    mCountDownTimer.onFinish();
                }

                mCountDownTimer = new CountDownTimer(millisInFuture, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Seconds are truncated: 1500 ms shows "1s", while 999 ms resets the
                        // button at once instead of showing "0s".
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
     * Stops at the first bad field: the verify code (report code 4), then, when required, the real
     * name and the ID card, which keep the default report code 7.
     */
    protected boolean checkParams() {
        String tips = "";
        int reportCode = 7;
        boolean checkResult = false;
        // The name must be two or more characters from the CJK ideograph ranges or the middle dot
        // and bullet characters; the pattern runs on the untrimmed name, so leading or trailing
        // spaces fail it.
        Pattern pattern = Pattern.compile("^[\\u4e00-\\u9fff\\u3400-\\u4DBF\\uF900-\\uFAD9\\·•]{2,}$");
        if (CommonUtil.isBlank(mVerifyCode)) {
            tips = "gpa_find_pwd_commit_hint_input_verify_code";
            reportCode = 4;
        } else if (ifCheckRealName) {
            if (CommonUtil.isEmpty(mRealName)) {
                tips = "gpa_verify_id_tips_input_realname";
            } else if (mRealName.trim().length() < 2 || mRealName.trim().length() > 16 || !pattern.matcher(mRealName).matches()) {
                tips = "gpa_verify_id_tips_realname_error";
            } else if (CommonUtil.isEmpty(mIdCard)) {
                tips = "gpa_verify_id_tips_input_id_card";
            } else if (mIdCard.trim().length() != 15 && mIdCard.trim().length() != 18) {
                tips = "gpa_verify_id_tips_id_card_error";
            } else {
                //身份证号格式仅校验15位或18位
                checkResult = true;
            }
        } else {
            checkResult = true;
        }

        if (checkResult) {
            return true;
        } else {
            // The failing key becomes a string id, shown as a toast, and its text goes into the
            // failure report.
            int tipId = RViewHelper.getStringIdByName(tips);
            showShortToast(tipId);
            ReportHelper.reportCommitFail("MobileUpdateCheckOldSubmitFail",
                    reportCode, mActivity.getResources().getString(tipId));
            return false;
        }
    }

    protected void commitSecurityCheckInfo() {

        if (!checkNetworkConnect()) {
            ReportHelper.reportCommitFail("MobileUpdateCheckOldSubmitFail", 1, null);
            return;
        }

        try {
            showLoadingView();
            // Empty strings are sent for the name and ID when the check is off, because those
            // fields were never read and are still null.
            String realName = "";
            String idCard = "";
            if (ifCheckRealName) {
                realName = mRealName.trim();
                idCard = mIdCard.trim();
            }
            MobileUpdateBindHelper.checkOld(mVerifyCode.trim(), realName, idCard,
                    new RequestListener() {
                        @Override
                        public void onSuccess(IResponse iResponse) {
                            // The response data is not used; success only reports and moves on to
                            // dialog 71 to enter the new number.
                            ReportHelper.reportEvent("MobileUpdateCheckOldSubmitSuccess");
                            switchDialog(currentDialog, 71, 0);
                        }

                        @Override
                        public void onFail(int ret, final String msg) {
                            showShortToast(msg);
                            ReportHelper.reportCommitFail("MobileUpdateCheckOldSubmitFail",
                                    0, String.format("ret : %d, message : %s", ret, msg));
                        }

                        @Override
                        public void onFinish() {
                            // The loader is hidden here for both success and failure.
                            hideLoadingView();
                        }
                    });
        } catch (Exception e) {
            // An exception thrown while starting checkOld is handled here with a generic toast,
            // and the exception message is reported.
            PublishLog.printStackTrace(e);
            hideLoadingView();
            showShortToast(RViewHelper.getStringIdByName("gpa_mobile_update_tips_fail"));
            ReportHelper.reportCommitFail("MobileUpdateCheckOldSubmitFail",
                    0, e.getMessage());
        }
    }

    private class DialogListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            // Repeated taps on the same view within the ButtonUtils interval are ignored.
            if (ButtonUtils.isFastDoubleClick(id)) {
                return;
            }

            if (id == mIvClose.getId()) { //退出按钮
                switchDialog(currentDialog, 55, 0);
                return;
            }
            if (id == mIvBack.getId()) { //返回按钮
                switchDialog(currentDialog, 68, 1);
                return;
            }
            if (id == mBtnSendVCode.getId()) { //获取验证码按钮
                // No input is checked before sending, because the code goes to the stored mobile
                // and not to a typed number.
                sendVerifyCode();
            }
            if (id == mBtnNext.getId()) { //下一步按钮
                mVerifyCode = mEtVerifyCode.getText().toString();
                // The name and ID are read only when required, which matches what checkParams
                // validates and commitSecurityCheckInfo sends.
                if (ifCheckRealName) {
                    mRealName = mEtRealName.getText().toString();
                    mIdCard = mEtIdCard.getText().toString();
                }
                if (!checkParams()) {
                    return;
                }
                commitSecurityCheckInfo();
            }
        }
    }
}
