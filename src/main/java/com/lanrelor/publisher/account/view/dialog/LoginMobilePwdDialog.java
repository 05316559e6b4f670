/*
 * Shows the password step of a mobile-number login: the user types a password for the mobile
 * passed in, and the dialog sends its MD5 digest through LoginHelper. Pressing the login button
 * runs validation, then a network check, then the request, in that order, and each failure is
 * reported through ReportHelper with its own reason code. On success the response becomes a saved
 * UserAuthInfo and message 16 is posted to the owning Handler. Close, back and the verify-code
 * link post message 18 with a bundle holding the verify type and mobile. Every message carries
 * arg1 74, the same value passed to the base class.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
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
import com.lanrelor.publisher.account.core.helper.LoginHelper;
import com.lanrelor.publisher.account.core.helper.OrionEventHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.helper.SendMessageHelper;
import com.lanrelor.publisher.account.core.helper.UdeskHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.core.listener.SendMessageListener;
import com.lanrelor.publisher.account.logic.response.LoginAccountResponse;
import com.lanrelor.publisher.account.view.webview.WebViewHelper;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;
import com.evlato.sdk.core.utils.Md5Util;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Date;

/**
 * 手机号密码登录dialog
 */
public class LoginMobilePwdDialog extends GaiaBaseDialog
{
    // ui控件
    private TextView mTvVcodeLogin;
    /**
     * 手机号
     */
    private String mMobile = null;

    private EditText mEtPassword;
    private ImageView mIvPasswordEye;
    private Button mBtnLogin;
    // 客服申诉
    private TextView mTvAppeal;

    /**
     * Shared click handler for close, back, login and verify-code views; each click first passes a
     * per-view double-click filter, so a fast second tap on the same view is dropped.
     */
    private class DialogListener implements View.OnClickListener
    {
        public void onClick(View v)
        {
            int viewId = v.getId();

            if (ButtonUtils.isFastDoubleClick(viewId))
            {
                return;
            }

            if (viewId == mIvClose.getId())
            {
                // Close and back both post message 18 with no next window (-1); close uses dismiss
                // mode 0 and back passes mode 1.
                sendMessage(18);
            }
            // 返回
            else if (viewId == mIvBack.getId())
            {
                sendMessage(18, -1, 1);
            }
            else if (viewId == mBtnLogin.getId())
            {
                ReportHelper.reportLoginClick(9, currentDialog);
                loginMobilePwd();
            }

            // Reports its own event name, then posts the same message 18 as the close button, so
            // the receiver gets the mobile bundle in this case too.
            if (viewId == mTvVcodeLogin.getId())
            {
                ReportHelper.reportEvent("MobilePwdLoginClickVcodeLogin");
                sendMessage(18);
            }
        }
    }

    /**
     * Stores the mobile used for the prompt text, the login request and the message bundle; 74
     * goes to the base class and is also written as arg1 of every message this dialog posts.
     */
    public LoginMobilePwdDialog(Activity activity, Handler handler, int nextDialog, String mobile)
    {
        super(activity, handler, nextDialog, 74);
        mMobile = mobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since every findViewByName lookup there searches
        // this content; listeners are attached only once the views exist.
        setContentView(RViewHelper.getLayoutIdByName("gpa_mobile_pwd_login_dialog"));
        initView();
        initClickListener();
    }

