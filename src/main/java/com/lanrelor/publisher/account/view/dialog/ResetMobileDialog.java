/*
 * Runs the first step of changing the bound mobile number: the user proves ownership of the
 * current number with an SMS code before the dialog hands off to the next one. A send-code tap
 * asks the server to text the current number, and a shared CountDownTimer locks that control while
 * a resend is not allowed, resuming any countdown SendMessageHelper still holds when the dialog is
 * recreated. The next button submits the code; on success the returned verify key goes out through
 * the handler and the dialog closes. The close icon and the back key take the same closing path
 * through sendMessage.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.publisher.account.core.constant.VerifyType;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.helper.SendMessageHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.core.listener.SendMessageListener;
import com.lanrelor.publisher.account.logic.LogicHelper;
import com.lanrelor.publisher.account.logic.func.GetVerifyKeyMsg;
import com.lanrelor.publisher.account.logic.response.GetVerifyKeyResponse;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.logic.RequestMsg;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Locale;

/**
 * 修改绑定手机号的认证对话框
 */
public class ResetMobileDialog extends GaiaBaseDialog {
    //控件声明
    private TextView mTvSendVCode;
    private EditText mEtVCode;
    private Button mBtnNext;
    private CountDownTimer mCountDownTimer;


    /**
     * Closes the dialog and reports the outcome through the handler. arg1 is 29, the same value
     * given as the last constructor argument, and a non-blank key rides in a Bundle under
     * "verifyKey". The timer is cancelled first so no tick touches views after the dialog closes.
     */
    protected void sendMessage(int sendWhat, String verifyKey) {
        Message message = new Message();
        message.arg1 = 29;
        message.what = sendWhat;
        if (!CommonUtil.isBlank(verifyKey)) {
            Bundle bundle = new Bundle();
            bundle.putString("verifyKey", verifyKey);
            message.setData(bundle);
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        closeDialog(0);
        mHandler.sendMessage(message);
    }

    /**
     * Binds the views by resource name; all four must be set before initClickListener runs. With
     * no current user it returns early and the tips label keeps its layout text.
     */
    private void initView() {
        mIvClose = (ImageView) findViewByName("gpa_rm_iv_close");
        mTvSendVCode = (TextView) findViewByName("gpa_rm_tv_resend_verify_code");
        mEtVCode = (EditText) findViewByName("gpa_rm_et_verify_code");
        mBtnNext = (Button) findViewByName("gpa_rm_btn_next");

        UserAuthInfo current = UserAuthHelper.getCurrent();
        if (current == null) {
            PublishLog.error("Reset mobile fail, current authInfo is null!");
            return;
        }
        TextView tvAccountTips = (TextView) findViewByName("gpa_rm_tv_account_tips");
        // The tips string is a format whose argument is the current mobile as returned by
        // CommonUtil.getShowMobile, and the result is parsed as HTML.
        tvAccountTips.setText(Html.fromHtml(String.format(
                getContext().getResources().getString(RViewHelper.getStringIdByName("gpa_reset_mobile_tips")),
                CommonUtil.getShowMobile(current.getMobile()))));
    }

    /**
     * 发送验证码，由服务器给绑定手机发送短信
     */
    private void sendVerifyCode() {
        // Without a network only a failure is reported; its third argument is 1 with a null
        // message, where the server-failure report in onFail uses 0 and the server message.
        if (!checkNetworkConnect()) {
            ReportHelper.reportGetVcodeFail("UpdateMobileGetOldVcodeFail", 0, 1, null);
            return;
        }
        String mobile = UserAuthHelper.getCurrent().getMobile();
        // getCountdown is in seconds, so 45 remaining gives a 45000 ms timer and no new request is
        // sent.
        int countdown = SendMessageHelper.getCountdown(mobile, VerifyType.REMOVE_BIND_MOBILE.getType());
        if (countdown > 0) {
            //直接执行倒计时并返回
            startCountDownTimer(countdown * 1000);
            return;
        }
        showLoadingView();

        SendMessageListener listener = new SendMessageListener() {
            @Override
            public void onSuccess() {
                hideLoadingView();
                ReportHelper.reportEvent("UpdateMobileGetOldVcodeSuccess");
                showShortToast(RViewHelper.getStringIdByName("gpa_verify_code_tips_send_success"));
                // After a successful send the lock is always a fresh 60 seconds, whatever the
                // server state.
                startCountDownTimer(60 * 1000);
            }

            @Override
            public void onFail(String msg) {
                hideLoadingView();
                ReportHelper.reportGetVcodeFail("UpdateMobileGetOldVcodeFail", 0, 0, msg);
                showShortToast(msg);
            }
        };
        SendMessageHelper.sendMessage(VerifyType.REMOVE_BIND_MOBILE.getType(), mobile, null, listener);
    }

    /**
     * Posts to the UI thread so the timer and view changes are made there whichever thread calls
     * it. A running timer is cancelled and its onFinish called so the label is reset before the
     * new countdown replaces it.
     */
    private void startCountDownTimer(final long millis) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer.onFinish();
                }
                mCountDownTimer = new CountDownTimer(millis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Whole seconds are taken by integer division, so a tick with 999 ms left
                        // reads 0 and restores the control at once instead of showing "0s".
                        if (0 == millisUntilFinished / 1000) {
                            onFinish();
                        } else {
                            mTvSendVCode.setEnabled(false);
                            mTvSendVCode.setText(String.format(Locale.getDefault(), "%ds", millisUntilFinished / 1000));
                            mTvSendVCode.setTextColor(findColorByColorName("gpa_gray_8a"));
                        }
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
     * 验证原手机的验证码，并通过验证则打开修改绑定手机号的dialog
     */
    private void openUpdateMobileDialog() {
        // Checks the network and a non-blank code before any request; either failure is reported
        // and nothing is sent.
        if (!checkNetworkConnect()) {
            ReportHelper.reportCommitFail("UpdateMobileNextFail", 1, null);
            return;
        }
        String verifyCode = mEtVCode.getText().toString();
        if (CommonUtil.isBlank(verifyCode)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_verify_code_title"));
            ReportHelper.reportCommitFail("UpdateMobileNextFail", 4,
                    "验证码不能为空");
            return;
        }
        showLoadingView();
        RequestMsg requestMsg = new RequestMsg();
        // The request carries the app id, the remove-bind type and the typed code; the server
        // answers with a verify key for the next step.
        GetVerifyKeyMsg msgBody = new GetVerifyKeyMsg(
                AppInfoHelper.getApcId(),
                VerifyType.REMOVE_BIND_MOBILE.getType(),
                verifyCode);
        requestMsg.setFuncMsg(msgBody);
        LogicHelper.handle(requestMsg, new RequestListener() {
            @Override
            public void onSuccess(IResponse response) {
                ReportHelper.reportEvent("UpdateMobileNextSuccess");
                // 重置倒计时
                SendMessageHelper.resetCountdown(UserAuthHelper.getCurrent().getMobile(),
                        VerifyType.REMOVE_BIND_MOBILE.getType());
                hideLoadingView();
                GetVerifyKeyResponse verifyKeyResponse = (GetVerifyKeyResponse) response;
                // 需要传递key到UpdateMobileDialog
                sendMessage(30, verifyKeyResponse.getVerifyKey());
            }

            @Override
            public void onFail(int status, String msg) {
                hideLoadingView();
                showShortToast(msg);
                // The failure detail is the status directly followed by the message, so status
                // 1002 with "expired" is reported as "1002expired".
                ReportHelper.reportCommitFail("UpdateMobileNextFail", 4, String.format("%d%s", status, msg));
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public ResetMobileDialog(Activity activity, Handler handler) {
        super(activity, handler, 24, 29);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(RViewHelper.getLayoutIdByName("gpa_reset_mobile_dialog"));
        initView();
        initClickListener();
        UserAuthInfo current = UserAuthHelper.getCurrent();
        if (current == null) {
            return;
        }
        int countdown = SendMessageHelper.getCountdown(current.getMobile(),
                VerifyType.REMOVE_BIND_MOBILE.getType());
        if (countdown <= 0) {
            return;
        }
        startCountDownTimer(countdown * 1000);
    }

    private class DialogListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Repeated taps on the same control within ButtonUtils' interval are dropped.
            if (ButtonUtils.isFastDoubleClick(id)) {
                return;
            }
            if (id == mIvClose.getId()) {
                sendMessage(24, null);
            } else if (id == mTvSendVCode.getId()) {
                sendVerifyCode();
            } else if (id == mBtnNext.getId()) {
                openUpdateMobileDialog();
            }
        }
    }

    protected void initClickListener() {
        DialogListener dl = new DialogListener();
        mIvClose.setOnClickListener(dl);
        mTvSendVCode.setOnClickListener(dl);
        mBtnNext.setOnClickListener(dl);
    }

    @Override
    protected void initKeyBackListener() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key release acts, so one press sends one close message; returning true
                // consumes it.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    //返回键与关闭按钮逻辑相同
                    sendMessage(24, null);
                    return true;
                }
                return false;
            }
        });
    }

}
