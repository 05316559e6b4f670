/*
 * Shows a phone-binding prompt that can prefill a number, checks the typed number, requests a
 * verification code, and hands control back to the owning Activity through a Handler message.
 * onCreate sets the layout before initView and initClickListener because both look up views by
 * name. The Next button runs checkMobile and then sendVerifyCode. Close, skip and Back branch on
 * mBehaveType and mDialogRate: they either post message 9, 16 or 24, or finish the Activity; a
 * sent code leads to message 18. Each posted message carries arg1 17 and arg2 mDialogRate, and the
 * dialog is closed before the message is sent.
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
import android.widget.TextView;

import com.lanrelor.publisher.account.AccountManager;
import com.lanrelor.publisher.account.core.constant.VerifyType;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.helper.SendMessageHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.core.listener.SendMessageListener;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.PublishBindMobileListener;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;

import java.util.regex.Pattern;

/**
 * 绑定手机号 弹框
 */
public class BindMobileDialog extends GaiaBaseDialog {

    protected Button mBtnNext;
    protected EditText mEtMobile;
    protected TextView mTvSkip;

    /**
     * Value 1 shows the skip link. Value 2, when mBehaveType is 2, makes close, skip and Back
     * clear the current auth user and post 9. It is also copied into each message's arg2.
     */
    protected int mDialogRate;
    /**
     * Starts as the number passed in and is overwritten with the field's text on each checkMobile
     * call. It is the number used for code requests and for the what-18 bundle.
     */
    protected String mBindMobile;
    /**
     * Selects the exit routing for close, skip and Back: 2, 0, 4, or any other value.
     */
    protected int mBehaveType;

    public BindMobileDialog(Activity context, Handler handler, int behaveType, int dialogRate, String bindMobile, int dialogType) {
        super(context, handler, behaveType, 17);
        this.mBindMobile = bindMobile;
        this.mDialogRate = dialogRate;
        // mBehaveType is taken from dialogType; behaveType goes only to the super constructor.
        this.mBehaveType = dialogType;
    }


    /**
     * 必须在setContentView()后调用
     */
    private void initView() {
        mIvClose = findViewByName("gpa_bm_iv_close");
        mEtMobile = findViewByName("gpa_bm_et_mobile");
        mBtnNext = findViewByName("gpa_bm_btn_next");
        mTvSkip = findViewByName("gpa_bm_tv_skip");

        // 设置输入框手机号默认值
        if (CommonUtil.isMobile(mBindMobile)) {
            mEtMobile.setText(mBindMobile);
        }
        // 设置 跳过按钮
        if (mDialogRate == 1) {
            mTvSkip.setVisibility(View.VISIBLE);
        } else {
            mTvSkip.setVisibility(View.GONE);
        }
    }

    /**
     * 手机号校验
     */
    protected boolean checkMobile() {
        // Later steps use what the user typed, not the constructor value.
        mBindMobile = mEtMobile.getText().toString();
        if (CommonUtil.isBlank(mBindMobile)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_mobile_tips_input_mobile"));
            return false;
        }

        // 正则验证：手机号
        Pattern p = Pattern.compile("^1[0-9]{10}$");
        // 去除空格
        String mobile = mBindMobile.trim();
        // Both checks must pass: trimmed length 11, and a match for 1 followed by ten digits. For
        // example, "13800138000" passes, while "23800138000" fails the pattern and shows the same
        // error toast.
        if (!(mobile.length() == 11) || !p.matcher(mBindMobile).matches()) {
            showShortToast(RViewHelper.getStringIdByName("gpa_mobile_tips_mobile_error"));
            return false;
        }
        return true;
    }

    /**
     * 必须在setContentView()后调用
     */
    protected void initClickListener() {
        DialogListener listener = new DialogListener();
        mIvClose.setOnClickListener(listener);
        mBtnNext.setOnClickListener(listener);
        mTvSkip.setOnClickListener(listener);
        // Caps the field at 11 characters, the length checkMobile requires.
        registerEditTextLengthCheck(mEtMobile, 11);
    }

