/*
 * Shows the account-deletion notice as a dialog: a WebView loads the notice page, a checkbox
 * records agreement, and the next button stays disabled during a 5-second countdown. The
 * constructor picks the page address, and onCreate sets the layout. initView then finds views and
 * starts both the page load and the timer, and initClickListener attaches one listener. Next
 * proceeds only when the checkbox is ticked. Close, the back icon and the back key either send the
 * source dialog's code through the Handler or close the dialog and finish the Activity.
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
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanrelor.publisher.account.core.helper.DelAccountHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;

import java.util.Locale;

/**
 * 类/接口 注销账号提示信息界面
 *
 */

public class DelAccountNoticeDialog extends GaiaBaseDialog {
    private CheckBox mCheckNoticeSaw ;
    private TextView mTvNoticeSawTips ;
    private Button mBtnNext;
    private WebView mWViewInfo;

    /**
     * Holds the running timer so a later start can cancel it.
     */
    protected CountDownTimer mCountDownTimer;
    /**
     * Default notice page, replaced in the constructor when the app package config gives a
     * non-blank address.
     */
    private String mDelAccountNoticeUrl = "https://privacy.publisher.example/zhzx.html";

    public DelAccountNoticeDialog(Activity activity, Handler handler, int mode) {
        super(activity, handler, mode, 56);
        // A blank configured address keeps the default.
        if (CommonUtil.isNotBlank(AppInfoHelper.getAppPckConfig().getAccountDeleteUrl())){
            mDelAccountNoticeUrl  = AppInfoHelper.getAppPckConfig().getAccountDeleteUrl();
        }
    }
    /**
     * Returns true when the box is ticked. Otherwise it shows a toast asking the user to agree,
     * reports the click with 0 and returns false, so callers only need to check the result.
     */
    private boolean checkIfAgreeNotice(){
        if(mCheckNoticeSaw.isChecked()){
            return true;
        }
        showShortToast("请先同意账号注销协议！");
        ReportHelper.reportAgreementNext("DelAccountNoticeClickNext",0);
        return false;
    }
    // 初始化按钮点击事件
    private void initClickListener() {
        DialogListener dialogListener = new DialogListener();
        mIvClose.setOnClickListener(dialogListener);
        mIvBack.setOnClickListener(dialogListener);
        mBtnNext.setOnClickListener(dialogListener);
        // The checkbox also gets the listener, but no branch matches its id, so its clicks only
        // pass through the double-click guard.
        mCheckNoticeSaw.setOnClickListener(dialogListener);
    }

    // 初始化页面
    private void initView() {
        mIvBack = this.findViewByName("gpa_dan_iv_back");
        mIvClose = this.findViewByName("gpa_dan_iv_close");
        mCheckNoticeSaw = findViewByName("gpa_dan_notice_check");
        mTvNoticeSawTips = findViewByName("gpa_dan_notice_check_tips");
        String agreeTips = getContext().getResources().getString(RViewHelper.getStringIdByName("gpa_del_account_notice_agree_tips"));
        mTvNoticeSawTips.setText(Html.fromHtml(agreeTips));
        mBtnNext = findViewByName("gpa_dan_btn_next");
        mWViewInfo = findViewByName("gpa_web_view_dan_info");
        // Every link the page navigates to is loaded in this same WebView; returning true tells
        // WebView the URL was handled here.
        mWViewInfo.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        mWViewInfo.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        if(!CommonUtil.isBlank(mDelAccountNoticeUrl)){
            mWViewInfo.loadUrl(mDelAccountNoticeUrl);
        }
        // Counts down 5000 ms in 1000 ms steps while the page loads.
        startCountDownTimer(5*1000);
    }

    // 发送消息到父界面
    private void sendMessage(int what, int msg2, int closeType) {
        Message message = new Message();
        // arg1 is always 56, the same value this dialog passes to the base constructor;
        // closeDialog runs before the message is posted.
        message.arg1 = 56;
        message.arg2 = msg2;
        message.what = what;
        closeDialog(closeType);
        mHandler.sendMessage(message);
    }


    private void startCountDownTimer(final long millisUntilFinished) {
        // Runs on the UI thread because the timer changes the button, and CountDownTimer delivers
        // its callbacks on the thread that created it.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A previous timer is cancelled and its onFinish is run by hand, which re-enables
                // the button before the new countdown disables it again.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer.onFinish();
                }
                mCountDownTimer = new CountDownTimer(millisUntilFinished, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Remaining time is truncated to whole seconds: 3400 ms shows "3s", and
                        // any tick under 1000 ms counts as done and runs onFinish early, so the
                        // label never shows "0s".
                        if (0 == millisUntilFinished / 1000) {
                            onFinish();
                        } else {
                            mBtnNext.setEnabled(false);
                            mBtnNext.setBackgroundResource(RViewHelper.getDrawableIdByName("gpa_shape_btn_disable_gray"));
                            mBtnNext.setText(String.format(Locale.getDefault(), "%ds", millisUntilFinished / 1000));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // May run twice, once from a sub-second tick and again when the timer
                        // ends; both runs set the same enabled state.
                        mBtnNext.setBackgroundResource(RViewHelper.getDrawableIdByName("gpa_shape_common_btn"));
                        mBtnNext.setText(RViewHelper.getStringIdByName("gpa_btn_text_next"));
                        mBtnNext.setEnabled(true);
                    }
                };
                mCountDownTimer.start();
            }
        });
    }


    // 初始化返回按键点击事件
    @Override
    protected void initKeyBackListener() {
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only ACTION_UP is handled, and both branches return true to consume the key.
                // Close type 1 matches the back icon.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // 来源界面为24或55时通知来源界面，否则关闭并结束Activity
                    int fromDialog = DelAccountHelper.getFromDialog();
                    if (24 == fromDialog
                            || 55 == fromDialog) {
                        sendMessage(fromDialog, 0, 1);
                        return true;
                    }  else {
                        closeDialog(1);
                        mActivity.finish();
                        return true;

                    }
                }
                return false;
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RViewHelper.getLayoutIdByName("gpa_del_account_notice_dialog"));
        // 初始化页面
        initView();
        // 初始化点击事件
        initClickListener();
    }

    // 点击事件
    private class DialogListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            // Repeated clicks on the same view that come too close together are ignored.
            if (ButtonUtils.isFastDoubleClick(viewId)) {
                return;
            }

            // 关闭界面
            if (viewId == mIvClose.getId()) {
                // Close and the back icon follow the same source check and differ only in close
                // type: 0 here, 1 on back.
                int fromDialog = DelAccountHelper.getFromDialog();
                if(24 == fromDialog
                        || 55 == fromDialog){
                    sendMessage(fromDialog,0,0);
                } else {
                    closeDialog(0);
                    mActivity.finish();
                }
            }
            else if (viewId == mIvBack.getId()) {
                int fromDialog = DelAccountHelper.getFromDialog();
                if(24 == fromDialog
                        || 55 == fromDialog){
                    sendMessage(fromDialog,0,1);
                } else {
                    closeDialog(1);
                    mActivity.finish();
                }
            }
            // 下一步
            else if (viewId == mBtnNext.getId()) {
                // On refusal the check has already shown the toast, so nothing more happens. On
                // success the same report is sent and the dialog moves on with arg2 2, while the
                // other exits send 0.
                if(checkIfAgreeNotice()){
                    ReportHelper.reportAgreementNext("DelAccountNoticeClickNext",0);
                    sendMessage(64, 2, 0);
                }

            }

        }
    }
}
