/*
 * Shows a dialog in which the user sets a password for the current account. Both fields are
 * checked locally, then the MD5 hash of the password is sent as a SetPasswordMsg through
 * LogicHelper. Success, close, skip and the back key are each reported one of two ways, chosen by
 * mBehaveType: the AccountManager set-password listener followed by finishing the activity, or a
 * Message posted to the handler. onCreate sets the layout, then finds the views, then attaches the
 * listeners; the listeners need those views, so this order must hold.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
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

import com.lanrelor.publisher.account.AccountManager;
import com.lanrelor.publisher.account.core.helper.RegexHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.logic.LogicHelper;
import com.lanrelor.publisher.account.logic.func.SetPasswordMsg;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.logic.RequestMsg;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;
import com.evlato.sdk.core.utils.Md5Util;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.regex.Pattern;

/**
 * 首次登录设置密码的Dialog
 */
@Deprecated
public class SetPwdFirstDialog extends GaiaBaseDialog {

    /**
     * Set at construction. A value of 1 shows the skip link. When mBehaveType is 2, a value of 2
     * makes any dismissal clear the stored account and post 9 instead of 16.
     */
    protected int mDialogRate;

    protected ImageView mIvNewPwd;
    protected ImageView mIvConfirmPwd;
    protected EditText mEtNewPwd;
    protected EditText mEtConfirmPwd;
    protected Button mBtnSubmit;
    protected TextView mTvSkip;

    /**
     * Read once at construction from UserAuthHelper.getCurrent(). When it is null, the account tip
     * keeps its layout text.
     */
    private final UserAuthInfo mUserAuthInfo;

    /**
     * A value of 0 reports to AccountManager's set-password listener and finishes the activity. A
     * value of 2 reports through the handler. Any other value posts 16 on success, and on
     * dismissal just closes and finishes without notifying anyone.
     */
    private int mBehaveType;

    public SetPwdFirstDialog(Activity activity, Handler handler, int requestCode, int dialogRate, int behaveType) {
        super(activity, handler, requestCode, 5);
        mDialogRate = dialogRate;
        mUserAuthInfo = UserAuthHelper.getCurrent();
        mBehaveType = behaveType;
    }

    private void initView() {
        // mIvClose is inherited. It must be assigned here because initClickListener and
        // DialogListener read its id.
        mIvClose = (ImageView) findViewByName("gpa_sp_iv_close");
        if (mUserAuthInfo != null) {
            String name = mUserAuthInfo.getShowName();
            final TextView tvTipsAccount = (TextView) findViewByName("gpa_sp_tv_tips_account");
            final String message = this.getContext().getResources()
                    .getString(RViewHelper.getStringIdByName("gpa_set_pwd_msg_description"));
            // The resource string is used as a format pattern with the show name as its argument.
            // The result is parsed as HTML, so markup in the resource renders.
            tvTipsAccount.setText(Html.fromHtml(String.format(message, name)));
        }
        mEtNewPwd = (EditText) findViewByName("gpa_sp_et_pwd");
        mEtConfirmPwd = (EditText) findViewByName("gpa_sp_et_pwd_confirm");
        mIvNewPwd = (ImageView) findViewByName("gpa_sp_iv_pwd_eye");
        mIvConfirmPwd = (ImageView) findViewByName("gpa_sp_iv_pwd_confirm_eye");
        disableCopy(mEtNewPwd, mEtConfirmPwd);

        mBtnSubmit = (Button) findViewByName("gpa_sp_btn_submit");
        mTvSkip = (TextView) findViewByName("gpa_sp_tv_cancel");
        // Any rate other than 1 hides the skip link, leaving the close icon and the back key as
        // the only ways out.
        if (mDialogRate == 1) {
            mTvSkip.setVisibility(View.VISIBLE);
        } else {
            mTvSkip.setVisibility(View.GONE);
        }
    }

