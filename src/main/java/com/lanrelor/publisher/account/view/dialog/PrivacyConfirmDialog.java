/*
 * Shows a privacy consent dialog that cannot be closed by touching outside it, and reports the
 * user's choice to a ConfirmListener. Its text links the agreement and policy pages, plus an
 * optional child-protection link and an optional carrier privacy link. onCreate picks a portrait
 * or landscape layout, fills the two text views, then wires the buttons and the back key. Agree,
 * refuse and back each report an event and close the dialog through closeDialog before the
 * listener runs, so the dialog is already dismissed when onConfirm or onCancel is called.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanrelor.publisher.account.core.constant.CommOperator;
import com.lanrelor.publisher.account.core.helper.OrionEventHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.listener.ConfirmListener;
import com.lanrelor.publisher.account.view.webview.WebViewHelper;
import com.lanrelor.publisher.core.bean.AppPckConfig;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

public class PrivacyConfirmDialog extends Dialog {
    /**
     * Takes six %s values in this order: agreement URL, policy URL, child-protection fragment,
     * carrier fragment, sharing-list URL and personal-info URL. Either fragment may be an empty
     * string, which simply drops that entry from the sentence.
     */
    private static final String PRIVACY_DESC_1 = "请您开始游戏前务必阅读并充分理解&nbsp;<a href='%s'>《用户协议》</a>、&nbsp;<a href='%s'>《隐私政策》</a>、&nbsp;%s%s<a href='%s'>《第三方信息共享清单》</a>和<a href='%s'>《个人信息收集清单》</a>。";
    private static final String PRIVACY_DESC_2 = "如您已详细阅读并同意，请点击“同意并继续”开始使用我们的服务，如您拒绝，将无法进入游戏。";
    private static final String CHILD_PROTECT_DESC = "<a href='%s'>《儿童隐私保护指引》</a>、&nbsp;";

    private int mFromDialog;
    private ConfirmListener confirmListener;
    protected Activity mActivity;

    protected Button mBtnRefuse;
    protected Button mBtnAgree;

    private CommOperator commOperator;

    /**
     * commOperator may be null, in which case no carrier link is added. fromDialog is only used
     * when onCreate passes it to OrionEventHelper.
     */
    public PrivacyConfirmDialog(Activity activity, ConfirmListener l, int fromDialog, CommOperator commOperator) {
        super(activity, RViewHelper.getStyleIdByName("gpa_style_custom_dialog"));
        this.mActivity = activity;
        this.confirmListener=l;
        this.mFromDialog = fromDialog;
        this.commOperator = commOperator;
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

        // A blank child-protection URL yields an empty fragment instead of an anchor with an empty
        // href.
        String childProtectDesc = CommonUtil.isBlank(appPckConfig.getChildProtectUrl())? "" :String.format(CHILD_PROTECT_DESC,appPckConfig.getChildProtectUrl());

        String carrierPrivacy = "";
        if (commOperator != null) {
            // The operator's link text is inserted exactly as returned, followed by the same
            // separator the other entries use.
            carrierPrivacy = commOperator.getPrivacyLink()+"、&nbsp;";
        }
        // With no child URL and no operator, both middle slots are empty strings, so the sentence
        // runs straight from the policy link to the sharing-list link.
        String privaDesc1 = String.format(PRIVACY_DESC_1,appPckConfig.getYhxyUrl(),appPckConfig.getYszcUrl(), childProtectDesc,carrierPrivacy,appPckConfig.getShareSdkUrl(),appPckConfig.getPersonalInfoUrl());
        TextView privaTips = findViewByName("gpa_privacy_tv_tips");
        WebViewHelper.setTextWebView(mActivity, privaTips, privaDesc1, "gpa_blue_34");

        TextView privaTips2 = findViewByName("gpa_privacy_tv_tips2");
        WebViewHelper.setTextWebView(mActivity, privaTips2, PRIVACY_DESC_2, "gpa_blue_34");

    }

    /**
     * closeType is forwarded to OrionEventHelper: the back key passes 3 and both buttons pass 4.
     */
    public void closeDialog(int closeType) {
        OrionEventHelper.refreshCurrentPage(0, 11, closeType);

        // The keyboard is hidden only when a TextView holds focus; edit fields are TextViews, so
        // they count.
        View tempCurrentFocus = this.getCurrentFocus();
        if (tempCurrentFocus instanceof TextView) {
            CommonUtil.hideKeyboardManual(mActivity, null);
        }

        // Dismissing is skipped once the owning Activity is finishing or destroyed, and that case
        // is only logged.
        if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
            this.dismiss();
        } else {
            PublishLog.error("closeDialog fail, mActivity is finished or destoryed!");
        }
    }

    /**
     * Resolves a view from its resource name through RViewHelper. The generic return is cast to
     * the caller's variable type, so a name that points at the wrong kind of view fails at
     * runtime.
     */
    protected <T extends View> T findViewByName(String resName) {
        return findViewById(RViewHelper.getViewIdByName(resName));
    }

    protected void initKeyBackListener() {
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key-up event is handled and consumed, so one press gives one refusal.
                // The key-down event is passed on to the dialog's default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    ReportHelper.reportEvent("PrivacyRefuse");
                    closeDialog(3);
                    if (confirmListener!=null){
                        confirmListener.onCancel();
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
        // Outside touches are ignored, so the user has to choose a button or press back.
        setCanceledOnTouchOutside(false);
        // A screen orientation value of 1 selects the landscape layout; any other value uses the
        // portrait one.
        boolean currIsLandscape = 1 == AppInfoHelper.getAppPckConfig().getScreenOrientation();
        int layoutResId = RViewHelper.getLayoutIdByName(currIsLandscape? "gpa_privacy_land_dialog" : "gpa_privacy_dialog");
        this.setContentView(layoutResId);
        this.initView();
        // Listeners are attached after initView because they use the button fields that initView
        // assigns.
        this.initClickListener();
        this.initKeyBackListener();
        OrionEventHelper.refreshCurrentPage(11, mFromDialog, 0);
    }

    private class DialogListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            // Repeated taps on the same view inside the ButtonUtils window are dropped, so a
            // listener cannot fire twice from one double tap.
            if (ButtonUtils.isFastDoubleClick(viewId)) {
                return;
            }

            // Refuse and agree both close with type 4. They differ only in the event they report
            // and in the listener method they call.
            if (viewId == mBtnRefuse.getId()) {
                ReportHelper.reportEvent("PrivacyRefuse");
                closeDialog(4);
                if (confirmListener!=null){
                    confirmListener.onCancel();
                }
            } else if (viewId == mBtnAgree.getId()) {
                ReportHelper.reportEvent("PrivacyAgree");
                closeDialog(4);
                if (confirmListener!=null){
                    confirmListener.onConfirm();
                }
            }
        }
    }
}
