/*
 * Shows a dialog for logging in by phone number and hands every next step to the caller's Handler
 * as a Message. The user enters a number, which is checked and used to request an SMS code before
 * the verify step is posted. Quick-login entries come from the app package config, filtered by
 * which adapters are present, and are shown either as one large button or as a row of items.
 * onCreate must run initView, then initLoginType, then initClickListener, because each step reads
 * view fields the one before it set. Every action except close, the privacy row and the
 * current-mobile row is gated by the privacy checkbox. Each navigation closes this dialog before
 * it posts its message.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelor.publisher.GaiaPublishManager;
import com.lanrelor.publisher.account.core.constant.VerifyType;
import com.lanrelor.publisher.account.core.helper.LoginHelper;
import com.lanrelor.publisher.account.core.helper.OneKeyAuthHelper;
import com.lanrelor.publisher.account.core.helper.OrionEventHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.helper.SendMessageHelper;
import com.lanrelor.publisher.account.core.helper.SpecialAppHelper;
import com.lanrelor.publisher.account.core.helper.TapTapHelper;
import com.lanrelor.publisher.account.core.helper.TapTapV4Helper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.core.listener.CommonRequestListener;
import com.lanrelor.publisher.account.core.listener.ConfirmListener;
import com.lanrelor.publisher.account.core.listener.FlagListener;
import com.lanrelor.publisher.account.core.listener.SendMessageListener;
import com.lanrelor.publisher.account.view.webview.WebViewHelper;
import com.lanrelor.publisher.core.bean.AppPckConfig;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * @类描述: 手机号登录弹框
 */
public class LoginMobileDialog extends GaiaBaseDialog {

    /**
     * Format string with two %s slots, filled in order by the user agreement URL (getYhxyUrl) and
     * then the privacy policy URL (getYszcUrl). WebViewHelper renders it with the anchors as
     * tappable links, so the order of the format arguments decides which label opens which page.
     */
    private static final String PRIVACY_TIPS = " 我已详细阅读并同意<a href='%s'>《用户协议》</a>和<a href='%s'>《隐私政策》</a>";

    // 成员变量
    private String mMobile;
    /**
     * Row that offers the device's own number. Its visibility follows
     * OneKeyAuthHelper.checkEnvAvailable, both when the dialog is built and again on each click.
     */
    private LinearLayout mLlCurrMobile;
    /**
     * Phone number input, capped at 11 characters by registerEditTextLengthCheck. Its text is read
     * into mMobile only when the next button is pressed.
     */
    private EditText mEtLoginMobile;
    private Button mBtnNext;
    /**
     * Register entry. It becomes visible only in the single-type layout when that type is 2 and
     * getRegEntryStatus() is true, and it is hidden in the multi-type layout.
     */
    private LinearLayout mLlRegAccount;
    private LinearLayout mLlPrivacy;
    /**
     * Privacy consent box. When it is unchecked, clicks are routed through checkIfAgreePrivacy
     * instead of running straight away.
     */
    private CheckBox mCheckPrivacy;
    private TextView mTvPrivacyTips;

    // 快捷登录组件
    private LinearLayout mLlLoginType;
    /**
     * Divider above the quick-login area, hidden when no login type survives filtering.
     */
    private ImageView mIvLoginTypeDivider;
    /**
     * These quick-login containers stay null unless initLoginType inflates or assigns them. The
     * click wiring and the dispatch in clickNextView null-check each one for that reason.
     */
    private LinearLayout mLlLoginRandom;
    private LinearLayout mLlLoginAccount;
    private LinearLayout mLlLoginWX;
    private LinearLayout mLlLoginQQ;
    private LinearLayout mLlLoginTap;
    private LinearLayout mLlLoginDy;

    /**
     * Only stores the number. No views exist until onCreate runs, so the prefill happens in
     * initView. A null or blank mobile simply leaves the input empty.
     */
    public LoginMobileDialog(Activity context, Handler handler, int fromDialog, String mobile) {
        super(context, handler, fromDialog, 2);

        mMobile = mobile;
    }

