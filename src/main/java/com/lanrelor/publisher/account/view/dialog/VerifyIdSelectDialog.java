/*
 * Shows a dialog that offers two ways to verify a user's real-name identity: an Alipay
 * authorization flow, or the Gaia option, which posts message 8 to the caller's Handler. onCreate
 * inflates the layout and fills in the tip text. For auto-registered accounts it also shows the
 * generated username and password, and then it wires the click listener. The Alipay path runs from
 * aliVerifyId to openAliAuthScheme, and a successful authorization is passed to commitVerified for
 * server submission. Most outcomes are routed by mBehaveType: either sendMessage posts a Handler
 * message after closing the dialog, or the dialog closes and the host activity finishes.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelor.publisher.GaiaPublishManager;
import com.lanrelor.publisher.account.core.constant.ResultCode;
import com.lanrelor.publisher.account.core.helper.OrionEventHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.core.helper.VerifiedIdCardHelper;
import com.lanrelor.publisher.account.logic.response.VerifiedResponse;
import com.lanrelor.publisher.account.view.login.PublishLoginActivity;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.publisher.core.config.SDKConfig;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.publisher.core.listener.alipay.PublishAliPayAuthListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.AesUtil;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

/**
 * 实名认证方式选择的dialog
 */

public class VerifyIdSelectDialog extends GaiaBaseDialog {

  // 来源行为
  private int mBehaveType;

  public VerifyIdSelectDialog(Activity activity, Handler handler, int source,
      int behaveType) {
    // The activity, handler and source go to the base dialog together with the fixed value 8;
    // behaveType is kept for later routing.
    super(activity, handler, source, 8);
    this.mBehaveType = behaveType;
  }

  private void initView() {
    mIvClose = (ImageView) findViewByName("gpa_vis_iv_close");
    TextView tvTip = (TextView) findViewByName("gpa_vis_tv_id_card_tips");

    tvTip.setText(
        Html.fromHtml(getContext().getResources().getString(
            RViewHelper.getStringIdByName("gpa_verify_id_msg_description"))));

    UserAuthInfo userAuthInfo = UserAuthHelper.getCurrent();
    // 注册类型6且有随机密码时展示账号和密码
    boolean isAutoReg =
        userAuthInfo != null && 6 == userAuthInfo.getRegType()
            && !CommonUtil.isBlank(userAuthInfo.getRandomPwd());
    // Both account lines share one visibility value, so they appear or hide together.
    int visible = isAutoReg ? View.VISIBLE : View.GONE;

    TextView tvUserName = (TextView) findViewByName("gpa_verify_id_select_tv_user_name");
    if (isAutoReg) {
      tvUserName.setText(Html.fromHtml(String.format(getContext().getResources().getString(
          RViewHelper.getStringIdByName("gpa_verify_id_tips_user_name")),
          userAuthInfo.getUserName(), userAuthInfo.getRandomPwd())));
    }
    tvUserName.setVisibility(visible);

    TextView tvPwd = (TextView) findViewByName("gpa_verify_id_select_tv_pwd");
    if (isAutoReg) {
      tvPwd.setText(Html.fromHtml(String.format(getContext().getResources().getString(
          RViewHelper.getStringIdByName("gpa_verify_id_tips_pwd")),
          userAuthInfo.getRandomPwd())));
      // The random password is cleared from the in-memory auth info right after it is rendered, so
      // a later dialog for the same user no longer meets the auto-registration condition and hides
      // both lines.
      userAuthInfo.setRandomPwd(null);
    }
    tvPwd.setVisibility(visible);
    // Either option view may be missing from the layout; initClickListener and the click handler
    // null-check both.
    mLlVerifyAli = (LinearLayout) findViewByName("gpa_vis_ll_ali");
    mLlVerifyGaia = (LinearLayout) findViewByName("gpa_vis_ll_gaia");
  }

  protected LinearLayout mLlVerifyAli;
  protected LinearLayout mLlVerifyGaia;

