/*
 * Shows a personal-center dialog for the current signed-in user. It holds account tips, real-name
 * status, an open id copy row, policy links, and entries for switching, upgrading, managing or
 * deleting the account and for feedback. onCreate inflates the layout, binds the views, fills them
 * from UserAuthHelper.getCurrent() and then attaches one shared click listener; that order matters
 * because loadViewData can change which verify-id views the fields point to. Most entries close
 * the dialog and post a Message to the handler passed in, so the host decides what comes next.
 * Feedback instead opens a web view on a signed URL and, when that view finishes, asks the server
 * for the unread count to refresh the badges.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelor.publisher.account.core.helper.DelAccountHelper;
import com.lanrelor.publisher.account.core.helper.FloatViewHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.core.listener.CommonListener;
import com.lanrelor.publisher.account.core.util.ClipboardUtil;
import com.lanrelor.publisher.account.logic.LogicHelper;
import com.lanrelor.publisher.account.logic.func.GetNewsNumMsg;
import com.lanrelor.publisher.account.logic.response.GetNewsNumResponse;
import com.lanrelor.publisher.account.view.floatpop.GaiaFloatView;
import com.lanrelor.publisher.account.view.webview.WebViewHelper;
import com.lanrelor.publisher.account.view.webview.WebViewManage;
import com.lanrelor.publisher.core.bean.AppPckConfig;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.publisher.core.config.SDKConfig;
import com.lanrelor.reunion.core.config.ServerMode;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.publisher.core.helper.BaseInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.logic.RequestMsg;
import com.lanrelor.publisher.logic.core.BaseMsg;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONObject;

public class PersonCenterDialog extends GaiaBaseDialog {

    /**
     * Two alternative function areas; loadViewData makes exactly one of them visible, chosen by
     * the user's registration type.
     */
    private LinearLayout mLayoutNormalFuncs;
    private LinearLayout mLayoutRandomFuncs;

    private TextView mTvAccountTips;
    private LinearLayout mLlExAccount;
    /**
     * The verify-id row, flag and status start as the normal-area views and are re-pointed to the
     * random-area copies for registration type 6.
     */
    private LinearLayout mLayoutVerifyId;
    private ImageView mIvVerifyIdFlag;
    private TextView mTvVerifyIdStatus;
    private LinearLayout mLayoutAccountManage;
    private LinearLayout mLayoutFeedBack;
    private TextView mTvFeedBackNewsPoint; // 意见反馈新消息数
    private LinearLayout mLayoutAccountUpgrade;
    private LinearLayout mLayoutDelAccount;

    /**
     * Hold the two rows of HTML links: the first has the two information-list links, the second
     * has the agreement and privacy links plus an optional child-protection link.
     */
    protected TextView mTvPolicy;
    protected TextView mTvPolicy2;

    /**
     * Open id row; a click anywhere in the row copies the user's open id.
     */
    private LinearLayout mLlOpenId;
    private TextView mTvOpenId;
    private TextView mTvOpenIdCopy;

    /**
     * The fixed 24 given to the base dialog is the same value this dialog puts in arg1 of every
     * message it posts and passes to DelAccountHelper.setFromDialog.
     */
    public PersonCenterDialog(Activity activity, Handler handler, int width) {
        super(activity, handler, width, 24);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is resolved by name at runtime through RViewHelper rather than through
        // generated resource constants.
        setContentView(RViewHelper.getLayoutIdByName("gpa_personal_center"));

        // Order is required: loadViewData reads the views bound by initView and may replace the
        // verify-id fields, and initClickListener must run after that so the listener is set on
        // whichever verify-id row is visible.
        initView();
        loadViewData();
        initClickListener();
    }

    private void initClickListener() {
        // One listener instance serves every clickable view; onClick tells them apart by view id.
        DialogListener dialogListener = new DialogListener();
        mIvClose.setOnClickListener(dialogListener);
        mLlExAccount.setOnClickListener(dialogListener);
        mLayoutVerifyId.setOnClickListener(dialogListener);
        mLayoutAccountManage.setOnClickListener(dialogListener);
        mLayoutFeedBack.setOnClickListener(dialogListener);
        mLayoutAccountUpgrade.setOnClickListener(dialogListener);
        mLayoutDelAccount.setOnClickListener(dialogListener);

        // 隐私链接
        AppPckConfig config = AppInfoHelper.getAppPckConfig();
        // Links are joined with two non-breaking spaces, with none after the last link, and
        // setTextWebView renders the HTML into the TextView in the named color.
        StringBuilder privacyUrl = new StringBuilder();
        privacyUrl.append(String.format("<a href='%s'>《第三方信息共享清单》</a>", config.getShareSdkUrl()) + "&nbsp;&nbsp;");
        privacyUrl.append(String.format("<a href='%s'>《个人信息收集清单》</a>", config.getPersonalInfoUrl()));
        // 渲染HTML
        WebViewHelper.setTextWebView(mActivity, mTvPolicy, privacyUrl.toString(), "gpa_blue_34");

        // The child-protection link is added only when its URL is non-blank; otherwise the second
        // row shows just the agreement and privacy links.
        if (CommonUtil.isBlank(config.getChildProtectUrl())) {
            privacyUrl = new StringBuilder();
            privacyUrl.append(String.format("<a href='%s'>《用户协议》</a>", config.getYhxyUrl()) + "&nbsp;&nbsp;");
            privacyUrl.append(String.format("<a href='%s'>《隐私政策》</a>", config.getYszcUrl()));
        } else {
            privacyUrl = new StringBuilder();
            privacyUrl.append(String.format("<a href='%s'>《用户协议》</a>", config.getYhxyUrl()) + "&nbsp;&nbsp;");
            privacyUrl.append(String.format("<a href='%s'>《隐私政策》</a>", config.getYszcUrl()) + "&nbsp;&nbsp;");
            privacyUrl.append(String.format("<a href='%s'>《儿童隐私保护指引》</a>", config.getChildProtectUrl()));
        }
        WebViewHelper.setTextWebView(mActivity, mTvPolicy2, privacyUrl.toString(), "gpa_blue_34");

        // open id
        mLlOpenId.setOnClickListener(dialogListener);
    }

    /**
     * 初始化用户反馈url
     */
    private String initFeedbackUrl() {
        // Builds a signed request and flattens it into the feedback page's query string; returns
        // null when no user is signed in or when serialization or encoding throws.
        RequestMsg msg = new RequestMsg();
        AppPckConfig config = AppInfoHelper.getAppPckConfig();
        msg.setAppId(config.getAppId());
        msg.setChannelId(config.getChannelId());
        msg.setAppVersion(config.getAppVersion());
        msg.setReunionSdkVersion(config.getReunionSdkVersion());
        msg.setChannelSdkVersion(config.getChannelSdkVersion());
        // 用户登录信息
        UserAuthInfo userAuthInfo = UserAuthHelper.getCurrent();
        if (userAuthInfo == null) {
            PublishLog.error("initFeedbackUrl fail, authInfo is null");
            return null;
        }
        msg.setOpenId(userAuthInfo.getOpenId());
        msg.setOpenToken(userAuthInfo.getOpenToken());
        msg.generateTimestamp(); // 生成时间戳
        // The sandbox flag is 0 only in PROD server mode and 1 in every other mode.
        msg.setSandboxFlag(SDKConfig.getServerMode() == ServerMode.PROD ? 0 : 1);
        BaseMsg baseMsg = BaseInfoHelper.getBaseMsg();
        // The UA is cleared on the shared base info before it is attached, signed and serialized
        // into the URL.
        baseMsg.setUa("");
        msg.setBaseMsg(baseMsg);
        // The signature is generated last, after the timestamp and every other field are set, so
        // it is part of the JSON read below.
        msg.generateSign(); // 生成签名

        try {
            // Top-level keys other than the nested baseMsg and funcMsg objects become parameters
            // in JSONObject key order. The first gets '?' and the rest get '&', and values are
            // URL-encoded as UTF-8; for example, appId 1001 then a value "a b" give
            // "?appId=1001&name=a+b".
            StringBuilder url = new StringBuilder(SDKConfig.formatFeedBackUrl(SDKConfig.getRequestAddress()));
            JSONObject jsonObject = msg.toJsonObject();
            Iterator<String> iterator = jsonObject.keys();
            String key;
            boolean first = true;
            while (iterator.hasNext()) {
                key = iterator.next();
                if (!key.equals("baseMsg") && !key.equals("funcMsg")) {
                    if (first) {
                        first = false;
                        url.append("?");
                    } else {
                        url.append("&");
                    }
                    url.append(key + "=" + URLEncoder.encode(String.valueOf(jsonObject.get(key)), "UTF-8"));
                }
            }
            // baseMsg fields are flattened into the same query, each prefixed with '&' because
            // they follow the request fields.
            jsonObject = baseMsg.toJsonObject();
            iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                key = iterator.next();
                url.append("&");
                url.append(key + "=" + URLEncoder.encode(String.valueOf(jsonObject.get(key)), "UTF-8"));
            }
            return url.toString();
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
        }

        return null;
    }

    private void initView() {
        // Binds every view by resource name; the verify-id fields bound here belong to the normal
        // function area.
        mIvClose = (ImageView) findViewByName("gpa_pcc_iv_close");
        mTvAccountTips = (TextView) findViewByName("gpa_pcc_tv_account_tips");
        mLlExAccount = (LinearLayout) findViewByName("gpa_pcc_ll_ex_account");
        mLayoutNormalFuncs = (LinearLayout) findViewByName("gpa_pcc_ll_functions_normal");
        mLayoutVerifyId = (LinearLayout) findViewByName("gpa_pcc_ll_verify_id");
        mIvVerifyIdFlag = (ImageView) findViewByName("gpa_pcc_iv_verify_flag");
        mTvVerifyIdStatus = (TextView) findViewByName("gpa_pcc_tv_verify_status");
        mLayoutAccountManage = (LinearLayout) findViewByName("gpa_pcc_ll_account_manage");
        mLayoutFeedBack = (LinearLayout) findViewByName("gpa_pcc_ll_feedback");
        mTvFeedBackNewsPoint = (TextView) findViewByName("gpa_pcc_tv_news_point");
        mLayoutRandomFuncs = (LinearLayout) findViewByName("gpa_pcc_ll_functions_random");
        mLayoutAccountUpgrade = (LinearLayout) findViewByName("gpa_pcc_ll_upgrade");
        mLayoutDelAccount = (LinearLayout) findViewByName("gpa_pcc_ll_del_account");
        mTvPolicy = (TextView) findViewByName("gpa_pcc_tv_policy");
        mTvPolicy2 = (TextView) findViewByName("gpa_pcc_tv_policy2");
        mLlOpenId = (LinearLayout) findViewByName("gpa_pcc_ll_open_id");
        mTvOpenId = (TextView) findViewByName("gpa_pcc_tv_open_id");
        mTvOpenIdCopy = (TextView) findViewByName("gpa_pcc_tv_open_id_copy");
    }

    private void loadViewData() {
        UserAuthInfo userAuthInfo = UserAuthHelper.getCurrent();
        // With no signed-in user the views keep their layout defaults and the tips text stays
        // unformatted.
        if (userAuthInfo == null) {
            PublishLog.error("loadViewData fail, authInfo is null!");
            return;
        }

        // 注册类型为6时显示随机账号功能区
        if (userAuthInfo.getRegType() == 6) {
            // Re-pointing the verify-id fields below makes the status updates and the later click
            // binding target the random area's row instead of the hidden normal one.
            mLayoutNormalFuncs.setVisibility(View.GONE);
            mLayoutRandomFuncs.setVisibility(View.VISIBLE);

            mLayoutVerifyId = (LinearLayout) findViewByName("gpa_pcc_ll_random_verify_id");
            mIvVerifyIdFlag = (ImageView) findViewByName("gpa_pcc_iv_random_verify_flag");
            mTvVerifyIdStatus = (TextView) findViewByName("gpa_pcc_tv_random_verify_status");
        } else {
            mLayoutNormalFuncs.setVisibility(View.VISIBLE);
            mLayoutRandomFuncs.setVisibility(View.GONE);
        }

        // 意见反馈功能是否显示
        LinearLayout llyFeedbackFunc = (LinearLayout) findViewByName("gpa_pcc_ll_feedback_func");
        // The feedback block is shown only when the config flag is exactly 1. The badge is seeded
        // from the float view's current count, so no request is made here.
        if (1 == AppInfoHelper.getAppPckConfig().getFeedbackFlag()) {
            llyFeedbackFunc.setVisibility(View.VISIBLE);
            // 刷新红点
            GaiaFloatView gaiaFloatView = FloatViewHelper.getGaiaFloatView();
            if (gaiaFloatView != null) {
                refreshFeedbackNewsTips(gaiaFloatView.getNewsNum());
            }
        } else {
            llyFeedbackFunc.setVisibility(View.GONE);
        }

        // The layout's tips text is used as a format pattern, and the user's show name is
        // substituted into it.
        String text = String.format(mTvAccountTips.getText().toString(), userAuthInfo.getShowName());
        mTvAccountTips.setText(text);

        // Identity flag 1 means certified: the flag icon shows and the certified string is used.
        // Any other value hides the icon with INVISIBLE, which keeps its space.
        mIvVerifyIdFlag.setVisibility(userAuthInfo.getIdentityFlag() == 1 ? View.VISIBLE : View.INVISIBLE);
        String statusTipsKey = userAuthInfo.getIdentityFlag() == 1 ? "gpa_has_certified" : "gpa_not_certify";
        mTvVerifyIdStatus.setText(mActivity.getResources().getString(RViewHelper.getStringIdByName(statusTipsKey)));

        // 用户open id
        mTvOpenId.setText(
                String.format(mActivity.getResources().getString(RViewHelper.getStringIdByName("gpa_text_show_open_id")),
                        userAuthInfo.getOpenId()));
        // The copy label is drawn underlined so it reads as a link.
        mTvOpenIdCopy.getPaint().setUnderlineText(true);
        mTvOpenIdCopy.setText(mActivity.getResources().getString(RViewHelper.getStringIdByName("gpa_btn_text_copy")));
    }

    /**
     * 刷新新消息tips
     *
     * @param newsNum
     */
    private void refreshFeedbackNewsTips(int newsNum) {
        // Only positive counts are shown. A count of 0 or less hides the badge with INVISIBLE so
        // the row layout does not shift.
        if (newsNum > 0) {
            mTvFeedBackNewsPoint.setText(String.valueOf(newsNum));
            mTvFeedBackNewsPoint.setVisibility(View.VISIBLE);
        } else {
            mTvFeedBackNewsPoint.setVisibility(View.INVISIBLE);
        }
    }

    private void refreshNewsTips() {
        // Fetches the unread feedback count and updates both the floating view's badge and this
        // dialog's badge. hideLoadingView is called on success, failure and finish, so the spinner
        // is cleared whichever callbacks fire.
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setFuncMsg(new GetNewsNumMsg());
        showLoadingView();
        LogicHelper.handle(requestMsg, new RequestListener() {
            @Override
            public void onSuccess(IResponse response) {
                hideLoadingView();
                // The response is cast to GetNewsNumResponse because the request carries a
                // GetNewsNumMsg.
                GetNewsNumResponse resp = (GetNewsNumResponse) response;
                // 刷新主界面新消息提示
                FloatViewHelper.refreshNewsTips(resp.getUnreadNum());
                // 刷新页面提示
                refreshFeedbackNewsTips(resp.getUnreadNum());
            }

            @Override
            public void onFail(int ret, String msg) {
                hideLoadingView();
                PublishLog.error("refreshUserNewsTips fail, ret :" + ret + "message :" + msg);
            }

            @Override
            public void onFinish() {
                hideLoadingView();
            }
        });
    }

    private void sendMessage(int type, int flag) {
        sendMessage(type, flag, null);
    }

    /**
     * Builds the message the host handler receives: what is the action type, arg1 is this dialog's
     * 24 and arg2 is the caller's flag. The data bundle always gets behaveType 4, added to the
     * caller's bundle or to a fresh one when null.
     */
    private void sendMessage(int type, int flag, Bundle bundle) {
        Message msg = new Message();
        msg.what = type;
        msg.arg1 = 24;
        msg.arg2 = flag;
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt("behaveType", 4);
        msg.setData(bundle);
        // The dialog is closed before the message is posted, so the host reacts with this dialog
        // already dismissed.
        this.closeDialog(0);
        mHandler.sendMessage(msg);
    }

    private class DialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Clicks repeated on the same view id in quick succession are dropped before any
            // handling.
            if (ButtonUtils.isFastDoubleClick(id)) { // 防止快速重复点击
                return;
            }

            if (id == mIvClose.getId()) {
                // Closing also finishes the host activity, not just this dialog.
                closeDialog(0);
                mActivity.finish();
            } else if (id == mLlExAccount.getId()) {
                ReportHelper.reportEvent("PersonalCenterSwitchAccount");
                exchangeAccount();
            } else {
                // The current user is read once for the remaining entries. Verify id and open id
                // stop with a log when it is null, and feedback meets the same null check inside
                // initFeedbackUrl.
                UserAuthInfo userAuthInfo = UserAuthHelper.getCurrent();
                // mLayoutVerifyId may be the random-area row here, since loadViewData can replace
                // it before the listener is attached.
                if (id == mLayoutVerifyId.getId()) {
                    if (userAuthInfo == null) {
                        PublishLog.error("click verifyId fail, authInfo is null");
                        return;
                    }
                    // 已经认证
                    if (userAuthInfo.getIdentityFlag() == 1) {
                        showShortToast(RViewHelper.getStringIdByName("gpa_verify_id_tips_has_verify"));
                        return;
                    }
                    // Unverified users post type 8 with flag 1; the other entries below pass -1 as
                    // the flag.
                    sendMessage(8, 1);
                } else if (id == mLayoutFeedBack.getId()) {
                    ReportHelper.reportEvent("PersonalCenterClickFeedback");

                    String feedbackUrl = initFeedbackUrl();
                    if (feedbackUrl == null) {
                        PublishLog.error("initFeedbackUrl fail, feedbackUrl is null");
                        return;
                    }
                    // 日志中不输出带有令牌和签名的参数
                    int queryStart = feedbackUrl.indexOf('?');
                    // A URL without '?' has no query and is logged whole.
                    PublishLog.debug(String.format("feedbackUrl : %s",
                            queryStart < 0 ? feedbackUrl : feedbackUrl.substring(0, queryStart)));
                    // When the web view finishes, the unread count is fetched again so both badges
                    // reflect what was read in the page.
                    CommonListener finishListener = new CommonListener() {
                        @Override
                        public void onFinish() {
                            refreshNewsTips();
                        }
                    };
                    WebViewManage.ShowWebView(mActivity, "问题反馈", feedbackUrl, finishListener);
                } else if (id == mLayoutAccountUpgrade.getId()) {
                    ReportHelper.reportEvent("PersonalCenterClickUpgrade");
                    sendMessage(50, -1);
                } else if (id == mLayoutAccountManage.getId()) {
                    ReportHelper.reportEvent("PersonalCenterClickAccountManage");
                    sendMessage(55, -1);
                } else if (id == mLayoutDelAccount.getId()) {
                    ReportHelper.reportEvent("PersonalCenterClickDelAccount");
                    // Records 24 as the originating dialog before the delete-account message is
                    // posted.
                    DelAccountHelper.setFromDialog(24);
                    sendMessage(56, -1);
                } else if (id == mLlOpenId.getId()) {
                    if (userAuthInfo == null) {
                        PublishLog.error("click openId fail, authInfo is null");
                        return;
                    }
                    // Copies the raw open id, not the formatted text shown in mTvOpenId.
                    ClipboardUtil.copyToClipboard(mActivity, userAuthInfo.getOpenId());
                    showShortToast(RViewHelper.getStringIdByName("gpa_tips_copy_finish"));
                }
            }
        }

    }

}