    @Override
    protected void initKeyBackListener()
    {
        setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                // Only ACTION_UP is handled, so one press switches once even though the key
                // delivers both down and up events; returning true consumes it so the dialog's
                // default back handling does not also run.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
                {
                    // 硬件返回键回到上一菜单
                    switchDialog(currentDialog, 18, 1);
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * 初始化界面
     */
    private void initView()
    {
        mIvBack = (ImageView) findViewByName("gpa_mpl_iv_back");
        mIvClose = (ImageView) findViewByName("gpa_mpl_iv_close");

        TextView tvAccountTip = (TextView) findViewByName("gpa_mpl_tv_account_tips");
        tvAccountTip.setText(
                Html.fromHtml(
                        String.format(mActivity.getString(RViewHelper.getStringIdByName("gpa_mobile_pwd_login_tips")),
                                (CommonUtil.isBlank(mMobile)) ? mMobile : CommonUtil.getShowMobile(mMobile))
                ));
        mEtPassword = (EditText) findViewByName("gpa_mpl_et_password");
        disableCopy(mEtPassword);

        mIvPasswordEye = (ImageView) findViewByName("gpa_mpl_iv_password_eye");
        mBtnLogin = (Button) findViewByName("gpa_mpl_btn_login");
        mTvVcodeLogin = (TextView) findViewByName("gpa_mpl_tv_pwd_login");

        mTvAppeal = (TextView) findViewByName("gpa_mpl_tv_appeal");
        // The appeal text is an HTML anchor around the generated help URL, handed to WebViewHelper
        // together with a colour resource name for the link.
        String customerServiceText = String.format("<a href='%s'>客服申诉</a>",
                UdeskHelper.generateGaiaUdeskUrl());
        WebViewHelper.setTextWebView(mActivity, mTvAppeal, customerServiceText, "gpa_red_E6");

    }

    /**
     * 初始化点击事件
     */
    private void initClickListener()
    {
        // 所有界面点击事件(除了密码输入框可见)
        DialogListener dialogListener = new DialogListener();

        mIvClose.setOnClickListener(dialogListener);
        mIvBack.setOnClickListener(dialogListener);
        mBtnLogin.setOnClickListener(dialogListener);
        mTvVcodeLogin.setOnClickListener(dialogListener);

        // The eye icon has its own listener outside the double-click filter, so visibility can be
        // toggled as fast as the user taps.
        mIvPasswordEye.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                changePwdVisible(mIvPasswordEye, mEtPassword);
            }
        });
    }

    private boolean checkLoginPwd(String password)
    {
        // The keyboard is hidden before validating; null is passed when the field cannot take
        // focus.
        hideKeyboard(mEtPassword.isFocusable() ? mEtPassword : null);

        // Only emptiness is checked here; unlike the reset dialog there is no length or format
        // rule at login.
        if(CommonUtil.isBlank(password))
        {
            showShortToast(RViewHelper.getStringIdByName("gpa_password_tips_pwd_null"));
            return false;
        }

        return true;
    }

    /**
     * 手机号+密码登陆
     */
    private void loginMobilePwd()
    {
        // The order is fixed so each failure is reported once with its own reason: 5 for an empty
        // password, 1 for no network, 0 for a server or local error.
        String password = mEtPassword.getText().toString();
        if(!checkLoginPwd(password))
        {
            ReportHelper.reportLoginFail(9, currentDialog, 5, null);
            // On devices whose manufacturer string matches this one, the keyboard is reopened 1000
            // ms later, after the toast and the hide call in checkLoginPwd; other devices leave it
            // hidden.
            if(Build.MANUFACTURER.equalsIgnoreCase("HUAWEI"))
            {
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        CommonUtil.showKeyboard(mActivity, mEtPassword);
                    }
                }, 1000);
            }
            return;
        }

        if (!checkNetworkConnect())
        {
            ReportHelper.reportLoginFail(9, currentDialog, 1, null);
            return;
        }

        try
        {
            showLoadingView();

            // The request gets the MD5 digest, not the typed text.
            String encryptPwd = Md5Util.encrypt(password);
            LoginHelper.loginMobilePwd(mMobile, encryptPwd, new RequestListener()
            {
                @Override
                public void onFinish()
                {
                    hideLoadingView();
                }

                @Override
                public void onSuccess(IResponse baseResponse)
                {
                    LoginAccountResponse loginAccountResponse = (LoginAccountResponse) baseResponse;

                    // identityType 0 gives isAdult 0 and any other value gives 1, while only 2
                    // sets isRealName; so 1 yields adult 1, real-name 0, and 2 yields 1 and 1.
                    int isAdult = (loginAccountResponse.getIdentityType() == 0) ? 0 : 1;
                    int isRealName = (loginAccountResponse.getIdentityType() == 2) ? 1 : 0;

                    UserAuthInfo userAuthInfo = new UserAuthInfo(loginAccountResponse.getUserId(), loginAccountResponse.getOpenId(), loginAccountResponse.getOpenToken(),
                            loginAccountResponse.getUserName(), loginAccountResponse.getNickName(), loginAccountResponse.getMobile(), isAdult, isRealName,
                            loginAccountResponse.getAge(), loginAccountResponse.getPwdFlag(), loginAccountResponse.getRegType(), 2, new Date(), 0, loginAccountResponse.getRealNameType(), loginAccountResponse.getBindTapFlag());
                    // The user record is saved before the success report and before message 16 is
                    // posted, so the record is written by the time the handler is told.
                    UserAuthHelper.save(userAuthInfo, 2);

                    // 渠道聚合渠道log统计
                    OrionEventHelper.reportEventChannelLogin();

                    ReportHelper.reportLoginSuccess(9, userAuthInfo.getRegType(), 0, currentDialog, 1);
                    sendMessage(16);
                }

                @Override
                public void onFail(int ret, String message)
                {
                    showShortToast(message);
                    // Server failures show the server's own text and are reported with reason 0,
                    // with ret and message joined into one string.
                    String error = String.format("ret : %d, message : %s", ret, message);
                    ReportHelper.reportLoginFail(9, currentDialog, 0, error);
                }
            });
        } catch (Exception e)
        {
            // Reached if building or sending the request throws synchronously; the spinner shown
            // above is hidden here because the listener callbacks may never run in that case.
            PublishLog.printStackTrace(e);
            hideLoadingView();
            showShortToast(RViewHelper.getStringIdByName("gpa_login_tips_login_disable"));

            ReportHelper.reportLoginFail(9, currentDialog, 0,
                    e.getMessage());
        }
    }

    /**
     * 发送消息
     */
    private void sendMessage(int msg)
    {
        // Single-argument form: no next window (-1) and dismiss mode 0.
        sendMessage(msg, -1, 0);
    }

    /**
     * 发送消息
     *
     * @param nextWindow 下个界面
     * @param dismiss    消失方式
     */
    private void sendMessage(int msg, int nextWindow, int dismiss)
    {
        // what carries the message code, arg1 marks the sender with 74, and arg2 carries the next
        // window.
        Message message = new Message();
        message.arg1 = 74;
        message.arg2 = nextWindow;
        message.what = msg;

        // Only message 18 gets a bundle, holding the LOGIN verify type and this dialog's mobile,
        // so the receiver of 18 gets both values.
        if (msg == 18)
        {
            Bundle bundle = new Bundle();
            bundle.putInt("verifyType", VerifyType.LOGIN.getType());
            bundle.putString("mobile", mMobile);
            message.setData(bundle);
        }

        // The dialog is closed before the message is posted; the handler processes the message
        // later on its looper, after this call has returned.
        closeDialog(dismiss);
        mHandler.sendMessage(message);
    }

    @Deprecated
    private void sendVerifyCode()
    {
        if (!checkNetworkConnect())
        {
            return;
        }

        int countdown = SendMessageHelper.getCountdown(mMobile, VerifyType.LOGIN.getType());
        if (countdown > 0)
        {
            sendMessage(18);
            return;
        }

        showLoadingView();

        SendMessageHelper.sendMessage(VerifyType.LOGIN.getType(), mMobile, null, new SendMessageListener()
        {
            @Override
            public void onSuccess()
            {
                hideLoadingView();
                showShortToast(RViewHelper.getStringIdByName("gpa_verify_code_tips_send_success"));
                sendMessage(18);
            }

            @Override
            public void onFail(String errorMsg)
            {
                hideLoadingView();
                showShortToast(errorMsg);
            }
        });
    }
}
