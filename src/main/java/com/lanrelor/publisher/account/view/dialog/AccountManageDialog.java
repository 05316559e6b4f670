/*
 * Shows the signed-in user's account page: a greeting with the show name, the masked bound mobile
 * and its status, a set or reset password row, the open id with a copy link, and policy links.
 * onCreate inflates the layout, looks up the views, fills them from UserAuthHelper.getCurrent(),
 * then attaches one shared click listener. Most actions leave through sendMessage, which closes
 * the dialog and posts a Message to the handler given in the constructor. The mobile-status action
 * first runs an asynchronous query and picks its event code from the reply, while copying the open
 * id leaves the dialog open.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelor.publisher.account.core.helper.DelAccountHelper;
import com.lanrelor.publisher.account.core.helper.MobileUpdateBindHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.core.util.ClipboardUtil;
import com.lanrelor.publisher.account.logic.response.MobileUpdateResponse;
import com.lanrelor.publisher.account.view.webview.WebViewHelper;
import com.lanrelor.publisher.core.bean.AppPckConfig;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

/**
 * 账号管理对话框
 */
public class AccountManageDialog extends GaiaBaseDialog {
    
    /**
     * The layout's own text for this view is used as a format pattern and replaced in
     * loadViewData.
     */
    private TextView mTvAccountTips;
    private LinearLayout mLlExAccount;
    private LinearLayout mLayoutBindMobile;
    /**
     * Not looked up in initView; initShowBindMobileView assigns it to one of two layout views
     * depending on the bind state.
     */
    private TextView mTvBindMobile;
    private TextView mTvBindMobileStatus;
    private LinearLayout mLayoutResetPwd;
    private LinearLayout mLayoutDelAccount;
    protected TextView mTvPolicy;
    protected TextView mTvPolicy2;

    /**
     * Clicking the row copies the open id; mTvOpenIdCopy only shows underlined copy text and gets
     * no listener of its own.
     */
    private LinearLayout mLlOpenId;
    private TextView mTvOpenId;
    private TextView mTvOpenIdCopy;
    
    /**
     * 55 is passed to the base together with the activity, handler and previous dialog type; the
     * same 55 is later given to DelAccountHelper.setFromDialog.
     */
    public AccountManageDialog(Activity activity, Handler handler, int preType){
        super(activity, handler, preType, 55);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be looked up after setContentView and before loadViewData and
        // initClickListener, both of which call methods on the fields that initView sets.
        setContentView(RViewHelper.getLayoutIdByName("gpa_account_manage_dialog"));

        initView();
        loadViewData();
        initClickListener();
    }
    
    @Override
    protected void initKeyBackListener(){
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Acts only on key release, so one press posts a single cancel message; the
                // key-down event returns false.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    sendMessage(24, Activity.RESULT_CANCELED);
                    return true;
                }
                
