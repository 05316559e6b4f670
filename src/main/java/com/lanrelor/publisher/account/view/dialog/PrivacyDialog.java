/*
 * Shows the privacy agreement dialog for the login flow built on GaiaBaseDialog. It stores the
 * user's answer through PrivacyHelper before acting on it. What follows depends on the origin
 * passed as fromDialog and on whether PrivacyHelper reports a started privacy check with a
 * listener. On agreement, a running check closes the dialog, finishes the Activity and reports
 * true to the listener; otherwise the current user is removed and message 9 goes to the inherited
 * handler. On refusal, the QUICK_AUTH origin cancels the login, while origin 0 closes the dialog,
 * finishes the Activity and reports false to a running check.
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
import android.widget.TextView;

import com.lanrelor.publisher.account.core.constant.DialogType;
import com.lanrelor.publisher.account.core.helper.OrionEventHelper;
import com.lanrelor.publisher.account.core.helper.PrivacyHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.view.webview.WebViewHelper;
import com.lanrelor.publisher.core.bean.AppPckConfig;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;

/**
 * 用户隐私协议对话框
 */
public class PrivacyDialog extends GaiaBaseDialog {
    /**
     * Unlike the confirm dialog's text, this takes five %s values with no carrier slot: agreement
     * URL, policy URL, child-protection fragment, sharing-list URL and personal-info URL.
     */
    private static final String PRIVACY_DESC_1 = "请您开始游戏前务必阅读并充分理解&nbsp;<a href='%s'>《用户协议》</a>、&nbsp;<a href='%s'>《隐私政策》</a>、&nbsp;%s<a href='%s'>《第三方信息共享清单》</a>和<a href='%s'>《个人信息收集清单》</a>。";
    private static final String PRIVACY_DESC_2 = "如您已详细阅读并同意，请点击“同意并继续”开始使用我们的服务，如您拒绝，将无法进入游戏。";
    private static final String CHILD_PROTECT_DESC = "<a href='%s'>《儿童隐私保护指引》</a>、&nbsp;";

    protected Button mBtnRefuse;
    protected Button mBtnAgree;

    public PrivacyDialog(Activity activity, Handler handler, int fromDialog) {
        // 20 is the same value that sendMessage puts in arg1 of every message this dialog sends.
        super(activity, handler, fromDialog, 20);
    }

    private void initClickListener() {
        DialogListener dialogListener = new DialogListener();
        mBtnRefuse.setOnClickListener(dialogListener);
        mBtnAgree.setOnClickListener(dialogListener);
    }

    private void initView() {
        mBtnRefuse = findViewByName("gpa_privacy_btn_refuse");
        mBtnAgree = findViewByName("gpa_privacy_btn_agree");

        AppPckConfig appPckConfig = AppInfoHelper.getAppPckConfig();

        // A blank child-protection URL gives an empty fragment, so the sentence runs straight from
        // the policy link to the sharing-list link.
        String childProtectDesc = CommonUtil.isBlank(appPckConfig.getChildProtectUrl())? "" :String.format(CHILD_PROTECT_DESC,appPckConfig.getChildProtectUrl());
        String privaDesc1 = String.format(PRIVACY_DESC_1,appPckConfig.getYhxyUrl(),appPckConfig.getYszcUrl(), childProtectDesc,appPckConfig.getShareSdkUrl(),appPckConfig.getPersonalInfoUrl());
        TextView privaTips = findViewByName("gpa_privacy_tv_tips");
        WebViewHelper.setTextWebView(mActivity, privaTips, privaDesc1, "gpa_blue_34");

        TextView privaTips2 = findViewByName("gpa_privacy_tv_tips2");
        WebViewHelper.setTextWebView(mActivity, privaTips2, PRIVACY_DESC_2, "gpa_blue_34");

    }

    /**
     * Closes the dialog with type 0 before queuing the message. arg1 is always 20, and what
     * chooses the action.
     */
    private void sendMessage(int what) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = 20;
        closeDialog(0);
        mHandler.sendMessage(msg);
    }

    @Override
    protected void initKeyBackListener() {
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back on key-up does the same work as the refuse button, and the event is
                // consumed whatever the origin is.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    PrivacyHelper.refusePrivacyFlag();
                    ReportHelper.reportEvent("PrivacyRefuse");
                    // For any origin other than QUICK_AUTH and 0, only the refusal flag and the
                    // report happen, and the dialog stays open.
                    if (mFromDialog == DialogType.QUICK_AUTH) {
                        cancelLogin();
                    } else if (mFromDialog == 0) {
                        // The current user auth record is removed only when one exists.
                        if (null != UserAuthHelper.getCurrent()) {
                            UserAuthHelper.removeCurrent();
                        }
                        closeDialog(0);
                        mActivity.finish();
                        // The listener gets false only when a privacy check has been started and a
                        // listener is registered.
                        if (PrivacyHelper.isStartCheckPrivacy() && PrivacyHelper.getPrivacyListener()!= null){
                            PrivacyHelper.getPrivacyListener().onFinish(false);
                        }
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
        // An orientation value of 1 picks the landscape layout, and anything else picks the
        // portrait one.
        boolean currIsLandscape = 1 == AppInfoHelper.getAppPckConfig().getScreenOrientation();
        int layoutResId = RViewHelper.getLayoutIdByName(currIsLandscape? "gpa_privacy_land_dialog" : "gpa_privacy_dialog");

        this.setContentView(layoutResId);
        this.initView();
        this.initClickListener();
    }

    private class DialogListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            // A second tap on the same button within the ButtonUtils window is ignored, so the
            // flags and the reports are not recorded twice.
            if (ButtonUtils.isFastDoubleClick(viewId)) {
                return;
            }

            if (viewId == mBtnRefuse.getId()) {
                PrivacyHelper.refusePrivacyFlag();
                ReportHelper.reportEvent("PrivacyRefuse");
                // This follows the same origin rules as the back key: the quick-auth origin
                // cancels the login, origin 0 closes and finishes, and any other origin keeps the
                // dialog open.
                if (mFromDialog == DialogType.QUICK_AUTH) {
                    cancelLogin();
                } else if (mFromDialog == 0) {
                    if (null != UserAuthHelper.getCurrent()) {
                        UserAuthHelper.removeCurrent();
                    }
                    closeDialog(0);
                    mActivity.finish();
                    if (PrivacyHelper.isStartCheckPrivacy() && PrivacyHelper.getPrivacyListener()!= null){
                        PrivacyHelper.getPrivacyListener().onFinish(false);
                    }
                }
            } else if (viewId == mBtnAgree.getId()) {
                PrivacyHelper.agreePrivacyFlag();
                ReportHelper.reportEvent("PrivacyAgree");
                // In a started privacy check the flow ends here, so no logout is reported and no
                // message reaches mHandler.
                if (PrivacyHelper.isStartCheckPrivacy() && PrivacyHelper.getPrivacyListener()!= null){
                    closeDialog(0);
                    mActivity.finish();
                    PrivacyHelper.getPrivacyListener().onFinish(true);
                    return;
                }

                // Outside that check, agreeing reports a logout and removes the current user
                // before message 9 is sent.
                OrionEventHelper.reportEventLogout();
                UserAuthHelper.removeCurrent();

                sendMessage(9);
                closeDialog(0);
            }
        }
    }
}