  protected void aliVerifyId() {

    if (!checkNetworkConnect()) {
      //埋点-失败
      ReportHelper.reportCommitFail("IdentityAliPayAuthFail", 1, null);
      showShortToast(
          RViewHelper.getStringIdByName("gpa_result_tips_network_error"));
      return;
    }
    try {
      // The loading view stays up across the Alipay round trip and is hidden by the submit
      // request's onFinish, or below if launching throws.
      showLoadingView();
      openAliAuthScheme();
    } catch (Exception e) {
      PublishLog.printStackTrace(e);
      hideLoadingView();
      showShortToast(
          RViewHelper.getStringIdByName("gpa_verify_id_tips_verify_error"));
      //埋点-失败
      ReportHelper.reportCommitFail("IdentityAliPayAuthFail", 0, e.getMessage());
    }
  }

  /**
   * 提交通过阿里认证
   */
  protected void commitVerified(String authResult) {
    // Sends the Alipay authorization result to the server through VerifiedIdCardHelper; onFinish
    // hides the loading view that aliVerifyId showed.
    VerifiedIdCardHelper.submit(authResult, new RequestListener() {
      @Override
      public void onFail(int ret, String message) {
        ReportHelper.reportCommitFail("IdentityAliPayCommitFail", 0,
            String.format("ret : %d, message : %s", ret, message));

        // A need-login result abandons verification: the dialog closes and, relying on the host
        // being a PublishLoginActivity, the current user is handed to its quick-auth failure
        // handling.
        if (ret == ResultCode.ACCOUNT_NEED_LOGIN.getCode()) {
          closeDialog(0);
          PublishLoginActivity
              activity = (PublishLoginActivity) mActivity;
          activity.handleQuickAuthFail(UserAuthHelper.getCurrent(), true,
              true);
          return;
        }

        showShortToast(message);
        // Other failures toast the server message and post message 8, the same message the Gaia
        // option click posts.
        sendMessage(8);
      }

      @Override
      public void onFinish() {
        hideLoadingView();
      }

      @Override
      public void onSuccess(IResponse response) {

        ReportHelper.reportEvent("IdentityAliPayCommitSuccess");

        VerifiedResponse verifiedResponse = (VerifiedResponse) response;
        UserAuthHelper.updateIdentityFlag(verifiedResponse.parseRealNameInfo());
        showShortToast(
            RViewHelper.getStringIdByName("gpa_verify_id_tips_success"));
        // identityFlag becomes 1 only for identity type 2; for example, type 1 keeps 0. The flag
        // feeds both the event report and the verify callback.
        int identityFlag = 0;
        if (2 == verifiedResponse.getIdentityType()) {
          identityFlag = 1;        //已实名认证
        }
        // Name and ID card come back AES-encrypted and are decrypted with the SDK key only for
        // this event report, which is skipped if either one is blank.
        if (CommonUtil.isNoneBlank(verifiedResponse.getRealName(),
            verifiedResponse.getIdCard())) {
          OrionEventHelper.reportEventIdentity(
              AesUtil.decrypt(SDKConfig.getAesKey(), verifiedResponse.getRealName()),
              AesUtil.decrypt(SDKConfig.getAesKey(), verifiedResponse.getIdCard()),
              verifiedResponse.getAge(),
              identityFlag, verifiedResponse.getIdentityType());
        }
        // Behave type 2 posts message 16 and type 4 posts message 24. Type 0 first reports
        // success, with age and flag, to the verify callback and then closes and finishes, as
        // every other type does.
        if (mBehaveType == 2) {
          sendMessage(16);
        } else if (mBehaveType == 0) {
          VerifiedIdCardHelper
              .handleVerifyCallBack(true, verifiedResponse.getAge(), identityFlag, null);
          closeDialog(0);
          mActivity.finish();
        } else if (mBehaveType == 4) {
          sendMessage(24);
        } else {
          closeDialog(0);
          mActivity.finish();
        }
      }
    });
  }

  /**
   * Must run after initView because mIvClose is dereferenced without a null check; one shared
   * listener dispatches by view id.
   */
  protected void initClickListener() {
    DialogListener listener = new DialogListener();
    mIvClose.setOnClickListener(listener);
    if (mLlVerifyAli != null) {
      mLlVerifyAli.setOnClickListener(listener);
    }
    if (mLlVerifyGaia != null) {
      mLlVerifyGaia.setOnClickListener(listener);
    }
  }