    // 初始化控件
    private void initView() {
        // 关闭按钮
        mIvClose = (ImageView) findViewByName("gpa_lm_iv_close");

        // 登录方式
        mLlLoginType = (LinearLayout) findViewByName("gpa_lm_ll_login_type");
        mIvLoginTypeDivider = (ImageView) findViewByName("gpa_lm_iv_login_type_dividers");

        // 手机号
        mEtLoginMobile = (EditText) findViewByName("gpa_lm_et_mobile");
        // Prefill is applied only for a non-blank number. mMobile is later overwritten with
        // whatever is in the input when next is pressed, so this value only seeds the field.
        if (!CommonUtil.isBlank(mMobile)) {
            mEtLoginMobile.setText(mMobile);
        }
        mLlCurrMobile = (LinearLayout) findViewByName("gpa_lm_ll_curr_mobile");
        // Asynchronous check: the row keeps the visibility set in the layout until onFinish runs,
        // then it is shown on true and removed from the layout (GONE) on false.
        OneKeyAuthHelper.checkEnvAvailable(mActivity, new FlagListener() {
            @Override
            public void onFinish(boolean result) {
                if (result) {
                    mLlCurrMobile.setVisibility(View.VISIBLE);
                } else {
                    mLlCurrMobile.setVisibility(View.GONE);
                }
            }
        });

        // 发送验证码
        mBtnNext = (Button) findViewByName("gpa_lm_btn_send_sms");
        // Apps flagged by SpecialAppHelper get a different button background. Everything else
        // about the button stays the same.
        if (SpecialAppHelper.needSpecialStyle(mActivity)) {
            PublishLog.debug("this app need special style !");
            mBtnNext.setBackgroundResource(RViewHelper.getDrawableIdByName("gpa_shape_common_btn_blue2"));
        }

        mLlRegAccount = (LinearLayout) findViewByName("gpa_lm_ll_register");

        // 隐私协议
        mLlPrivacy = (LinearLayout) findViewByName("gpa_lm_ll_privacy");
        mCheckPrivacy = (CheckBox) findViewByName("gpa_lm_check_privacy");
        mTvPrivacyTips = (TextView) findViewByName("gpa_lm_tv_privacy");
        // The two URLs are substituted positionally into PRIVACY_TIPS.
        AppPckConfig appPckConfig = AppInfoHelper.getAppPckConfig();
        String privacyTips = String.format(PRIVACY_TIPS, appPckConfig.getYhxyUrl(), appPckConfig.getYszcUrl());
        WebViewHelper.setTextWebView(mActivity, mTvPrivacyTips, privacyTips, "gpa_blue_34");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before findViewByName can resolve anything.
        // initLoginType must run before initClickListener so that inflated quick-login items
        // already exist when listeners are attached.
        setContentView(RViewHelper.getLayoutIdByName("gpa_login_mobile_dialog"));
        initView();
        initLoginType();
        initClickListener();
        // The boolean result is discarded here.
        checkNetworkConnect();
    }

    // 初始化监听
    private void initClickListener() {
        // One listener instance serves every clickable view and dispatches on the view id.
        DialogListener listener = new DialogListener();
        mIvClose.setOnClickListener(listener);
        mBtnNext.setOnClickListener(listener);
        mLlRegAccount.setOnClickListener(listener);
        mLlPrivacy.setOnClickListener(listener);
        mLlCurrMobile.setOnClickListener(listener);
        // Limits input to 11 characters, the same length checkMobile requires.
        registerEditTextLengthCheck(mEtLoginMobile, 11);

        // Quick-login views are null for types that were filtered out, so listeners are attached
        // only to those that exist.
        if (null != mLlLoginRandom) {
            mLlLoginRandom.setOnClickListener(listener);
        }
        if (null != mLlLoginAccount) {
            mLlLoginAccount.setOnClickListener(listener);
        }
        if (null != mLlLoginWX) {
            mLlLoginWX.setOnClickListener(listener);
        }
        if (null != mLlLoginQQ) {
            mLlLoginQQ.setOnClickListener(listener);
        }
        if (null != mLlLoginTap) {
            mLlLoginTap.setOnClickListener(listener);
        }
        if (null != mLlLoginDy) {
            mLlLoginDy.setOnClickListener(listener);
        }
    }

    // 校验手机号格式
    private boolean checkMobile() {
        // The blank check comes first, so the trim and regex below never see a null value.
        if (CommonUtil.isBlank(mMobile)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_mobile_tips_input_mobile"));
            return false;
        }
        // The number must be a 1 followed by exactly ten digits. For example, "13800000000"
        // passes. "12345" fails and shows the format error toast. " 13800000000" also fails,
        // because the regex is matched against the untrimmed text.
        Pattern p = Pattern.compile("^1[0-9]{10}$");
        if (mMobile.trim().length() != 11 || !p.matcher(mMobile).matches()) {
            showShortToast(RViewHelper.getStringIdByName("gpa_mobile_tips_mobile_error"));
            return false;
        }
        return true;
    }