                return false;
            }
        });
    }
    
    /**
     * mIvBack and mIvClose are inherited fields; each name looked up here must exist in
     * gpa_account_manage_dialog, because later code uses these views directly.
     */
    private void initView(){
        mIvBack = (ImageView) findViewByName("gpa_am_iv_back");
        mIvClose = (ImageView) findViewByName("gpa_am_iv_close");
        mTvAccountTips = (TextView) findViewByName("gpa_am_tv_account_tips");
        mLlExAccount = (LinearLayout) findViewByName("gpa_am_ll_ex_account");
        mLayoutBindMobile = (LinearLayout) findViewByName("gpa_am_ll_bind_mobile");
        mTvBindMobileStatus = (TextView) findViewByName("gpa_am_tv_bind_mobile_status");
        mLayoutResetPwd = (LinearLayout) findViewByName("gpa_am_ll_reset_pwd");
        mLayoutDelAccount = (LinearLayout) findViewByName("gpa_am_ll_del_account");
        mTvPolicy = (TextView) findViewByName("gpa_am_tv_policy");
        mTvPolicy2 = (TextView) findViewByName("gpa_am_tv_policy2");

        mLlOpenId = (LinearLayout) findViewByName("gpa_am_ll_open_id");
        mTvOpenId = (TextView) findViewByName("gpa_am_tv_open_id");
        mTvOpenIdCopy = (TextView) findViewByName("gpa_am_tv_open_id_copy");
    }

    /**
     * With no current user it logs and returns, so the tips text stays as the unformatted layout
     * pattern and no row is adjusted.
     */
    private void loadViewData(){
        UserAuthInfo authInfo = UserAuthHelper.getCurrent();
        if(authInfo == null){
            PublishLog.error("loadViewData fail, authInfo is null!");
            return;
        }

        // For example, a layout text of "Account: %s" and a show name of "abc" becomes "Account:
        // abc".
        String accountTips = String.format(mTvAccountTips.getText().toString(), authInfo.getShowName());
        mTvAccountTips.setText(accountTips);

        // A non-blank mobile counts as bound. isSelf is always passed as true here, so the first
        // mobile view is used and the status label stays visible.
        boolean showBindMobile = !CommonUtil.isBlank(authInfo.getMobile());

        initShowBindMobileView(showBindMobile, true, authInfo.getMobile());
        initShowBindMobileStatusView(showBindMobile, true);

        // Only registration types 1 and 2 show the password row; any other type hides it with
        // GONE.
        boolean showResetPwdFlag = false;
        if(2 == authInfo.getRegType()
                || 1 == authInfo.getRegType()){
            showResetPwdFlag = true;
        }

        mLayoutResetPwd.setVisibility(showResetPwdFlag ? View.VISIBLE : View.GONE);
        if(showResetPwdFlag){
            TextView tvResetPwd = (TextView) findViewByName("gpa_am_tv_reset_pwd");
            // A pwdFlag of 0 selects the set-password title; any other value selects the reset
            // title.
            String resetPwdTitle = authInfo.getPwdFlag() == 0 ? "gpa_set_pwd_title" : "gpa_reset_pwd_title";
            tvResetPwd.setText(RViewHelper.getStringIdByName(resetPwdTitle));
        }

        // The string resource gpa_text_show_open_id acts as the format pattern for the open id.
        mTvOpenId.setText(String.format(mActivity.getResources().getString(
                RViewHelper.getStringIdByName("gpa_text_show_open_id")), authInfo.getOpenId()));

        mTvOpenIdCopy.getPaint().setUnderlineText(true);
        mTvOpenIdCopy.setText(mActivity.getResources().getString(
                RViewHelper.getStringIdByName("gpa_btn_text_copy")));
    }

    /**
     * The label is hidden only when the mobile is bound and isSelf is false; otherwise it shows
     * the bound or not-bound text. A colour is applied only when bound, so the unbound label keeps
     * its layout colour.
     */
    private void initShowBindMobileStatusView(boolean isBind, boolean isSelf){
        if(isBind && !isSelf){
            mTvBindMobileStatus.setVisibility(View.GONE);
        }else {
            mTvBindMobileStatus.setVisibility(View.VISIBLE);
            String mobileStatus = isBind ? "gpa_has_bind" : "gpa_not_bind";
            mTvBindMobileStatus.setText(mActivity.getResources()
                    .getString(RViewHelper.getStringIdByName(mobileStatus)));

            String mobileStatusColor = isBind ? "gpa_blue_34" : "gpa_black_3B";
            if(isBind){
                mTvBindMobileStatus.setTextColor(findColorByColorName(mobileStatusColor));
            }
        }
    }

    /**
     * The second view is chosen only when the mobile is bound and isSelf is false; otherwise the
     * first is used. A bound number is shown through CommonUtil.getShowMobile, and when unbound
     * the view is INVISIBLE, which keeps its space, unlike GONE.
     */
    private void initShowBindMobileView(boolean isBind, boolean isSelf, String showMobile){
        String tvName = isBind && !isSelf ? "gpa_am_tv_bind_mobile2" : "gpa_am_tv_bind_mobile1";
        mTvBindMobile = (TextView) findViewByName(tvName);
        
        if(isBind){
            showMobile = CommonUtil.getShowMobile(showMobile);
            mTvBindMobile.setText(showMobile);
            mTvBindMobile.setVisibility(View.VISIBLE);
        }else {
            mTvBindMobile.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 初始化点击操作
     */
    private void initClickListener(){
        // One listener instance serves every clickable view and branches on the view id.
        DialogListener dialogListener = new DialogListener();
        mIvClose.setOnClickListener(dialogListener);
        mIvBack.setOnClickListener(dialogListener);

        mLlExAccount.setOnClickListener(dialogListener);
        mLayoutBindMobile.setOnClickListener(dialogListener);
        mTvBindMobileStatus.setOnClickListener(dialogListener);
        mLayoutResetPwd.setOnClickListener(dialogListener);
        mLayoutDelAccount.setOnClickListener(dialogListener);

        AppPckConfig appPckConfig = AppInfoHelper.getAppPckConfig();
        // Both policy texts are HTML anchors whose hrefs come from AppPckConfig; they are handed
        // to WebViewHelper.setTextWebView with the colour name gpa_blue_34.
        String shareSdkText = String.format("<a href='%s'>《第三方信息共享清单》</a>"
                + "&nbsp;&nbsp;<a href='%s'>《个人信息收集清单》</a>",
                appPckConfig.getShareSdkUrl(), appPckConfig.getPersonalInfoUrl());

        WebViewHelper.setTextWebView(mActivity, mTvPolicy, shareSdkText,
                "gpa_blue_34");

        String policyText;
        // A blank child-protection URL gives two links; otherwise a third link is appended.
        if(CommonUtil.isBlank(appPckConfig.getChildProtectUrl())){
            policyText = String.format("<a href='%s'>《用户协议》</a>&nbsp;&nbsp;<a href='%s'>《隐私政策》</a>",
                    appPckConfig.getYhxyUrl(), appPckConfig.getYszcUrl());
        }else {
            policyText = String.format("<a href='%s'>《用户协议》</a>&nbsp;&nbsp;<a href='%s'>《隐私政策》</a>"
                            + "&nbsp;&nbsp;<a href='%s'>《儿童隐私保护指引》</a>", appPckConfig.getYhxyUrl(),
                    appPckConfig.getYszcUrl(), appPckConfig.getChildProtectUrl());
        }

        WebViewHelper.setTextWebView(mActivity, mTvPolicy2, policyText,
                "gpa_blue_34");

        mLlOpenId.setOnClickListener(dialogListener);
    }

    /**
     * 发送消息至主类
     */
    private void sendMessage(int event, int result){
        sendMessage(event, result, null);
    }

    /**
     * 发送消息至主类
     */
    private void sendMessage(int event, int result, Bundle data){
        sendMessage(event, result, data, 0);
    }

    /**
     * Each message carries the event in what, 24 in arg1 and the result in arg2. A null Bundle is
     * replaced with a new one, and a caller's Bundle is changed in place by adding behaveType 4.
     * delayMillis goes only to closeDialog, and the message itself is posted at once.
     */
    private void sendMessage(int event, int result, Bundle data, int delayMillis) {
        Message message = new Message();
        message.what = event;
        message.arg1 = 24;
        message.arg2 = result;
        if (data == null) {
            data = new Bundle();
        }

        data.putInt("behaveType", 4);

        message.setData(data);
        closeDialog(delayMillis);
        mHandler.sendMessage(message);
    }
    

    /**
     * Branches are checked in a fixed order. Back, close and switch account need no auth info, and
     * the delete row is let through without a user. Every other branch reads the current auth
     * info.
     */
    private class DialogListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            int viewId = view.getId();
            // Repeated taps on the same view id, as judged by ButtonUtils, are dropped.
            if (ButtonUtils.isFastDoubleClick(viewId)) {
                return;
            }

            if (viewId == mIvBack.getId()) {
                // Back and close both post 24 with RESULT_OK; back differs only in passing 1 to
                // closeDialog.
                sendMessage(24, Activity.RESULT_OK, null, 1);
                return;
            }

            if (viewId == mIvClose.getId()) {
                sendMessage(24, Activity.RESULT_OK);
                return;
            }

            // Reports the event, then calls the inherited exchangeAccount; this branch posts no
            // message itself.
            if (viewId == mLlExAccount.getId()) {
                ReportHelper.reportEvent("AccountManageSwitchAccount");
                exchangeAccount();
                return;
            }

            UserAuthInfo authInfo = UserAuthHelper.getCurrent();
            // The delete-account row is exempt so that it still works with no loaded user; its
            // branch never reads authInfo.
            if (authInfo == null && viewId != mLayoutDelAccount.getId()) {
                PublishLog.error("onClick fail, authInfo is null!");
                return;
            }
            
            // With no mobile it posts 17. With a mobile but a registration type other than 1 it
            // posts 29. Only type 1 with a mobile reaches the query below.
            if (viewId == mTvBindMobileStatus.getId()) {
                ReportHelper.reportEvent("AccountManageClickUpdateMobile");
                if (CommonUtil.isBlank(authInfo.getMobile())) {
                    sendMessage(17, 2);
                    return;
                }

                if (1 != authInfo.getRegType()) {
                    sendMessage(29, 2);
                    return;
                }

                // The dialog stays open during the query. Only onSuccess closes it, through
                // sendMessage; onFail just shows the error text as a toast.
                MobileUpdateBindHelper.select(new RequestListener() {

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(IResponse response) {
                        MobileUpdateResponse result = (MobileUpdateResponse) response;

                        // When the reply has a non-blank mobile, its operate date and mobile are
                        // saved through setOperateInfo before 73 is posted; otherwise 68 is
                        // posted.
                        boolean hasAsset = CommonUtil.isNotBlank(result.getMobile());
                        if (hasAsset) {
                            MobileUpdateBindHelper.setOperateInfo(result.getOperateDate(), result.getMobile());
                        }

                        int msgWhat = hasAsset ? 73
                                : 68;
                        sendMessage(msgWhat, 2);
                    }

                    @Override
                    public void onFail(int resultCode, String errMsg) {
                        showShortToast(errMsg);
                    }
                });

                return;
            }
            
            // The bind row acts only when no mobile is bound; with a mobile the click is swallowed
            // and nothing happens.
            if (viewId == mLayoutBindMobile.getId()) {
                if (CommonUtil.isBlank(authInfo.getMobile())) {
                    ReportHelper.reportEvent("AccountManageClickBindMobile");
                    sendMessage(17, 2);
                }
                
                return;
            }
            
            if (viewId == mLayoutResetPwd.getId()) {
                ReportHelper.reportEvent("AccountManageClickUpdatePwd");
                // Without a mobile it posts 26. With one it posts 25 and passes the number under
                // the key "mobile", and sendMessage adds behaveType to that same Bundle.
                if (CommonUtil.isBlank(authInfo.getMobile())) {
                    sendMessage(26, Activity.RESULT_OK);
                } else {

                    Bundle data = new Bundle();
                    data.putString("mobile", authInfo.getMobile());

                    sendMessage(25, Activity.RESULT_OK, data);
                }
                
                return;
            }
            
            if (viewId == mLayoutDelAccount.getId()) {
                ReportHelper.reportEvent("AccountManageClickDelAccount");
                // Records 55, the value also passed to the base constructor, before posting 56.
                DelAccountHelper.setFromDialog(55);
                sendMessage(56, Activity.RESULT_OK);
                return;
            }

            // Copying does not close the dialog or post a message; it only shows a confirmation
            // toast.
            if(viewId == mLlOpenId.getId()){
                ClipboardUtil.copyToClipboard(mActivity, authInfo.getOpenId());
                showShortToast(RViewHelper.getStringIdByName("gpa_tips_copy_finish"));
            }
        }
    }
}
