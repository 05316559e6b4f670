/*
 * Shows a form that collects a real name and an ID card number, validates them locally and submits
 * them through VerifiedIdCardHelper. onCreate inflates the layout, binds the views in initView and
 * only then attaches the click listeners, because the listeners use the fields that initView
 * assigns. A submit click copies the two inputs into mRealName and mIdCard, which checkParams and
 * commitVerified then read. The close icon and the back key run the same cancel routing:
 * mFromDialog 54 first, then mBehaveType. Results reach the owning Handler through sendMessage,
 * which closes the dialog and tags each message with arg1 8.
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

import com.lanrelor.publisher.account.core.constant.ResultCode;
import com.lanrelor.publisher.account.core.helper.OrionEventHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.helper.SpecialAppHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.core.helper.VerifiedIdCardHelper;
import com.lanrelor.publisher.account.logic.response.VerifiedResponse;
import com.lanrelor.publisher.account.view.login.PublishLoginActivity;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.regex.Pattern;

public class VerifyIdDialog extends GaiaBaseDialog {

    /**
     * The two inputs are read into mRealName and mIdCard only when submit is clicked, not on each
     * change.
     */
    protected EditText mEtRealName;
    protected EditText mEtIdCard;
    protected Button   mBtnSubmit;

    protected String mRealName;
    protected String mIdCard;

    /**
     * Decides both the cancel route and the post-success route, and travels in the Bundle of
     * message 54.
     */
    private int mBehaveType;

    public VerifyIdDialog(Activity activity,
            Handler handler, int callbackOn,
            int behaveType) {
        // 8 is this dialog's code and matches the arg1 set in sendMessage.
        super(activity, handler, callbackOn, 8);
        mBehaveType = behaveType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RViewHelper.getLayoutIdByName("gpa_verify_id_dialog"));

        // initView must run before initClickListener, since the listener wiring dereferences
        // mIvClose and mBtnSubmit.
        initView();

        initClickListener();
    }

    private void initView() {
        // mIvClose is an inherited field; it has to be set here because DialogListener compares
        // click ids against it.
        mIvClose = (ImageView) findViewByName("gpa_vi_iv_close");

        TextView tvIdTips = (TextView) findViewByName("gpa_vi_tv_id_card_tips");
        String realNameRestrict = getContext().getResources().getString(
                RViewHelper.getStringIdByName("gpa_verify_id_msg_description"));
        tvIdTips.setText(Html.fromHtml(realNameRestrict));
        UserAuthInfo authInfo = UserAuthHelper.getCurrent();
        // 注册类型 6 且有随机密码时展示生成的账号和密码
        boolean showUserName = authInfo != null
                && 6 == authInfo.getRegType()
                && !CommonUtil.isBlank(authInfo.getRandomPwd());
        // The username and password rows share one visibility, so they are either both shown or
        // both hidden.
        int visible = showUserName ? View.VISIBLE : View.GONE;
        TextView tvName = (TextView) findViewByName("gpa_verify_id_tv_user_name");
        if (showUserName) {
            // The username line also takes the random password as a format argument, so it must be
            // built before the password is cleared below.
            tvName.setText(Html.fromHtml(String.format(
                    getContext().getResources().getString(
                            RViewHelper.getStringIdByName("gpa_verify_id_tips_user_name")),
                    authInfo.getUserName(), authInfo.getRandomPwd())));
        }
        tvName.setVisibility(visible);
        TextView tvPwd = (TextView) findViewByName("gpa_verify_id_tv_pwd");
        if (showUserName) {
            tvPwd.setText(Html.fromHtml(String.format(
                    getContext().getResources().getString(
                            RViewHelper.getStringIdByName("gpa_verify_id_tips_pwd")),
                    authInfo.getRandomPwd())));
            // 提示完毕移除随机密码
            authInfo.setRandomPwd(null);
        }
        tvPwd.setVisibility(visible);

        mEtRealName = (EditText) findViewByName("gpa_vi_et_real_name");
        mEtIdCard = (EditText) findViewByName("gpa_vi_et_id_card");

        mBtnSubmit = (Button) findViewByName("gpa_vi_btn_submit");
    }

    protected void initClickListener() {
        DialogListener dl = new DialogListener();
        mIvClose.setOnClickListener(dl);
        mBtnSubmit.setOnClickListener(dl);
    }

    @Override
    protected void initKeyBackListener() {
        // Only the key release is consumed; returning false on the press lets the system still see
        // it, while the release runs the routing, so the action happens once.
        DialogInterface.OnKeyListener keyBackListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                    KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {

                    // The 54 check is made before behaveType, so a dialog opened from code 54
                    // always returns there whatever its behaveType.
                    if (mFromDialog == 54) {
                        sendMessage(54);
                    } else if (mBehaveType == 2) {
                        // For type 2 the current user record is removed before message 9 is
                        // posted, so the receiver no longer sees that user.
                        UserAuthHelper.removeCurrent();
                        sendMessage(9);
                    } else if (mBehaveType == 4) {
                        sendMessage(24);
                    } else if (mBehaveType == 0) {
                        VerifiedIdCardHelper.handleVerifyCallBack(false, 0, 0, getContext().getResources().getString(
                                RViewHelper.getStringIdByName("gpa_verify_id_tips_verify_cancel")));
                        closeDialog(0);
                        mActivity.finish();
                    } else {
                        closeDialog(0);
                        mActivity.finish();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        };
        this.setOnKeyListener(keyBackListener);
    }

    protected boolean checkParams() {
        boolean flag = false;
        String msg = null;
        // The name must consist only of characters from the listed Unicode ranges or the two
        // explicitly added code points, with at least two of them.
        String pattern = "^[\\u4e00-\\u9fff\\u3400-\\u4DBF\\uF900-\\uFAD9\\\u00b7\u2022]{2,}$";
        Pattern p = Pattern.compile(pattern);
        if (CommonUtil.isEmpty(mRealName)) {
            msg = "gpa_verify_id_tips_input_realname";
        } else if (mRealName.trim().length() < 2 || mRealName.trim().length() > 16
                || !p.matcher(mRealName).matches()) {
            msg = "gpa_verify_id_tips_realname_error";
        } else if (CommonUtil.isEmpty(mIdCard)) {
            msg = "gpa_verify_id_tips_input_id_card";
        } else if (mIdCard.trim().length() != 15 && mIdCard.trim().length() != 18) {
            msg = "gpa_verify_id_tips_id_card_error";
        } else {
            flag = true;
        }
        // The failure report uses code 7 and the resolved message text, not the resource name.
        if (!flag) {
            int alertResId = RViewHelper.getStringIdByName(msg);
            showShortToast(alertResId);
            ReportHelper.reportCommitFail(
                    "IdentityRealNameCommitFail", 7,
                    mActivity.getResources().getString(alertResId));
        }
        return flag;
    }

    protected void commitVerified() {
        // With no network the attempt is reported with code 1 and the method returns before the
        // loading view is shown, so nothing needs hiding.
        if (!checkNetworkConnect()) {
            ReportHelper.reportCommitFail(
                    "IdentityRealNameCommitFail",
                    1, null);
            return;
        }

        try {
            showLoadingView();
            // The trimmed values are sent, so surrounding spaces in the ID number are dropped.
            VerifiedIdCardHelper.submit(mRealName.trim(), mIdCard.trim(), new RequestListener() {

                @Override
                public void onSuccess(IResponse iReponse) {
                    ReportHelper.reportEvent("IdentityRealNameCommitSuccess");
                    VerifiedResponse response = (VerifiedResponse) iReponse;
                    UserAuthHelper.updateIdentityFlag(response.parseRealNameInfo());
                    int aliResId = RViewHelper.getStringIdByName("gpa_verify_id_tips_success");
                    showShortToast(aliResId);

                    boolean isAdult = response.getIdentityType()
                            == 2;
                    int identity = isAdult ? 1 : 0;
                    // Unlike the Alipay flow, the name and ID number are reported as the user
                    // typed them, trimmed, without decryption.
                    OrionEventHelper.reportEventIdentity(mRealName.trim(), mIdCard.trim(), response.getAge(), identity, response.getIdentityType());
                    // Example: behaveType 2 posts 16, 4 posts 24, 0 first notifies the callback
                    // with success, age and identity and then finishes the activity, and any other
                    // value just finishes it.
                    if (mBehaveType == 2) {
                        sendMessage(16);
                    } else if (mBehaveType == 0) {
                        VerifiedIdCardHelper.handleVerifyCallBack(true, response.getAge(), identity, null);

                        closeDialog(0);
                        mActivity.finish();
                    } else if (mBehaveType == 4) {
                        sendMessage(24);
                    } else {
                        closeDialog(0);
                        mActivity.finish();
                    }
                }

                @Override
                public void onFail(int ret, String msg) {
                    // 失败上报
                    ReportHelper.reportCommitFail(
                            "IdentityRealNameCommitFail",
                            0, String.format("ret : %d, message : %s", ret, msg));
                    // Needing a new login closes the dialog and passes the current user to the
                    // login activity's quick-auth failure handling; the cast assumes that activity
                    // is the host.
                    if (ret == ResultCode.ACCOUNT_NEED_LOGIN.getCode()) {
                        closeDialog(0);
                        ((PublishLoginActivity) mActivity).handleQuickAuthFail(
                                UserAuthHelper.getCurrent(), true, true);
                    } else {
                        // Any other failure only shows the server message and leaves the form
                        // open, so the user can correct the input and submit again.
                        showShortToast(msg);
                    }
                }

                @Override
                public void onFinish() {
                    // Hides the loading view after both success and failure callbacks.
                    hideLoadingView();
                }

            });
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
            hideLoadingView();
            int errorId = RViewHelper.getStringIdByName("gpa_verify_id_tips_verify_error");
            showShortToast(errorId);
            ReportHelper.reportCommitFail(
                    "IdentityRealNameCommitFail",
                    0, e.getMessage());
        }
    }

    /**
     * Only message 54 carries behaveType in its Bundle; the other codes send just arg1 and what.
     */
    protected void sendMessage(int msgWhat) {
        Message m = new Message();
        m.arg1 = 8;
        m.what = msgWhat;
        if (54 == msgWhat) {
            Bundle data = new Bundle();
            data.putInt("behaveType", mBehaveType);
            m.setData(data);
        }
        // The dialog is closed before the message is posted, so every sendMessage path also
        // dismisses it.
        closeDialog(0);
        mHandler.sendMessage(m);
    }

    private class DialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Repeated fast clicks on the same view are dropped, which keeps a second submit from
            // starting another request.
            if (ButtonUtils.isFastDoubleClick(id)) {
                return;
            }
            if (id == mBtnSubmit.getId()) {
                mRealName = mEtRealName.getText().toString();
                mIdCard = mEtIdCard.getText().toString();
                // commitVerified runs only when checkParams accepts both fields; rejected input
                // has already shown a toast and been reported.
                if (checkParams()) {
                    commitVerified();
                }
            } else if (id == mIvClose.getId()) {
                // For a special sub-channel, closing cancels the login instead, and the return
                // skips every routing branch below.
                if (SpecialAppHelper.ifSpecialSubChannel(mActivity)) {
                    //特殊接入方实名注册不可以关闭
                    cancelLogin();
                    return;
                }

                // Repeats the back-key routing, so the close icon and the back key end in the same
                // state.
                if (mFromDialog == 54) {
                    sendMessage(54);
                } else if (mBehaveType == 2) {
                    UserAuthHelper.removeCurrent();
                    sendMessage(9);
                } else if (mBehaveType == 4) {
                    sendMessage(24);
                } else if (mBehaveType == 0) {
                    VerifiedIdCardHelper.handleVerifyCallBack(false, 0, 0, getContext().getResources().getString(
                            RViewHelper.getStringIdByName("gpa_verify_id_tips_verify_cancel")));

                    closeDialog(0);
                    mActivity.finish();
                } else {
                    closeDialog(0);
                    mActivity.finish();
                }
            }
        }
    }
}
