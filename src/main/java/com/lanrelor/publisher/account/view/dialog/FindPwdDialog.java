/*
 * First step of password recovery: the entered account is checked for blankness and looked up with
 * SelectAccountMsg, and only an account with a bound mobile moves on. Success posts message id 7,
 * the id FindPwdCommitDialog gives its base class, with the account, mobile and needLoginFlag in a
 * bundle. Close, the back icon and the back key all go to id 3 when needLogin is set, and
 * otherwise call cancelResetPwd.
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
import android.widget.EditText;
import android.widget.ImageView;

import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.logic.LogicHelper;
import com.lanrelor.publisher.account.logic.func.SelectAccountMsg;
import com.lanrelor.publisher.account.logic.response.SelectAccountResponse;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.logic.RequestMsg;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;

/**
 * 找回密码dialog
 */
public class FindPwdDialog extends GaiaBaseDialog {

    /**
     * The initial true is always overwritten by the constructor argument.
     */
    private boolean needLogin = true;
    /**
     * Prefilled into the input field. It is overwritten with the typed text on Next, so the bundle
     * carries what the user entered.
     */
    private String mAccount;
    /**
     * Set only by a successful lookup with a non-blank mobile. Until then it is null, including in
     * the bundle sent for id 3.
     */
    private String mShowMobile;

    private EditText mEtAccount;
    private Button mBtnNext;

    public FindPwdDialog(Activity activity, Handler handler, int styleId, String account, boolean needLogin) {
        // 6 is this dialog's id. The commit dialog's back paths post what = 6 to return here.
        super(activity, handler, styleId, 6);
        mAccount = account;
        this.needLogin = needLogin;
    }

    /**
     * 检查输入的帐号格式
     *
     * @return true 通过  false 失败
     */
    private boolean checkAccountFormat() {
        // Stores the raw, untrimmed text. A value that is blank after CommonUtil.isBlank is the
        // only input rejected.
        mAccount = mEtAccount.getText().toString();
        if (CommonUtil.isBlank(mAccount)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_login_account_tips_account_null"));
            return false;
        }
        return true;
    }

    private void initClickListener() {
        DialogListener dialogListener = new DialogListener();
        mIvClose.setOnClickListener(dialogListener);
        mIvBack.setOnClickListener(dialogListener);
        mBtnNext.setOnClickListener(dialogListener);
    }

    private void initView() {
        //获取控件
        mIvClose = (ImageView) findViewByName("gpa_fp_iv_close");
        mIvBack = (ImageView) findViewByName("gpa_fp_iv_back");
        // Without login the back icon is hidden, leaving close as the only on-screen exit.
        if (!needLogin) {
            mIvBack.setVisibility(View.GONE);
        } else {
            mIvBack.setVisibility(View.VISIBLE);
        }
        mEtAccount = (EditText) findViewByName("gpa_fp_et_account");
        if (!CommonUtil.isBlank(mAccount)) {
            mEtAccount.setText(mAccount);
        }
        mBtnNext = (Button) findViewByName("gpa_fp_btn_next");
    }

    /**
     * 获取帐号信息
     */
    private void selectAccountInfo() {
        if (!checkNetworkConnect()) {
            ReportHelper.reportCommitFail("ResetPwdNextFail", 1, null);
            return;
        }
        showLoadingView();
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setFuncMsg(new SelectAccountMsg(mAccount));
        // Loading is hidden in each branch of onSuccess and in onFail, because onFinish is empty.
        LogicHelper.handle(requestMsg, new RequestListener() {
            @Override
            public void onSuccess(IResponse response) {
                SelectAccountResponse accountResponse = (SelectAccountResponse) response;
                // An account with no mobile cannot receive a code, so the flow stops here. It
                // reports code 0 with the toast text as detail.
                if (CommonUtil.isBlank(accountResponse.getMobile())) {
                    hideLoadingView();
                    String tip = mActivity.getString(RViewHelper.getStringIdByName("gpa_find_pwd_tips_need_bind_mobile"));
                    showShortToast(tip);
                    ReportHelper.reportCommitFail("ResetPwdNextFail", 0, tip);
                    return;
                }
                mShowMobile = accountResponse.getMobile();
                ReportHelper.reportEvent("ResetPwdNextSuccess");
                hideLoadingView();
                // Close type 0, then id 7 with account and mobile in the bundle.
                sendMessage(7, 0);
            }

            @Override
            public void onFail(int returnCode, String msg) {
                hideLoadingView();
                showShortToast(msg);
                ReportHelper.reportCommitFail("ResetPwdNextFail", 0, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 发送消息，关闭本dialog, 打开下一个dialog
     *
     * @param nextDialogHandlerId 下一个dialog的handlerId
     * @param dialogCloseType     关闭本dialog的类型
     */
    private void sendMessage(int nextDialogHandlerId, int dialogCloseType) {
        Message message = new Message();
        message.arg1 = 6;
        message.what = nextDialogHandlerId;
        // Ids 7 and 3 both get the bundle. For 3, showName may still be null.
        if (nextDialogHandlerId == 7
                || nextDialogHandlerId == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("userName", mAccount);
            bundle.putString("showName", mShowMobile);
            bundle.putInt("needLoginFlag", needLogin ? 1 : 0);
            message.setData(bundle);
        }
        closeDialog(dialogCloseType);
        mHandler.sendMessage(message);
    }

    /**
     * 设置点击返回键事件
     */
    @Override
    protected void initKeyBackListener() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // The back key uses close type 0 and follows the same needLogin routing as the
                    // close icon.
                    if (needLogin) {
                        sendMessage(3, 0);
                    } else {
                        cancelResetPwd();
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
        setContentView(RViewHelper.getLayoutIdByName("gpa_find_pwd_dialog"));

        initView();
        initClickListener();
    }

    /**
     * 点击事件监听器
     */
    private class DialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int btnId = v.getId();
            if (ButtonUtils.isFastDoubleClick(btnId)) {
                return;
            }
            if (btnId == mIvClose.getId() || btnId == mIvBack.getId()) {
                // Close uses type 0 and back uses type 1. Both take the same route.
                int closeType = (btnId == mIvClose.getId() ? 0 : 1);
                if (needLogin) {
                    sendMessage(3, closeType);
                    return;
                }
                cancelResetPwd();

            } else if (btnId == mBtnNext.getId()) {
                if (!checkAccountFormat()) {
                    // A blank account reports code 9 and stops before any network check.
                    ReportHelper.reportCommitFail("ResetPwdNextFail", 9, null);
                    return;
                }
                selectAccountInfo();
            }
        }
    }
}