    @Override
    protected void initKeyBackListener() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only Back's key-up is acted on. Returning true consumes it, so the dialog's
                // default Back cancel does not run; every other event returns false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // Same routing as the close and skip buttons, with no exit type passed.
                    if (mBehaveType == 2) {
                        if (mDialogRate == 2) {
                            // Clears the current auth user before posting 9, only for mBehaveType
                            // 2 with mDialogRate 2.
                            UserAuthHelper.removeCurrent();
                            sendMessage(9);
                        } else {
                            sendMessage(16);
                        }
                    } else if (mBehaveType == 0) {
                        // mBehaveType 0 posts no message. It passes the skip-button text to the
                        // bind listener from AccountManager as the failure message, then closes
                        // the dialog and finishes the Activity.
                        String failMsg = getContext().getResources().getString(RViewHelper.getStringIdByName("gpa_bind_mobile_btn_text_skip"));
                        // 返回登录失败 - 绑定手机号，失败回调
                        PublishBindMobileListener bindMobileListener = AccountManager.getInstance().getBindMobileListener();
                        if (bindMobileListener != null) {
                            bindMobileListener.onFailed(failMsg);
                        }
                        closeDialog(0);
                        mActivity.finish();
                    } else if (mBehaveType == 4) {
                        sendMessage(24);
                    } else {
                        closeDialog(0);
                        mActivity.finish();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RViewHelper.getLayoutIdByName("gpa_bind_mobile_dialog"));
        initView();
        initClickListener();
    }


    /**
     * 向Activity 发送跳转页面的消息
     */
    protected void sendMessage(int what) {
        sendMessage(what, 0);
    }

    /**
     * 向Activity 发送跳转页面的消息
     */
    protected void sendMessage(int what, int exitType) {
        Message msg = new Message();
        msg.arg1 = 17;
        msg.arg2 = mDialogRate;
        msg.what = what;
        // Only what 18 carries data: behaveType, the BIND_MOBILE verify type and the number, for
        // the code-entry step.
        if (what == 18) {
            Bundle bundle = new Bundle();
            bundle.putInt("behaveType", mBehaveType);
            bundle.putInt("verifyType", VerifyType.BIND_MOBILE.getType());
            bundle.putString("mobile", mBindMobile);
            msg.setData(bundle);
        }
        // 关闭当前弹窗后通知Activity
        closeDialog(0);
        mHandler.sendMessage(msg);
    }

    /**
     * 获取验证码
     */
    protected void sendVerifyCode() {
        // When offline, reports a fail event with 1 as the third argument and returns without
        // requesting a code.
        if (!checkNetworkConnect()){
            ReportHelper.reportGetVcodeFail("BindMobileGetVcodeFail", 1
                    , 1, null);
            return;
        }

        // A positive countdown for this number and the BIND_MOBILE type skips the request and the
        // loading view, and posts 18 at once.
        long countdown = SendMessageHelper.getCountdown(mBindMobile, VerifyType.BIND_MOBILE.getType());
        if (countdown > 0) {
            // 有计时器直接跳页
            sendMessage(18);
        } else {
            showLoadingView();
            // Sends the trimmed number. Both callbacks hide the loading view, but only onSuccess
            // posts 18; a failure leaves the dialog open with the error shown as a toast.
            SendMessageHelper.sendMessage(VerifyType.BIND_MOBILE.getType(), mBindMobile.trim(), null, new SendMessageListener() {
                @Override
                public void onFail(String error) {
                    ReportHelper.reportGetVcodeFail("BindMobileGetVcodeFail", 1
                            , 0, error);
                    BindMobileDialog.this.hideLoadingView();
                    BindMobileDialog.this.showShortToast(error);
                }

                @Override
                public void onSuccess() {
                    ReportHelper.reportGetVcodeSuccess("BindMobileGetVcodeSuccess", 1);
                    BindMobileDialog.this.hideLoadingView();
                    BindMobileDialog.this.showShortToast(RViewHelper.getStringIdByName("gpa_verify_code_tips_send_success"));
                    BindMobileDialog.this.sendMessage(18);
                }
            });
        }
    }


    private class DialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // A fast repeat click on the same id returns before any branch runs.
            if (ButtonUtils.isFastDoubleClick(id)) {
                return;
            }

            if (id == mBtnNext.getId()) {
                // 下一步按钮处理
                if (!checkMobile()) {
                    // A validation failure reports 2 as the third argument, where the offline path
                    // uses 1 and a failed request uses 0.
                    ReportHelper.reportGetVcodeFail("BindMobileGetVcodeFail", 1
                            , 2, null);
                    return;
                }
                sendVerifyCode();
            } else if (id == mIvClose.getId() || id == mTvSkip.getId()) {
                // 关闭或跳过
                int exitType = id == mIvClose.getId() ? 0 : 2;
                if (mBehaveType == 2) {
                    if (mDialogRate == 2) {
                        UserAuthHelper.removeCurrent();
                        sendMessage(9, exitType);
                    } else {
                        sendMessage(16, exitType);
                    }
                } else if (mBehaveType == 0) {
                    String failMsg = getContext().getResources().getString(RViewHelper.getStringIdByName("gpa_bind_mobile_btn_text_skip"));
                    // 返回登录失败 - 绑定手机号，失败回调
                    PublishBindMobileListener bindMobileListener = AccountManager.getInstance().getBindMobileListener();
                    if (bindMobileListener != null) {
                        bindMobileListener.onFailed(failMsg);
                    }
                    closeDialog(0);
                    mActivity.finish();
                } else if (mBehaveType == 4) {
                    sendMessage(24, exitType);
                } else {
                    closeDialog(0);
                    mActivity.finish();
                }
            }
        }
    }
}