    /**
     * @方法功能: 隐私协议确认弹窗
     */
    private void checkIfAgreePrivacy(ConfirmListener callbackListener) {
        // 如果已经选中，则直接请求下一个接口
        if (mCheckPrivacy.isChecked()) {
            // Runs the callback immediately when consent is already given. DialogListener only
            // calls this method while the box is unchecked.
            callbackListener.onConfirm();
        }

        // 弹框方式请求
        ConfirmListener privacyListener = new ConfirmListener() {
            @Override
            public void onConfirm() {
                OrionEventHelper.refreshCurrentPage(currentDialog, 11, 0);
                callbackListener.onConfirm();
            }

            @Override
            public void onCancel() {
                OrionEventHelper.refreshCurrentPage(currentDialog, 11, 0);
                callbackListener.onCancel();
            }
        };
        // Records the page switch before PrivacyConfirmDialog opens. The wrapper above reverses
        // the argument order of currentDialog when that dialog closes.
        OrionEventHelper.refreshCurrentPage(0, currentDialog, 4);
        // The user's choice comes back through privacyListener, not through a return value.
        new PrivacyConfirmDialog(mActivity, privacyListener, currentDialog, null).show();
    }

    // 设置监听事件
    private class DialogListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // 判断是否为连续点击
            int viewId = v.getId();
            // Clicks that come too fast on the same view id are dropped, so a double tap cannot
            // post two messages or send two SMS requests.
            if (ButtonUtils.isFastDoubleClick(viewId)) {
                return;
            }

            // The current-mobile row skips the privacy gate. It checks the environment again
            // because it may have changed since the dialog opened, and on failure it shows a toast
            // and hides the row.
            if (viewId == mLlCurrMobile.getId()) {
                // 获取本机号码
                OneKeyAuthHelper.checkEnvAvailable(mActivity, new FlagListener() {
                    @Override
                    public void onFinish(boolean result) {
                        if (!result) {
                            showShortToast(RViewHelper.getStringIdByName("gpa_one_key_tips_login_fail"));
                            mLlCurrMobile.setVisibility(View.GONE);
                            return;
                        }
                        // Posts message 1, closing this dialog first (see sendMessage).
                        sendMessage(1);
                    }
                });
                return;
            }

            // Close posts message 9 when saved login history exists; otherwise it cancels the
            // login through cancelLogin.
            if (viewId == mIvClose.getId()) {
                if (UserAuthHelper.getHistorySize() != 0) {
                    sendMessage(9);
                } else {
                    cancelLogin();
                }
                return;
            }

            // The whole privacy row toggles the box and reports the new state as 1 (checked) or 0
            // (unchecked).
            if (viewId == mLlPrivacy.getId()) {
                mCheckPrivacy.setChecked(!mCheckPrivacy.isChecked());
                ReportHelper.reportPrivacyCheck(mCheckPrivacy.isChecked() ? 1 : 0, currentDialog);
                return;
            }
            // All remaining actions require consent: they run directly when the box is checked, or
            // only after the confirm dialog has been accepted.
            if (mCheckPrivacy.isChecked()) {
                clickNextView(viewId);
            } else {
                ConfirmListener callbackListener = new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // 确认后选中
                        mCheckPrivacy.setChecked(true);
                        clickNextView(viewId);
                    }