  @Override
  protected void initKeyBackListener() {
    OnKeyListener keyListener = new OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Acts only on the back key's release and consumes it; every other event returns false and
        // is left to default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_UP) {
          if (mBehaveType == 2) {
            // Mirrors the close-button logic: behave type 2 also drops the current user before
            // posting message 9.
            UserAuthHelper.removeCurrent();
            sendMessage(9);
          } else if (mBehaveType == 4) {
            sendMessage(24);
          } else {
            if (mBehaveType == 0) {
              VerifiedIdCardHelper.handleVerifyCallBack(false, 0, 0,
                  getContext().getResources().getString(
                      RViewHelper.getStringIdByName("gpa_verify_id_tips_verify_cancel")));
            }
            closeDialog(0);
            mActivity.finish();
          }
          return true;
        }
        return false;
      }
    };
    this.setOnKeyListener(keyListener);

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(RViewHelper.getLayoutIdByName("gpa_verify_id_select_dialog"));
    initView();
    initClickListener();
  }

  private class DialogListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
      int vid = view.getId();
      // Repeated taps on the same view within ButtonUtils' fast-click window are ignored, which
      // prevents a second Alipay launch or a duplicate message.
      if (ButtonUtils.isFastDoubleClick(vid)) {
        return;
      }
      if (mLlVerifyAli != null && vid == mLlVerifyAli.getId()) {
        ReportHelper.reportEvent("IdentityClickAliPay");
        aliVerifyId();
      } else if (mLlVerifyGaia != null && vid == mLlVerifyGaia.getId()) {
        ReportHelper.reportEvent("IdentityClickRealName");//验证身份，点击后面真实姓名验证
        sendMessage(8);
      } else if (vid == mIvClose.getId()) {
        if (vid == mIvClose.getId()) {
        }
        if (mBehaveType == 2) {
          UserAuthHelper.removeCurrent();
          sendMessage(9);
        } else if (mBehaveType == 4) {
          sendMessage(24);
        } else {
          if (mBehaveType == 0) {
            VerifiedIdCardHelper
                .handleVerifyCallBack(false, 0, 0, getContext().getResources().getString(
                    RViewHelper.getStringIdByName("gpa_verify_id_tips_verify_cancel")));
          }
          closeDialog(0);
          mActivity.finish();
        }
      }
    }
  }

  /**
   * 打开支付宝授权认证
   */
  public void openAliAuthScheme() {
    PublishAliPayAuthListener authListener = new PublishAliPayAuthListener() {
      @Override
      public void onFail(boolean isUserCancel, String code) {
        // A user cancel and any other failure show different toasts, but both report the failure
        // code and post message 8.
        String tips = isUserCancel ? "gpa_verify_id_tips_ali_verify_cancel"
            : "gpa_verify_id_tips_verify_error";
        showShortToast(
            RViewHelper.getStringIdByName(tips));

        ReportHelper.reportCommitFail("IdentityAliPayAuthFail", 0, code);

        sendMessage(8);
      }

      @Override
      public void onSuccess(String authResult) {
        ReportHelper.reportEvent("IdentityAliPayAuthSuccess");

        //提交后台
        commitVerified(authResult);
      }
    };
    // The adapter comes from GaiaPublishManager; the callbacks of authListener drive the rest of
    // the flow.
    GaiaPublishManager.getAliPayAdapter().openAliAuthScheme(mActivity, authListener);
  }

  protected void sendMessage(int type) {
    Message msg = new Message();
    // Every message carries arg1 54 and the type in what, and only type 8 also bundles behaveType.
    // The dialog is closed before the message is posted.
    msg.arg1 = 54;
    msg.what = type;
    if (8 == type) {
      Bundle bundle = new Bundle();
      bundle.putInt("behaveType", mBehaveType);
      msg.setData(bundle);
    }
    closeDialog(0);
    mHandler.sendMessage(msg);
  }
}
