/*
 * Runs the security-check step of account deletion. It shows a phone verification-code section
 * only when the current user has a mobile number, always asks for a real name and ID card number,
 * and submits them through DelAccountHelper.delAccount. onCreate inflates the layout, initView
 * binds the views and sets hasMobileCheck, and initClickListener must run after that because it
 * uses those views. One DialogListener routes clicks to sendVerifyCode, to sendMessage for leaving
 * the dialog, or to checkParams and then commitSecurityCheckInfo. The countdown timer on the send
 * button is shared state that is replaced on each start.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelor.publisher.account.core.constant.VerifyType;
import com.lanrelor.publisher.account.core.helper.DelAccountHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.helper.SendMessageHelper;
import com.lanrelor.publisher.account.core.helper.UdeskHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.core.listener.SendMessageListener;
import com.lanrelor.publisher.account.logic.response.DelAccountResponse;
import com.lanrelor.publisher.account.view.webview.WebViewHelper;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Description 注销账号 安全校验弹框
 */
public class DelAccountSecurityCheckDialog extends GaiaBaseDialog {

    /**
     * 安全校验信息，查看详情<br>
     * 脱敏的手机号：%s
     */
    private LinearLayout mllMobileCheck;
    private TextView mTvVCodeTips;
    private EditText mEtVerifyCode;
    private Button mBtnSendVCode;

    /**
     * The only countdown for the send-code button; startCountDownTimer cancels and replaces it, so
     * two timers never write the button text at once.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * 账号信息
     */
    private EditText mEtRealName, mEtIdCard;
    private TextView mTvAppealTips;
    private Button mBtnNext;
    /**
     * 用户输入的信息
     */
    private String mVerifyCode;
    private String mRealName;
    private String mIdCard;

    /**
     * 如果账号没有绑定手机号，则不需要手机校验
     */
    private boolean hasMobileCheck;

    /**
     * The last argument, 64, is the same value sendMessage puts in arg1 of every message this
     * dialog posts.
     */
    public DelAccountSecurityCheckDialog(Activity mActivity, Handler handler, int type) {
        super(mActivity, handler, type, 64);
    }


    /**
     * Must run after initView, because the views it registers are assigned there; one listener
     * instance serves close, back, next and send-code.
     */
    private void initClickListener() {
        DialogListener listener = new DialogListener();
        mIvClose.setOnClickListener(listener);
        mIvBack.setOnClickListener(listener);
        mBtnNext.setOnClickListener(listener);
        mBtnSendVCode.setOnClickListener(listener);
    }

    private void initView() {
        mIvBack = findViewByName("gpa_dav_iv_back");
        mIvClose = findViewByName("gpa_dav_iv_close");
        mllMobileCheck = findViewByName("gpa_dav_ll_mobile_check");
        mEtVerifyCode = findViewByName("gpa_dav_et_verify_code");
        mBtnSendVCode = findViewByName("gpa_dav_btn_send_verify_code");

        // The current user's mobile number decides whether the code section is shown and whether
        // checkParams and the click handler require a code at all.
        UserAuthInfo uai = UserAuthHelper.getCurrent();
        if (CommonUtil.isNotBlank(uai.getMobile())) {
            // 有手机号
            hasMobileCheck = true;
            mllMobileCheck.setVisibility(View.VISIBLE);
            mTvVCodeTips = findViewByName("gpa_dav_tv_tips_vcode");
            String format = getContext().getResources().getString(RViewHelper.getStringIdByName("gpa_del_account_security_check_vcode_tips"));
            // The tip is a format string from resources, filled with the masked mobile and parsed
            // as HTML, so markup in the resource is rendered.
            mTvVCodeTips.setText(Html.fromHtml(String.format(format, uai.getBlurryMobile())));
        } else {
            // 无手机号
            mllMobileCheck.setVisibility(View.GONE);
        }

        mEtRealName = findViewByName("gpa_dav_et_real_name");
        mEtIdCard = findViewByName("gpa_dav_et_id_card");
        mTvAppealTips = findViewByName("gpa_dav_tv_tips_appeal");
        // APPEAL_TIPS holds an anchor whose href is filled with the URL from UdeskHelper before
        // WebViewHelper renders it into the text view.
        String tips = String.format(APPEAL_TIPS, UdeskHelper.generateGaiaUdeskUrl());
        WebViewHelper.setTextWebView(mActivity, mTvAppealTips, tips,
                "gpa_blue_36");
        mBtnNext = findViewByName("gpa_dav_btn_next");
    }