    /**
     * 检查有效的password，返回true则表示有效，否则，显示对应的提示，并返回false
     */
    protected boolean checkPassword(final String password) {
        boolean isPass = true;
        int msgId = 0;
        String regex = "^[\\u4e00-\\u9fff\\u3400-\\u4DBF\\uF900-\\uFAD9\\·•]{2,}$";
        Pattern reg = Pattern.compile(regex);

        // The checks run in order, and the first failing one picks the toast. A blank password
        // never reaches the length or format checks.
        if (CommonUtil.isBlank(password)) {
            // 密码为空
            isPass = false;
            msgId = RViewHelper.getStringIdByName("gpa_password_tips_pwd_null");
        } else if (password.trim().length() < 6 || password.trim().length() > 16) {
            // 密码长度不合法
            isPass = false;
            msgId = RViewHelper.getStringIdByName("gpa_password_tips_pwd_length_error");
        } else if (!RegexHelper.checkPassword(password)) {
            // 前端校验密码的正则表达式
            isPass = false;
            msgId = RViewHelper.getStringIdByName("gpa_password_tips_pwd_format_error");
        }

        // msgId is nonzero here, because each failing branch assigns a resource id.
        if (!isPass) {
            showShortToast(msgId);
            mActivity.getResources().getString(msgId);
            return false;
        }

        return true;
    }

    /**
     * 检查有效的确认password，返回true则表示有效，否则，显示对应的提示，并返回false
     */
    protected boolean checkConfirmPassword(final String password, final String againPwd) {
        boolean isPass = true;
        int msgId = 0;
        String regex = "^[\\u4e00-\\u9fff\\u3400-\\u4DBF\\uF900-\\uFAD9\\·•]{2,}$";
        Pattern reg = Pattern.compile(regex);

        if (CommonUtil.isBlank(againPwd)) {
            // 确认新密码为空
            isPass = false;
            msgId = RViewHelper.getStringIdByName("gpa_password_tips_input_pwd_again");
        } else if (!againPwd.equals(password)) {
            // 确认新密码与新密码不同
            isPass = false;
            msgId = RViewHelper.getStringIdByName("gpa_password_tips_pwd_different");
        }

        if (!isPass) {
            showShortToast(msgId);
            mActivity.getResources().getString(msgId);
            return false;
        }
        return true;
    }

    /**
     * Runs on the submit tap. Validation, the network check and the request are chained, and each
     * returns early on failure.
     */
    protected void commitSetPwd() {
        final String password = mEtNewPwd.getText().toString();
        final String confirmPwd = mEtConfirmPwd.getText().toString();


        if (!checkPassword(password)) {
            return;
        }

        if (!checkConfirmPassword(password, confirmPwd)) {
            return;
        }

        // The network is checked after the input, so input errors are shown even when offline.
        if (!checkNetworkConnect()) {
            return;
        }

        try {
            // The loading view is hidden again in either onFinish or the catch block.
            this.showLoadingView();

            // 密码先进行MD5加密
            final String md5Pwd = Md5Util.encrypt(password);

            RequestMsg requestMsg = new RequestMsg();
            requestMsg.setFuncMsg(new SetPasswordMsg(md5Pwd));
            LogicHelper.handle(requestMsg, new RequestListener() {
                @Override
                public void onSuccess(IResponse response) {
                    // Marks the current account as having a password before the flow-specific
                    // reaction.
                    UserAuthHelper.updatePwdFlag();
                    SetPwdFirstDialog.this.showShortToast(
                            RViewHelper.getStringIdByName("gpa_set_pwd_tips_set_success")
                    );

                    // In the framework flow, the listener is told about success and the host
                    // activity is finished. Otherwise 16 is posted, which also closes the dialog.
                    if(mBehaveType == 0) {//初始化框架执行
                        AccountManager.getInstance().getSetPwdListener().onSuccess();//直接启动加载完毕
                        SetPwdFirstDialog.this.closeDialog(0);
                        mActivity.finish();
                    } else { // 账户系统内部行为
                        sendMessage(16);
                    }
                }

                @Override
                public void onFail(int ret, String message) {
                    // The server message is shown and the dialog stays open, so the user can
                    // retry.
                    SetPwdFirstDialog.this.showShortToast(message);

                    String.format("ret : %d, message : %s", ret, message);
                }
                @Override
                public void onFinish() {
                    SetPwdFirstDialog.this.hideLoadingView();
                }
            });
        } catch (Exception ex) {
            // Handles exceptions thrown while hashing or dispatching the request. It hides the
            // loading view and shows the generic set-password error.
            PublishLog.printStackTrace(ex);
            this.hideLoadingView();
            SetPwdFirstDialog.this.showShortToast(
                    RViewHelper.getStringIdByName("gpa_set_pwd_tips_set_error")
            );
        }
    }