                    @Override
                    public void onCancel() {
                    }
                };
                // If the user cancels, nothing happens and this dialog stays open.
                checkIfAgreePrivacy(callbackListener);
            }
        }
    }

    /**
     * Compares the id against each target in turn. The first match handles the click and returns,
     * and an id that matches none does nothing.
     */
    private void clickNextView(int viewId) {
        if (viewId == mBtnNext.getId()) {
            // The number is read fresh on each press, so edits made after the prefill are used.
            mMobile = mEtLoginMobile.getText().toString();
            if (!checkMobile()) {
                // Code 2 marks a failed format check. sendVerifyCode reports code 1 for a missing
                // network, under the same event name.
                ReportHelper.reportCommitFail("MobileLoginNextFail", 2, null);
                CommonUtil.showKeyboard(mActivity, mEtLoginMobile);
                return;
            }
            sendVerifyCode();
            return;
        }

        // 注册账号
        if (viewId == mLlRegAccount.getId()) {
            ReportHelper.reportEvent("MobileLoginClickRegAccount");
            sendMessage(4);
            return;
        }

        // 一键随机注册
        if (null != mLlLoginRandom && viewId == mLlLoginRandom.getId()) {
            ReportHelper.reportEvent("MobileLoginClickRandom");
            doRandomLogin();
            return;
        }

        // 账号登录
        if (null != mLlLoginAccount && viewId == mLlLoginAccount.getId()) {
            ReportHelper.reportEvent("MobileLoginClickAccount");
            sendMessage(3);
            return;
        }

        // 微信登录
        if (null != mLlLoginWX && viewId == mLlLoginWX.getId()) {
            // Each third-party branch checks the network first. On success it reports the click
            // and posts message 22 with a subtype in its bundle. Without a network it only reports
            // a failure, and the dialog stays open.
            if (checkNetworkConnect()) {
                ReportHelper.reportLoginClick(3, 2);
                sendThirdLoginMessage(22, 260);
            } else {
                ReportHelper.reportLoginFail(3, 2, 1, null);
            }
            return;
        }

        // QQ登录
        if (null != mLlLoginQQ && viewId == mLlLoginQQ.getId()) {
            if (checkNetworkConnect()) {
                ReportHelper.reportLoginClick(4, 2);
                sendThirdLoginMessage(22, 269);
            } else {
                ReportHelper.reportLoginFail(4, 2, 1, null);
            }
            return;
        }

        // Tap Tap登录
        if (null != mLlLoginTap && viewId == mLlLoginTap.getId()) {
            if (checkNetworkConnect()) {
                ReportHelper.reportLoginClick(8, 2);
                // The subtype is chosen by the configured Tap SDK version string. Any value other
                // than "V3" or "V4" reports the click but posts nothing, so the dialog stays open.
                if (AppInfoHelper.getAppPckConfig().getTapSdkVersion().equals("V3")) {
                    sendThirdLoginMessage(22, 293);
                } else if (AppInfoHelper.getAppPckConfig().getTapSdkVersion().equals("V4")) {
                    sendThirdLoginMessage(22, 319);
                }

            } else {
                ReportHelper.reportLoginFail(8, 2, 1, null);
            }
            return;
        }

        // 抖音登录
        if (null != mLlLoginDy && viewId == mLlLoginDy.getId()) {
            if (checkNetworkConnect()) {
                ReportHelper.reportLoginClick(11, 2);
                sendThirdLoginMessage(22, 315);
            } else {
                ReportHelper.reportLoginFail(11, 2, 1, null);
            }
            return;
        }
    }

    /**
     * @方法功能: 一键试玩, 无历史记录时随机注册登录, 否则使用第一个历史账号
     */
    private void doRandomLogin() {
        // With no saved accounts, a random account is registered through LoginHelper. Otherwise
        // the first saved account becomes the current one, with no request made.
        if (0 == UserAuthHelper.getHistorySize()) {
            LoginHelper.randomLogin(new CommonRequestListener() {
                @Override
                public void onSuccess() {
                    // Message 16 is posted only when the request succeeds. On failure a toast is
                    // shown and the dialog stays open.
                    sendMessage(16);
                }

                @Override
                public void onFailed(String msg) {
                    showShortToast(RViewHelper.getStringIdByName("gpa_login_tips_login_error"));
                }
            });
        } else {
            // The first history entry becomes the current account before message 16 is posted, so
            // the next page sees that account.
            UserAuthHelper.refreshFirstAsCurrent();
            sendMessage(16);
        }
    }

    // 发送下一页消息
    private void sendMessage(int what) {
        // Shorthand that uses 1 as the messageType, which is carried in arg2.
        sendMessage(what, 1);
    }

    // 发送下一页消息
    private void sendMessage(int what, int messageType) {
        Message msg = new Message();
        msg.what = what;
        // Every message from this dialog carries 2 in arg1, the same value passed to the base
        // constructor.
        msg.arg1 = 2;
        msg.arg2 = messageType;
        // Only message 18 carries a Bundle, holding the LOGIN verify type and the mobile number
        // the next page needs. mMobile must already hold the checked number when this runs.
        if (what == 18) {
            Bundle bundle = new Bundle();
            bundle.putInt("verifyType", VerifyType.LOGIN.getType());
            bundle.putString("mobile", mMobile);
            msg.setData(bundle);
        }
        // The dialog is closed before the message is posted, so the handler never sees this dialog
        // still showing.
        closeDialog(0);
        mHandler.sendMessage(msg);
    }

    // 发送第三方登录消息
    private void sendThirdLoginMessage(int what, int thirdLoginMsgType) {
        // Third-party messages leave arg2 unset and carry their subtype in the "thirdLoginMsgType"
        // bundle entry instead.
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = 2;
        Bundle bundle = new Bundle();
        bundle.putInt("thirdLoginMsgType", thirdLoginMsgType);
        msg.setData(bundle);
        closeDialog(0);
        mHandler.sendMessage(msg);
    }

    // 发送验证码
    private void sendVerifyCode() {
        // Without a network the press is reported with code 1 and nothing else happens.
        if (!checkNetworkConnect()) {
            ReportHelper.reportCommitFail("MobileLoginNextFail", 1, null);
            return;
        }
        // A countdown above zero for this number and the LOGIN type means no new SMS is requested.
        // The verify page (message 18) is opened straight away.
        if (SendMessageHelper.getCountdown(mMobile, VerifyType.LOGIN.getType()) > 0) {
            sendMessage(18);
            return;
        }
        // The loading view is hidden in both callbacks, so it cannot stay on screen after either
        // outcome.
        showLoadingView();
        SendMessageHelper.sendMessage(VerifyType.LOGIN.getType(), mMobile, null, new SendMessageListener() {
            @Override
            public void onFail(String result) {
                hideLoadingView();
                // The server's failure text is shown as the toast, and the dialog stays open so
                // the user can retry.
                showShortToast(result);
                ReportHelper.reportGetVcodeFail("MobileLoginGetVcodeFail", 1, 0, result);
            }

            @Override
            public void onSuccess() {
                hideLoadingView();
                ReportHelper.reportGetVcodeSuccess("MobileLoginGetVcodeSuccess", 1);
                showShortToast(RViewHelper.getStringIdByName("gpa_verify_code_tips_send_success"));
                sendMessage(18);
            }
        });
    }

    /**
     * @方法功能: 初始化快捷登录类型, 如果只有一种登录类型, 使用单独的布局显示
     * @desc : 代码会自己去判断是否需要添加对应的登录类型, 无需外部控制
     */
    private void initLoginType() {
        // With no config the method returns early, leaving the divider and register entry as the
        // layout defines them.
        AppPckConfig appPckConfig = AppInfoHelper.getAppPckConfig();
        if (null == appPckConfig) {
            return;
        }
        List<Integer> authTypeList = appPckConfig.getAuthTypeList();

        // 过滤authTypeList
        authTypeList = filterAuthTypList(authTypeList);
        PublishLog.i("initLoginTypeList filterAuthTypList end, authtypeList : " + CommonUtil.listToString(authTypeList));

        int size = authTypeList.size();
        // 无登录类型隐藏登录分割线
        if (size <= 0) {
            mIvLoginTypeDivider.setVisibility(View.GONE);
            return;
        }
        mIvLoginTypeDivider.setVisibility(View.VISIBLE);
        // One type gets the large single button. For example, a filtered list of [2] shows the
        // type 2 button, plus the register entry if getRegEntryStatus() allows it.
        if (1 == size) {
            findViewByName("gpa_lm_ll_login_single_type").setVisibility(View.VISIBLE);
            int authType = authTypeList.get(0);
            initLoginTypeSingle(authType);
            if (2 == authType && getRegEntryStatus()) {
                mLlRegAccount.setVisibility(View.VISIBLE);
                TextView tvRegAccount = (TextView) findViewByName("gpa_lm_tv_register");
                if (null != tvRegAccount) {
                    // Underlines the register text through its Paint flags.
                    tvRegAccount.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                }
            }
            return;
        } else {
            PublishLog.i("initLoginTypeList start, authtypeList : " + CommonUtil.listToString(authTypeList));
            // Two or more types become a row of items. For example, [6, 2, 3] inflates three items
            // and hides the register entry.
            initLoginTypeList(authTypeList);
            mLlRegAccount.setVisibility(View.GONE);
        }
    }

    /**
     * @方法功能: 过滤authTypeList
     * @desc : 将没有提供适配接口或不符合接入规则的类型过滤掉
     */
    private List<Integer> filterAuthTypList(List<Integer> authTypeList) {
        PublishLog.i("initLoginTypeList start, authTypeList : " + CommonUtil.listToString(authTypeList));
        List<Integer> result = new ArrayList<>();
        // Keeps the configured order. Type 2 and type 6 are always kept, types 3, 4, 8 and 11 are
        // kept only when a matching adapter or helper reports support, and any other value, such
        // as 5, is dropped.
        for (int authType : authTypeList) {
            if (2 == authType) { // 账号登录一定有对应的实现
                result.add(authType);

            } else if (3 == authType && null != GaiaPublishManager.getWxAdapter()) { // 微信登录
                result.add(authType);

            } else if (4 == authType && null != GaiaPublishManager.getQqAdapter()) { // QQ登录
                result.add(authType);

            } else if (8 == authType &&
                    (TapTapHelper.hasTapTapAdapter() || TapTapV4Helper.hasTapTapAdapter())) { // TAP登录
                result.add(authType);

            } else if (11 == authType && null != GaiaPublishManager.getDouyinAdapter()) { // 抖音登录
                result.add(authType);
            }else if (6 == authType) { // 随机登录
                result.add(authType);
            }
        }

        // 开启随机登录时, 将随机登录放在列表首位
        if (AppInfoHelper.checkRandomLogin() && !result.contains(6)) {
            result.add(0, 6);
        }

        return result;
    }

    /**
     * @方法功能: 初始化LoginType列表的布局
     */
    private void initLoginTypeList(List<Integer> authTypeList) {
        // 各组件布局属性
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // Equal weights split the row width evenly among however many items are added.
        layoutParams.weight = 1.0f;
        // Converts the dimension resource to pixels. The same margin is used on both sides of each
        // item.
        int spacing = (int) getContext().getResources().getDimension(RViewHelper.getDimenIdByName("gpa_dp_10"));
        layoutParams.setMarginStart(spacing);
        layoutParams.setMarginEnd(spacing);

        // 根据布局添加
        for (int authType : authTypeList) {
            if (6 == authType) {
                mLlLoginRandom = (LinearLayout) LayoutInflater.from(getContext())
                        .inflate(RViewHelper.getLayoutIdByName("gpa_login_mobile_random_item"), null);
                mLlLoginType.addView(mLlLoginRandom, layoutParams);
            } else if (2 == authType) {
                mLlLoginAccount = (LinearLayout) LayoutInflater.from(getContext())
                        .inflate(RViewHelper.getLayoutIdByName("gpa_login_mobile_account_item"), null);
                mLlLoginType.addView(mLlLoginAccount, layoutParams);
            } else if (3 == authType) { // 微信登录
                mLlLoginWX = (LinearLayout) LayoutInflater.from(getContext())
                        .inflate(RViewHelper.getLayoutIdByName("gpa_login_mobile_wx_item"), null);
                mLlLoginType.addView(mLlLoginWX, layoutParams);
            } else if (4 == authType) { // Q登录
                mLlLoginQQ = (LinearLayout) LayoutInflater.from(getContext())
                        .inflate(RViewHelper.getLayoutIdByName("gpa_login_mobile_qq_item"), null);
                mLlLoginType.addView(mLlLoginQQ, layoutParams);
            } else if (8 == authType) { // Tap登录
                mLlLoginTap = (LinearLayout) LayoutInflater.from(getContext())
                        .inflate(RViewHelper.getLayoutIdByName("gpa_login_mobile_tap_item"), null);
                mLlLoginType.addView(mLlLoginTap, layoutParams);
            } else if (11 == authType) { // 抖音登录
                mLlLoginDy = (LinearLayout) LayoutInflater.from(getContext())
                        .inflate(RViewHelper.getLayoutIdByName("gpa_login_mobile_dy_item"), null);
                mLlLoginType.addView(mLlLoginDy, layoutParams);
            }
        }

        // 获取推荐登录, 如果存在且大于1, 则添加【推荐】样式
        int recommendAuthType = AppInfoHelper.getAppPckConfig().getRecommendAuthType();
        if (recommendAuthType > 1 && authTypeList.contains(recommendAuthType)) {
            View recommentView = mLlLoginType.findViewById(RViewHelper.getViewIdByName("gpa_lm_iv_login_recommend_" +
                    recommendAuthType));
            if (null != recommentView) {
                recommentView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * @方法功能: 初始化只有一种登录类型的布局(6【一键试玩】, 2【账号登录】, 3【微信登录】, 4【Q登录】, 8【Tap登录】, 11【抖音登录】)
     * @param authType : 登录类型
     */
    private void initLoginTypeSingle(int authType) {
        // The one shared single-type container is reused: whichever type matches gets its field
        // pointed at it, so the click wiring treats it as that type's button. Only the background,
        // icon, text and text color differ per type.
        LinearLayout layout = (LinearLayout) findViewByName("gpa_lm_ll_login_single_type");
        ImageView iv = layout.findViewById(RViewHelper.getViewIdByName("gpa_lm_iv_login_single_type"));
        TextView tv = layout.findViewById(RViewHelper.getViewIdByName("gpa_lm_tv_login_single_type"));
        if (6 == authType) {
            mLlLoginRandom = layout;
            mLlLoginRandom.setBackgroundResource(RViewHelper.getDrawableIdByName("gpa_shape_red"));
            iv.setBackgroundResource(RViewHelper.getDrawableIdByName("gpa_ico_login_random"));
            tv.setText(RViewHelper.getStringIdByName("gpa_login_text_random_single"));
            tv.setTextColor(tv.getResources().getColor(RViewHelper.getColorIdByName("gpa_red_E6")));
        }else if (2 == authType) {
            mLlLoginAccount = layout;
            mLlLoginAccount.setBackgroundResource(RViewHelper.getDrawableIdByName("gpa_shape_red"));
            iv.setBackgroundResource(RViewHelper.getDrawableIdByName("gpa_ico_login_account"));
            tv.setText(RViewHelper.getStringIdByName("gpa_login_text_account_single"));
            tv.setTextColor(tv.getResources().getColor(RViewHelper.getColorIdByName("gpa_red_E6")));
        } else if (3 == authType) {
            mLlLoginWX = layout;
            mLlLoginWX.setBackgroundResource(RViewHelper.getDrawableIdByName("gpa_shape_green"));
            iv.setBackgroundResource(RViewHelper.getDrawableIdByName("gpa_ico_login_wx"));
            tv.setText(RViewHelper.getStringIdByName("gpa_login_text_wx_single"));
            tv.setTextColor(tv.getResources().getColor(RViewHelper.getColorIdByName("gpa_green_26")));
        } else if (4 == authType) {
            mLlLoginQQ = layout;
            mLlLoginQQ.setBackgroundResource(RViewHelper.getDrawableIdByName("gpa_shape_blue"));
            iv.setBackgroundResource(RViewHelper.getDrawableIdByName("gpa_ico_login_qq"));
            tv.setText(RViewHelper.getStringIdByName("gpa_login_text_qq_single"));
            tv.setTextColor(tv.getResources().getColor(RViewHelper.getColorIdByName("gpa_blue_23")));
        } else if (8 == authType) {
            // Type 8 has its own container. The generic one is hidden, its icon and text are left
            // untouched, and the Tap container becomes mLlLoginTap.
            layout.setVisibility(View.GONE);
            layout = (LinearLayout) findViewByName("gpa_lm_ll_login_single_type_tap");
            mLlLoginTap = layout;
        } else if (11 == authType) {
            mLlLoginDy = layout;
            mLlLoginDy.setBackgroundResource(RViewHelper.getDrawableIdByName("gpa_shape_black"));
            iv.setBackgroundResource(RViewHelper.getDrawableIdByName("gpa_ico_login_dy"));
            tv.setText(RViewHelper.getStringIdByName("gpa_login_text_dy_single"));
            tv.setTextColor(tv.getResources().getColor(RViewHelper.getColorIdByName("gpa_black_1A")));
        }
        // Shows whichever container ended up in layout. For type 8 that is the Tap container, not
        // the generic one.
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initKeyBackListener() {
        // Handles the back key only on ACTION_UP, so one press acts once, and it consumes the key
        // so the default dismiss does not also run.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 按返回键时执行
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // Opened from dialog 9 with saved history, back returns via message 9. Opened
                    // from 1, it returns via message 1. Every other case, including 9 with empty
                    // history, cancels the login.
                    if (9 == mFromDialog && 0 != UserAuthHelper.getHistorySize()) {
                        sendMessage(9);
                        return true;
                    }

                    if (1 == mFromDialog) {
                        sendMessage(1);
                        return true;
                    }

                    cancelLogin();
                    return true;
                }
                // Keys other than back fall through to default handling.
                return false;
            }
        });
    }

}