    /**
     * Builds a message for the host handler with the caller's what and arg2 and a fixed arg1 of
     * 64; the dialog is closed with exitAction before the message is posted.
     */
    private void sendMessage(int what, int arg2, int exitAction) {
        Message msg = new Message();
        msg.arg1 = 64;
        msg.arg2 = arg2;
        msg.what = what;
        closeDialog(exitAction);
        mHandler.sendMessage(msg);
    }

    /**
     * 发送短信验证码，冷却时间未结束时只启动倒计时
     */
    private void sendVerifyCode() {
        if (!checkNetworkConnect()) {
            return;
        }

        UserAuthInfo uai = UserAuthHelper.getCurrent();

        // If a code for this mobile and verify type was sent recently, this returns the remaining
        // seconds; for example 42 restarts the button countdown at 42000 ms and no new SMS is
        // requested.
        int leftTime = SendMessageHelper.getCountdown(uai.getMobile(),
                VerifyType.DEL_ACCOUNT_MOBILE_CHECK.getType());
        if (leftTime > 0) {
            // 倒计时
            startCountDownTimer(leftTime * 1000);
            return;
        }

        showLoadingView();
        SendMessageHelper.sendMessage(VerifyType.DEL_ACCOUNT_MOBILE_CHECK.getType(),
                uai.getMobile(), null, new SendMessageListener() {

                    @Override
                    public void onFail(String msg) {
                        hideLoadingView();
                        showShortToast(msg);
                    }

                    @Override
                    public void onSuccess() {
                        hideLoadingView();
                        // The success path always starts a full 60-second countdown, while onFail
                        // only hides loading and shows the message without touching the button.
                        showShortToast(RViewHelper.getStringIdByName("gpa_verify_code_tips_send_success"));
                        startCountDownTimer(60000);
                    }
                });
    }

