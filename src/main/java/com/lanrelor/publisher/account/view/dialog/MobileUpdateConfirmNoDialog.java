/*
 * Shows the first step of changing the bound mobile number: the current number prefilled in an
 * input, an HTML description, and a Next button kept disabled by a three-second countdown.
 * onCreate inflates the layout, runs initView to bind views and start the timer, then runs
 * initClickListener, so every field a listener touches is already set. Every exit (close icon,
 * back icon, back key, Next) goes through sendMessage, which closes the dialog and then posts a
 * message to the handler given to the constructor.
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

import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.utils.ButtonUtils;

import java.util.Locale;

public class MobileUpdateConfirmNoDialog extends GaiaBaseDialog {
    private Button mBtnNext;

    private EditText mEtOldMobile;

    protected CountDownTimer mCountDownTimer;

    public MobileUpdateConfirmNoDialog(Activity activity, Handler handler, int closeFlag) {
        // 68 is also written into arg1 of every message this dialog posts.
        super(activity, handler, closeFlag, 68);
    }

    private void initClickListener() {
        DialogListener listener = new DialogListener();
        mIvClose.setOnClickListener(listener);
        mIvBack.setOnClickListener(listener);
        mBtnNext.setOnClickListener(listener);

        // 给手机号码注册输入字数监听器
        registerEditTextLengthCheck(mEtOldMobile, 11);
    }

    private class DialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int viewId = v.getId();

            // Taps that ButtonUtils reports as fast repeats are ignored before any message is
            // sent.
            if (ButtonUtils.isFastDoubleClick(viewId)) {
                return;
            }

            if (viewId == mIvClose.getId() || viewId == mIvBack.getId()) {
                // The close icon sends flag 0 and the back icon sends flag 1, both with code 55;
                // the hardware back key also uses flag 1.
                int closeFlag = 1;

                if (viewId == mIvClose.getId())
                    closeFlag = 0;

                sendMessage(55, closeFlag);

            } else if (viewId == mBtnNext.getId()) {
                ReportHelper.reportEvent("MobileUpdateConfirmNoClickNext");
                sendMessage(70, 0);
            }
        }
    }

    private void initView() {
        mIvBack = (ImageView) findViewByName("gpa_mucn_iv_back");
        mIvClose = (ImageView) findViewByName("gpa_mucn_iv_close");

        mEtOldMobile = (EditText) findViewByName("gpa_mucn_et_old_mobile");
        mEtOldMobile.setText(UserAuthHelper.getCurrent().getMobile());

        mBtnNext = (Button) findViewByName("gpa_mucn_btn_next");

        TextView tvDesc1 = (TextView) findViewByName("gpa_mucn_ll_desc1");
        tvDesc1.setText(Html.fromHtml(getContext().getResources()
                .getString(RViewHelper.getStringIdByName("gpa_mobile_update_info_confirm_desc1"))));

        // Must come after mBtnNext is assigned, because the timer's ticks disable and relabel that
        // button.
        startCountDownTimer(3000L);
    }

    /**
     * Closes the dialog with closeFlag before posting, and stamps arg1 with 68, the value this
     * dialog passes to its base constructor.
     */
    private void sendMessage(int MSG, int closeFlag) {
        Message message = new Message();
        message.arg1 = 68;
        message.what = MSG;
        closeDialog(closeFlag);
        mHandler.sendMessage(message);
    }

    private void startCountDownTimer(final long millisInFuture) {
        // Runs on the UI thread because the timer callbacks change the button's state.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An existing timer is cancelled and its onFinish is run by hand, so the button is
                // reset before the new countdown takes over.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer.onFinish();
                }

                mCountDownTimer = new CountDownTimer(millisInFuture,
                        1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Remaining time is shown in whole seconds by integer division. For
                        // example, 2400 ms shows "2s". Anything under 1000 ms divides to 0, so the
                        // button is re-enabled at once instead of showing "0s".
                        if (0 == millisUntilFinished / 1000) {
                            onFinish();
                            return;
                        }

                        mBtnNext.setEnabled(false);
                        mBtnNext.setBackgroundResource(RViewHelper.getDrawableIdByName("gpa_shape_btn_disable_gray"));
                        mBtnNext.setText(String.format(Locale.getDefault(), "%ds", millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        // Restores the normal background and confirm label and re-enables Next; it
                        // can be reached from onTick as well as from the timer's own completion.
                        mBtnNext.setBackgroundResource(RViewHelper.getDrawableIdByName("gpa_shape_common_btn"));
                        mBtnNext.setText(RViewHelper.getStringIdByName("gpa_mobile_update_confirm"));
                        mBtnNext.setEnabled(true);
                    }
                };
                mCountDownTimer.start();
            }
        });
    }

    @Override
    protected void initKeyBackListener() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key-up of Back is consumed, and it exits like the back icon with code
                // 55 and flag 1; the key-down and other keys return false and keep their default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    sendMessage(55, 1);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RViewHelper.getLayoutIdByName("gpa_mobile_update_confirm_no_dialog"));
        initView();
        initClickListener();
    }
}
