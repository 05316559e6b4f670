/*
 * Runs a third-party login through the Wx adapter and reports the result to one
 * PublishThirdAuthListener held in a static field. startThirdAuth stores the listener and calls
 * startWxLogin, which checks the network and the adapter and then asks the adapter to log in. On
 * success, requestThirdAuth sends the returned code to the server through RequestSender, and the
 * server's answer reaches the listener through handleAuthSuccess or handleAuthFailure. Because the
 * listener is shared static state, a second startThirdAuth call replaces it, and any pending
 * callbacks from the first flow go to the new listener.
 */
package com.lanrelor.publisher.thirdauth;

import android.app.Activity;

import com.lanrelor.publisher.GaiaPublishManager;
import com.lanrelor.publisher.core.bean.AppPckConfig;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.PublishThirdAuthListener;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.publisher.core.listener.wx.WxLoginListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.logic.RequestMsg;
import com.lanrelor.publisher.message.AuthCodeMsg;
import com.lanrelor.publisher.request.RequestSender;
import com.lanrelor.publisher.response.ThirdAuthResponse;
import com.lanrelor.publisher.thirdparty.apiadapter.IWxAdapter;
import com.lanrelor.publisher.utils.NetUtil;
import com.lanrelor.publisher.utils.PublishLog;

public class ThirdAuthHandler {

    /**
     * It is set only by startThirdAuth and is never cleared, so it stays referenced after the flow
     * ends.
     */
    private static PublishThirdAuthListener authListener;

    // Sends the code obtained from the WeChat login to the server for verification
    private static void requestThirdAuth(int authType, String authCode) {
        // If the app config is null, getApcId throws a NullPointerException, and the catch below
        // reports it as a failure. The authType argument is not used; the message carries the apc
        // id instead.
        AppPckConfig appPckConfig = AppInfoHelper.getAppPckConfig();
        try {
            AuthCodeMsg authCodeMsg = new AuthCodeMsg(
                    appPckConfig.getApcId(),
                    authCode);

            RequestMsg requestMsg = new RequestMsg();
            requestMsg.setFuncMsg(authCodeMsg);

            RequestSender.sendRequest(requestMsg, new RequestListener() {
                @Override
                public void onSuccess(IResponse response) {
                    // The cast relies on MsgType mapping this message type to ThirdAuthResponse.
                    // It runs inside the asynchronous callback, so the try below does not cover
                    // it.
                    final ThirdAuthResponse thirdAuthResponse = (ThirdAuthResponse) response;
                    PublishLog.debug(String.format(
                            "thirdAuthByServer success, thirdAuthResponse : %s.",
                            thirdAuthResponse.toJSONString()));

                    handleAuthSuccess(thirdAuthResponse.getThirdAuthType(), thirdAuthResponse.getThirdOpenId(),
                            thirdAuthResponse.getThirdAuthCode());
                }

                @Override
                public void onFail(int errorCode, String message) {
                    PublishLog.error(String.format("thirdAuthByServer error! errorCode : %d, message : %s", errorCode, message));
                    // The server message and error code are formatted together into the single
                    // string that the listener receives.
                    handleAuthFailure(String.format("", message, errorCode));

                }

                @Override
                public void onFinish() {

                }
            });
        } catch (Exception e) {
            // This catches only exceptions thrown while the request is built and sent, not those
            // thrown later in the callbacks.
            PublishLog.printStackTrace(e);

            handleAuthFailure("");
        }

    }

    /**
     * The open id from the response is passed in the nickname position. Without a listener, the
     * result is only logged.
     */
    public static void handleAuthSuccess(int authType, String nickname, String authCode) {
        PublishThirdAuthListener authListener = ThirdAuthHandler.authListener;
        if (authListener == null) {
            PublishLog.error("handleThirdAuthOnSuccess fail, PublishThirdAuthListener is not exists!");
        } else {
            authListener.onSuccess(authType, nickname, authCode);
        }
    }

    private static void startWxLogin(final Activity activity) {
        // A failed network check reports a localized error at once and never touches the adapter.
        if (!NetUtil.isNetworkConnected(activity)) {
            handleAuthFailure(activity.getResources().getString(
                    RViewHelper.getStringIdByName("gp_result_tips_network_error")));
            return;
        }

        IWxAdapter wxWrapper = GaiaPublishManager.getWxAdapter();

        // The adapter must exist and report that it is initialized. Otherwise the flow fails with
        // the adapter error text, without calling doLogin.
        if (wxWrapper != null && wxWrapper.ismInited()) {
            wxWrapper.doLogin(new WxLoginListener() {
                @Override
                public void onSuccess(String wxCode) {
                    PublishLog.debug("[THIRD AUTH] start WxLogin getWxCode success !");

                    requestThirdAuth(308, wxCode);
                }

                @Override
                public void onError(int errorCode) {
                    PublishLog.error(String.format(
                            "[THIRD AUTH] start WxLogin getWxCode fail, errorCode : %d", errorCode));
                    // The generic failure text is the default. Codes 0, 1 and 2 each replace it
                    // with another lookup, and any other code keeps the default.
                    int errorMsgId = RViewHelper.getStringIdByName("gp_third_auth_tips_fail");
                    if (errorCode == 0) {
                        errorMsgId = RViewHelper.getStringIdByName("");
                    } else if (errorCode == 1) {
                        errorMsgId = RViewHelper.getStringIdByName("");
                    } else if (errorCode == 2) {
                        errorMsgId = RViewHelper.getStringIdByName("");
                    }
                    handleAuthFailure(String.format("", activity.getString(errorMsgId), errorCode));
                }
            });
        } else {
            handleAuthFailure(activity.getResources().getString(
                    RViewHelper.getStringIdByName("gp_third_auth_wx_tips_fail_adapter_error")));
        }
    }

    public static void startThirdAuth(Activity activity, PublishThirdAuthListener listener) {
        // The listener is stored before the login starts, so failures reported synchronously
        // inside startWxLogin can already reach it.
        ThirdAuthHandler.authListener = listener;
        try {
            startWxLogin(activity);
        } catch (Exception e) {
            // Any exception from startWxLogin, such as a failed resource lookup, is turned into
            // the generic failure text with the exception message appended.
            PublishLog.printStackTrace(e);

            handleAuthFailure(String.format("%s, errMsg : %s"
                    , activity.getResources().getString(
                            RViewHelper.getStringIdByName("gp_third_auth_tips_fail"))
                    , e.getMessage()));
        }
    }

    /**
     * Failures go through the same static listener as successes. When none is set, the message is
     * only logged.
     */
    private static void handleAuthFailure(String msg) {
        final PublishThirdAuthListener authListener = ThirdAuthHandler.authListener;
        if (authListener == null) {
            PublishLog.error("handleThirdAuthOnSuccess fail, PublishThirdAuthListener is not exists!");
        } else {
            authListener.onFailed(msg);
        }
    }
}
