/*
 * Deprecated dialog that submits real-name verification of a given type and passes the result on
 * to the caller's Handler. commitVerified checks the network, shows a loading view and submits. On
 * success it updates the current user's identity flag, reports the identity event, records the
 * user's open ID with the verify helper and posts message 16 through sendMessage, which closes the
 * dialog first. Network errors, server failures and exceptions all end in loginVerifyClose.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lanrelor.publisher.account.core.helper.OrionEventHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.core.helper.VerifiedIdCardHelper;
import com.lanrelor.publisher.account.logic.response.VerifiedResponse;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.PublishLog;

@Deprecated
public class VerifyIdTapDialog extends GaiaBaseDialog {


  public VerifyIdTapDialog(Activity activity, Handler handler, int source) {
    super(activity, handler, source, 0);
  }

  /**
   * 提交实名验证
   */
  protected void commitVerified(int type) {
    // Without a network the request is never sent; a toast appears and the verify flow is closed.
    if (!checkNetworkConnect()) {
      showShortToast(
          RViewHelper.getStringIdByName("gpa_result_tips_network_error"));
      loginVerifyClose();
      return;
    }
    try {
      showLoadingView();
      VerifiedIdCardHelper.submit(type, new RequestListener() {
        @Override
        public void onFail(int ret, String message) {
          showShortToast(message);
          final String log = String.format("ret : %d, message : %s", ret, message);
          loginVerifyClose();
        }

        @Override
        public void onFinish() {
          hideLoadingView();
        }

        @Override
        public void onSuccess(IResponse response) {
          VerifiedResponse verifiedResponse = (VerifiedResponse) response;
          // The success toast appears only if the user still had flag 0 before updateIdentityFlag
          // runs, so this check has to come before the update.
          if (null != UserAuthHelper.getCurrent()
              && UserAuthHelper.getCurrent().getIdentityFlag() == 0) {
            showShortToast(
                RViewHelper.getStringIdByName("gpa_verify_id_tips_success"));
          }
          UserAuthHelper.updateIdentityFlag(verifiedResponse.parseRealNameInfo());
          int identityFlag = 0;
          // Identity type 2 maps to flag 1, and any other type maps to 0.
          if (2 == verifiedResponse.getIdentityType()) {
            identityFlag = 1;//已实名认证
          }
          // Name and ID card are passed to the report exactly as received, without decryption or a
          // blank check.
          OrionEventHelper.reportEventIdentity(
              verifiedResponse.getRealName(),
              verifiedResponse.getIdCard(),
              verifiedResponse.getAge(),
              identityFlag, verifiedResponse.getIdentityType());
          VerifiedIdCardHelper.addVerifyCheckUser(
              UserAuthHelper.getCurrent().getOpenId());
          sendMessage(16);
        }
      });
    } catch (Exception e) {
      PublishLog.printStackTrace(e);
      // An exception while starting the submit hides the loading view here and closes the verify
      // flow.
      hideLoadingView();
      loginVerifyClose();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    UserAuthInfo userAuthInfo = UserAuthHelper.getCurrent();
    if (8 == userAuthInfo.getLoginType()) {
    }
  }

  protected void sendMessage(int type) {
    Message msg = new Message();
    // Messages from this dialog carry arg1 0 and never attach a bundle; the dialog closes before
    // the message is posted.
    msg.arg1 = 0;
    msg.what = type;
    closeDialog(0);
    mHandler.sendMessage(msg);
  }
}