    /**
     * Handles submit, close and skip. Close and skip share one path, and the back key repeats that
     * path in initKeyBackListener.
     */
    private class DialogListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int btnId = view.getId();

            // Repeated taps on the same view id within the fast-click window are ignored, which
            // keeps double submissions away.
            if (ButtonUtils.isFastDoubleClick(btnId)) {
                return;
            }

            if (btnId == mBtnSubmit.getId()) {
                commitSetPwd();
            } else if (btnId == mIvClose.getId() || btnId == mTvSkip.getId()) { // 关闭或跳过

                boolean isCancelDialog = false;
                if (btnId == mIvClose.getId()) { // 手动关闭的情况
                    isCancelDialog = true;
                }

                // In the internal flow, the dialog only posts a message, and sendMessage closes
                // it. The activity is left for the handler to deal with.
                if(mBehaveType == 2) { // 账户系统内部行为
                    if(mDialogRate == 2) {
                        UserAuthHelper.removeCurrent(); // 清除该账号信息
                        sendMessage(9);
                    } else {
                        sendMessage(16);
                    }
                    return;
                }
                // In the framework flow, the skip button text is passed to onFailed as the failure
                // message.
                if (mBehaveType == 0) { // 框架执行
                    String msg = getContext().getResources()
                            .getString(RViewHelper.getStringIdByName("gpa_set_pwd_btn_text_skip"));
                    AccountManager.getInstance().getSetPwdListener().onFailed(msg);
                }
                // Reached for every mBehaveType except 2. The dialog closes as cancelled and the
                // host activity finishes.
                SetPwdFirstDialog.this.closeDialog(Activity.RESULT_CANCELED);
                mActivity.finish();
            }
        }
    }

    /**
     * Must run after initView, because it dereferences the views that initView finds.
     */
    protected void initClickListener() {
        DialogListener listener = new DialogListener();
        mIvClose.setOnClickListener(listener);
        mBtnSubmit.setOnClickListener(listener);
        mTvSkip.setOnClickListener(listener);

        PasswordVisibleListener passwordVisibleListener = new PasswordVisibleListener();
        mIvNewPwd.setOnClickListener(passwordVisibleListener);
        mIvConfirmPwd.setOnClickListener(passwordVisibleListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initView looks up views by name.
        this.setContentView(RViewHelper.getLayoutIdByName("gpa_set_password_dialog"));
        this.initView();
        this.initClickListener();
    }

    /**
     * Both eye icons share this one listener, and the clicked view's id picks which field's
     * visibility is toggled.
     */
    private class PasswordVisibleListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if(id == mIvNewPwd.getId()) {
                changePwdVisible(mIvNewPwd, mEtNewPwd);
            } else if (id == mIvConfirmPwd.getId()) {
                changePwdVisible(mIvConfirmPwd, mEtConfirmPwd);
            }
        }
    }

    /**
     * Closes the dialog with result 0, then posts a Message with arg1 = 5 and what = resultCode.
     * The codes are 16 for success or a plain dismissal, and 9 after the stored account is
     * cleared.
     */
    protected void sendMessage(int resultCode) {
        Message message = new Message();
        //requestCode 账号来源类型
        message.arg1 = 5;
        //resultCode ，取消切换、设置成功、取消修改密码
        message.what = resultCode;
        this.closeDialog(0);
        mHandler.sendMessage(message);
    }

    @Override
    protected void initKeyBackListener() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the release of the back key is consumed. Other keys and the key-down event
                // return false and keep their default handling.
                if (keyCode==KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_UP){
                    // Follows the same rules as the close and skip branch of DialogListener, so a
                    // change to one should be mirrored in the other.
                    if(mBehaveType == 2) { // 账户系统内部行为
                        if(mDialogRate == 2) {
                            UserAuthHelper.removeCurrent(); // 清除该账号信息
                            sendMessage(9);
                            return true;
                        } else {
                            sendMessage(16);
                            return true;
                        }
                    }
                    if (mBehaveType == 0) { // 框架执行
                        String msg = getContext().getResources()
                                .getString(RViewHelper.getStringIdByName("gpa_set_pwd_btn_text_skip"));
                        AccountManager.getInstance().getSetPwdListener().onFailed(msg);
                    }
                    SetPwdFirstDialog.this.closeDialog(Activity.RESULT_CANCELED);
                    mActivity.finish();
                    return true;
                }
                return false;
            }
        });
    }
}