    private void startCountDownTimer(final long milliseconds) {
        // Runs on the UI thread so the timer and button updates happen there whichever thread
        // calls this method.
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Cancelling alone would leave the button disabled with a stale label, so onFinish
                // is called by hand to reset it before the new timer starts.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer.onFinish();
                }
                // Ticks every second and the button shows the remaining whole seconds; for example
                // 59999 ms left displays 59s.
                mCountDownTimer = new CountDownTimer(milliseconds, 1000) {

                    @Override
                    public void onFinish() {
                        mBtnSendVCode.setText("获取验证码");
                        mBtnSendVCode.setEnabled(true);
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        long seconds = millisUntilFinished / 1000;
                        // Integer division turns the last sub-second tick into 0, so that tick is
                        // treated as finishing instead of showing 0s.
                        if (0 == seconds) {
                            onFinish();
                            return;
                        }
                        mBtnSendVCode.setEnabled(false);
                        mBtnSendVCode.setText(String.format(Locale.getDefault(),
                                "%ds", seconds));
                    }
                };
                mCountDownTimer.start();
            }
        });
    }

    /**
     * 检查输入参数
     */
    protected boolean checkParams() {
        // Checks run in a fixed order and only the first failure is reported: code (only when a
        // mobile is bound), name present, name shape, ID present, ID length.
        boolean isOk = false;
        int errorTipsId = -1;
        // The name must be two or more characters, each from the CJK ideograph ranges or one of
        // the two dot characters; a two-ideograph name passes, while any Latin letter or digit
        // fails.
        String pattern = "^[\\u4e00-\\u9fff\\u3400-\\u4DBF\\uF900-\\uFAD9\\·\\•]{2,}$";
        Pattern compile = Pattern.compile(pattern);

        // Report code 7 covers every name and ID failure; only a missing verification code uses 4.
        int reportCode = 7;
        if (hasMobileCheck && CommonUtil.isBlank(mVerifyCode)) {
            reportCode = 4;
            errorTipsId = RViewHelper.getStringIdByName("gpa_find_pwd_commit_hint_input_verify_code");
        } else if (CommonUtil.isEmpty(mRealName)) {
            errorTipsId = RViewHelper.getStringIdByName("gpa_verify_id_tips_input_realname");
        } else if ((mRealName.trim().length() < 2) || (mRealName.trim().length() > 16) || !compile.matcher(mRealName).matches()) {
            errorTipsId = RViewHelper.getStringIdByName("gpa_verify_id_tips_realname_error");
        } else if (CommonUtil.isEmpty(mIdCard)) {
            errorTipsId = RViewHelper.getStringIdByName("gpa_verify_id_tips_input_id_card");
        } else if ((mIdCard.trim().length() != 15) && (mIdCard.trim().length() != 18)) {
            errorTipsId = RViewHelper.getStringIdByName("gpa_verify_id_tips_id_card_error");
        } else {
            isOk = true;
        }

        if (isOk) {
            return true;
        } else {
            // Each failure shows a toast and sends a report whose message is the same resource
            // string.
            showShortToast(errorTipsId);
            ReportHelper.reportCommitFail("DelAccountSecurityCheckSubmitFail",
                    reportCode, mActivity.getResources().getString(errorTipsId));
            return false;
        }
    }

    /**
     * 提交注销账号安全校验信息
     */
    protected void commitSecurityCheckInfo() {
        // A missing network is reported with code 1, while server and exception failures below use
        // 0.
        if (!checkNetworkConnect()) {
            ReportHelper.reportCommitFail("DelAccountSecurityCheckSubmitFail", 1, null);
            return;
        }

        try {
            showLoadingView();
            // mVerifyCode is null when no mobile is bound, so an empty string is sent instead;
            // checkParams has already rejected an empty name or ID before this call.
            DelAccountHelper.delAccount(mVerifyCode == null ? "" : mVerifyCode.trim(), mRealName.trim(), mIdCard.trim(), new RequestListener() {
                @Override
                public void onFail(int errorCode, String errorMsg) {
                    showShortToast(errorMsg);
                    ReportHelper.reportCommitFail("DelAccountSecurityCheckSubmitFail",
                            0, String.format("ret : %d, message : %s",
                                    errorCode, errorMsg));
                }

                // The loading view is hidden only here in the listener, not in onFail or
                // onSuccess.
                @Override
                public void onFinish() {
                    hideLoadingView();
                }

                @Override
                public void onSuccess(IResponse response) {
                    DelAccountResponse dar = (DelAccountResponse) response;
                    // The operate date from the response is stored in DelAccountHelper before the
                    // inherited delAccountSuccess continues the flow.
                    DelAccountHelper.setOperateDate(dar.getOperateDate());
                    ReportHelper.reportEvent("DelAccountSecurityCheckSubmitSuccess");
                    delAccountSuccess();
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while starting the request and hides the loading view
            // directly, reporting the exception message with code 0.
            PublishLog.printStackTrace(e);
            hideLoadingView();
            showShortToast(RViewHelper.getStringIdByName("gpa_del_account_tips_fail"));
            ReportHelper.reportCommitFail("DelAccountSecurityCheckSubmitFail", 0, e.getMessage());
        }
    }


    @Override
    protected void initKeyBackListener() {
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is handled on key-up only and is consumed, with the same result as the back
                // icon: what 56 with exit action 1.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    sendMessage(56, 0, 1);
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RViewHelper.getLayoutIdByName("gpa_del_account_security_check_dialog"));
        initView();
        initClickListener();
    }

    private static final String APPEAL_TIPS = "如无法验证,您可以申请 <a href='%s'>客服申诉</a>";


    private class DialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (ButtonUtils.isFastDoubleClick(id)) {
                return;
            }

            // Closing depends on the value DelAccountHelper.getFromDialog returns. For 24 or 55
            // that value is sent back to the handler; otherwise the dialog closes and the host
            // activity finishes.
            if (id == mIvClose.getId()) {
                int fromDialog = DelAccountHelper.getFromDialog();
                if ((24 == fromDialog)
                        || (55 == fromDialog)) {
                    sendMessage(fromDialog, 0, 0);
                } else {
                    closeDialog(0);
                    mActivity.finish();
                }
            } else if (id == mIvBack.getId()) {
                sendMessage(56, 0, 1);
            } else if (hasMobileCheck && (id == mBtnSendVCode.getId())) {
                sendVerifyCode();
            }

            // Next is tested in a separate if, outside the else chain above; input is read into
            // the fields only here, so checkParams and the commit see the same values.
            if (id == mBtnNext.getId()) {
                if (hasMobileCheck) {
                    mVerifyCode = mEtVerifyCode.getText().toString();
                }
                mRealName = mEtRealName.getText().toString();
                mIdCard = mEtIdCard.getText().toString();
                if (!checkParams()) {
                    return;
                }

                commitSecurityCheckInfo();
            }
        }
    }
}
