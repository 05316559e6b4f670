/*
 * Shows the privacy agreement with no permission list and no layout rebuild. onCreate picks the
 * layout once by orientation, sets the title and the HTML notice from AppInfo, and binds the
 * refuse and agree buttons. Either button reports straight to the ReunionPrivacyListener and then
 * closes, with no second confirmation.
 */
package com.lanrelor.reunion.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanrelor.reunion.action.ConfigApplier;
import com.lanrelor.reunion.core.bean.cache.AppInfo;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.reunion.core.listener.ReunionPrivacyListener;
import com.lanrelor.reunion.utils.ButtonUtils;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.webview.WebViewHelper2;

public class PrivacyNormalDialog extends BaseDialog {
    protected Button refuseButton;
    protected Button agreeButton;
    protected ReunionPrivacyListener listener;

    public PrivacyNormalDialog(Activity activity, ReunionPrivacyListener listener) {
        super(activity, 4100);
        this.listener = listener;
    }

    private void bindClickListeners() {
        PrivacyNormalClickListener pnClickListener = new PrivacyNormalClickListener();
        refuseButton.setOnClickListener(pnClickListener);
        agreeButton.setOnClickListener(pnClickListener);
    }

    private void findViews() {
        refuseButton = findViewByName("rn_privacy_btn_refuse");
        agreeButton = findViewByName("rn_privacy_btn_agree");

        // The title is replaced only when the privacy terms were updated.
        if (ConfigApplier.isPrivacyUpdated()) {
            TextView privacyTitle = findViewByName("rn_privacy_tv_title");
            privacyTitle.setText(RViewHelper.getStringIdByName("rn_privacy_update_title"));
        }
        AppInfo appInfo = AppInfoHelper.getAppInfo();
        String childProtect = "";
        // With a blank child-protection URL the third slot of the format collapses to an empty
        // string, so no empty link appears.
        if (!CommonUtil.isBlank(appInfo.getChildProtectUrl())) {
            childProtect = String.format("<a href='%s'>《儿童隐私保护指引》</a>、&nbsp;", appInfo.getChildProtectUrl());
        }
        // There is one wording whether or not the terms were updated: agreement, policy, optional
        // child-protection guide, sharing list and personal-information list, in that order.
        String agreementFormat = "请您开始游戏前务必阅读并充分理解&nbsp;<a href='%s'>《用户协议》</a>、&nbsp;<a href='%s'>《隐私政策》</a>、&nbsp;" +
                "%s<a href='%s'>《第三方信息共享清单》</a>和<a href='%s'>《个人信息收集清单》</a>。<br/>如您已详细阅读并同意，请点击“同意并" +
                "继续”开始使用我们的服务，如您拒绝，将无法进入游戏。";

        String agreementText = String.format(agreementFormat,
                appInfo.getAgreement(),
                appInfo.getPolicy(),
                childProtect,
                appInfo.getShareSdkUrl(),
                appInfo.getPersonalInfoUrl());
        TextView agreementTextView = findViewByName("rn_privacy_tv_tips");
        WebViewHelper2.setLinkedHtml(activity, agreementTextView, agreementText, "rn_blue_34", false);
    }

    @Override
    protected void setBackKeyListener() {
        this.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Refusal is reported on a back release, and returning true stops default back
                // handling from also cancelling the dialog.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_UP) {
                    listener.onRefuse();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout is chosen once: 1 from getScreenOrientation selects rn_privacy_land_dialog, any
        // other value rn_privacy_dialog; later configuration changes do not swap it.
        setContentView(RViewHelper.getLayoutIdByName((1 == AppInfoHelper.getScreenOrientation()) ? "rn_privacy_land_dialog" : "rn_privacy_dialog"));
        findViews();
        bindClickListeners();
    }

    private class PrivacyNormalClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (ButtonUtils.isFastDoubleClick(viewId)) {
                return;
            }
            if (viewId == refuseButton.getId()) {
                // The listener is used without a null check, so this dialog needs a non-null
                // listener.
                listener.onRefuse();
            } else if (viewId == agreeButton.getId()) {
                listener.onAgree();
            } else {
                // Clicks from other views neither report nor close.
                return;
            }
            closeDialog();
        }
    }

}
