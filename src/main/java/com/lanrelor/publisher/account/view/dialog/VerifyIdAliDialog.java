/*
 * Runs identity verification through an Alipay authorization flow instead of a form: as soon as
 * the dialog is created it shows a loading view and asks the platform's Alipay adapter for an auth
 * code. A successful code is submitted through VerifiedIdCardHelper, and the server response
 * updates the stored identity flags and picks where control goes next from mBehaveType. Every
 * failure path reports the error and hands control back to the owning Handler with message 8,
 * which carries mBehaveType in its Bundle. sendMessage always closes the dialog before posting, so
 * each outcome ends this dialog exactly once.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lanrelor.publisher.GaiaPublishManager;
import com.lanrelor.publisher.account.core.constant.ResultCode;
import com.lanrelor.publisher.account.core.helper.OrionEventHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.core.helper.VerifiedIdCardHelper;
import com.lanrelor.publisher.account.logic.response.VerifiedResponse;
import com.lanrelor.publisher.account.view.login.PublishLoginActivity;
import com.lanrelor.publisher.core.config.SDKConfig;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.publisher.core.listener.alipay.PublishAliPayAuthListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.AesUtil;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

public class VerifyIdAliDialog extends GaiaBaseDialog {

    /**
     * Chooses the route taken after a successful commit (16, 24, finishing the activity, or the
     * helper callback first), and is copied into the Bundle of every failure message.
     */
    private int mBehaveType;

    public VerifyIdAliDialog(Activity activity,
                             Handler handler, int callbackOn,
                             int behaveType) {
        // 75 is this dialog's own code; sendMessage puts the same value into arg1 so the Handler
        // can tell which dialog replied.
        super(activity, handler, callbackOn, 75);
        mBehaveType = behaveType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No content view is set; the dialog only serves as a loading overlay while the external
        // authorization runs.
        aliVerifyId();
    }

    protected void aliVerifyId() {
        // The catch only covers exceptions thrown while starting the scheme; failures reported
        // later arrive through the listener's onFail.
        try {
            showLoadingView();
            openAliAuthScheme();
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
            hideLoadingView();
            showShortToast(getContext().getResources().getString(
                    RViewHelper.getStringIdByName("gpa_verify_id_tips_verify_cancel")));
            ReportHelper.reportCommitFail("IdentityAliPayAuthFail",
                    0, e.getMessage());
            // Closes the dialog and returns control to the Handler, the same way an asynchronous
            // authorization failure does.
            sendMessage(8);
        }
    }

    public void openAliAuthScheme() {
        GaiaPublishManager.getAliPayAdapter()
                .openAliAuthScheme(mActivity, new PublishAliPayAuthListener() {
                    @Override
                    public void onSuccess(String authCode) {
                        ReportHelper.reportEvent("IdentityAliPayAuthSuccess");
                        // 提交认证信息
                        commitVerified(authCode);
                    }

                    @Override
                    public void onFail(boolean cancelClick, String authMsg) {
                        // A user cancel gets its own message; any other failure shows the generic
                        // verify error.
                        int alertResId = cancelClick
                                ? RViewHelper.getStringIdByName("gpa_verify_id_tips_ali_verify_cancel")
                                : RViewHelper.getStringIdByName("gpa_verify_id_tips_verify_error");
                        showShortToast(alertResId);
                        ReportHelper.reportCommitFail(
                                "IdentityAliPayAuthFail",
                                0, authMsg);
                        sendMessage(8);
                    }
                });
    }

    protected void commitVerified(String authCode) {
        // The loading view shown in aliVerifyId stays up until this request's onFinish hides it.
        VerifiedIdCardHelper.submit(authCode, new RequestListener() {

            @Override
            public void onSuccess(IResponse iReponse) {
                ReportHelper.reportEvent("IdentityAliPayCommitSuccess");
                VerifiedResponse response = (VerifiedResponse) iReponse;
                // Local identity state is updated before routing, so whoever receives 16 or 24
                // already sees the new flags.
                UserAuthHelper.updateIdentityFlag(response.parseRealNameInfo());
                int aliResId = RViewHelper.getStringIdByName("gpa_verify_id_tips_success");
                showShortToast(aliResId);

                // Example: identityType 2 gives isAdult true and identity 1; any other type, such
                // as 1, gives identity 0.
                boolean isAdult = response.getIdentityType()
                        == 2;
                int identity = isAdult ? 1 : 0;
                // The name and ID number come back encrypted and are decrypted with the SDK AES
                // key only when both are non-blank; otherwise the identity event is not reported.
                if (CommonUtil
                        .isNoneBlank(response.getRealName(), response.getIdCard())) {
                    OrionEventHelper.reportEventIdentity(
                            AesUtil.decrypt(SDKConfig.getAesKey(), response.getRealName())
                            , AesUtil.decrypt(SDKConfig.getAesKey(), response.getIdCard()),
                            response.getAge(), identity, response.getIdentityType());
                }
                // Type 0 notifies the verification callback with the age and identity before
                // finishing the host activity; unlisted types just finish it.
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
                ReportHelper.reportCommitFail("IdentityAliPayCommitFail",
                        0, String.format("ret : %d, message : %s", ret, msg));
                // Assumes the host activity is a PublishLoginActivity; any other host would fail
                // on this cast.
                if (ret == ResultCode.ACCOUNT_NEED_LOGIN.getCode()) {
                    closeDialog(0);
                    ((PublishLoginActivity) mActivity).handleQuickAuthFail(UserAuthHelper.getCurrent(),
                            true, true);
                } else {
                    showShortToast(msg);

                    // Unlike the form dialog, a commit failure ends this dialog, since there is
                    // nothing here to retry.
                    sendMessage(8);
                }
            }

            @Override
            public void onFinish() {
                // Runs after either onSuccess or onFail and balances the showLoadingView call in
                // aliVerifyId.
                hideLoadingView();
            }
        });
    }

    protected void sendMessage(int msgWhat) {
        Message m = new Message();
        m.arg1 = 75;
        m.what = msgWhat;
        if (8 == msgWhat) {
            Bundle data = new Bundle();
            data.putInt("behaveType", mBehaveType);
            m.setData(data);
        }
        // The dialog is dismissed before the message is posted, so the Handler never acts while it
        // is still showing.
        closeDialog(0);
        mHandler.sendMessage(m);
    }

}
