/*
 * Sends account requests to the server and delivers their outcome to a RequestListener. handle
 * fills a RequestMsg with package, session, timestamp, sandbox and base fields, signs it, and
 * passes it to postRequest, which POSTs the bytes and reports through the private RequestCallback.
 * On a JSON reply, getResponse builds the IResponse class that AccountMsgType registers for the
 * message type, and handleRequestResult turns it into onSuccess or onFail. Each HTTP outcome also
 * updates the per-address failure count kept by SDKConfig.
 */
package com.lanrelor.publisher.account.logic;

import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.core.bean.AppPckConfig;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.publisher.core.config.SDKConfig;
import com.lanrelor.reunion.core.config.ServerMode;
import com.lanrelor.publisher.core.constant.ResultCode;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.publisher.core.helper.BaseInfoHelper;
import com.evlato.sdk.core.logic.http.HttpCallback;
import com.evlato.sdk.core.logic.http.HttpMethod;
import com.evlato.sdk.core.logic.http.RequestHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.logic.RequestMsg;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

import org.json.JSONObject;

public class LogicHelper {

    /**
     * Returns null when the text is not valid JSON, when the type has no registered class, or when
     * creating or filling the object throws; every such null later becomes an OPERATE_ERROR
     * failure.
     */
    private static IResponse getResponse(int msgType, String rspJsonStr) {
        try {
            JSONObject rspJson = new JSONObject(rspJsonStr);
            // 获取响应类
            Class<? extends IResponse> responseClass = AccountMsgType.getResponseType(msgType);
            if (responseClass == null) {
                return null;
            }
            // Needs an accessible no-argument constructor on the response class; otherwise the
            // exception is caught below and null is returned.
            IResponse response = responseClass.newInstance();
            response.jsonToObject(rspJson);
            return response;
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
            return null;
        }
    }

    /**
     * 处理消息请求
     * @param msg 请求消息
     * @param listener 处理监听器
     */
    public static void handle(RequestMsg msg, final RequestListener listener) {
        // Returns without calling the listener, so a caller passing a null message or one without
        // a FuncMsg gets no callback at all.
        if (msg == null || msg.getFuncMsg() == null) {
            return;
        }
        final FuncMsg funcMsg = msg.getFuncMsg();
        final int msgType = funcMsg.getMsgType();
        // Copies the type onto the outer message because postRequest later reads it from there to
        // choose the response class.
        msg.setMsgType(msgType);
        // 设置包信息公共字段
        AppPckConfig appPckConfig = AppInfoHelper.getAppPckConfig();
        if (appPckConfig != null) {
            msg.setAppId(appPckConfig.getAppId());
            msg.setChannelId(appPckConfig.getChannelId());
            msg.setSecondaryChannelId(appPckConfig.getSecondaryChannelId());
            msg.setAppVersion(appPckConfig.getAppVersion());
            msg.setReunionSdkVersion(appPckConfig.getReunionSdkVersion());
            msg.setChannelSdkVersion(appPckConfig.getChannelSdkVersion());
            msg.setPckName(AppInfoHelper.getPackageName());
        }
        UserAuthInfo userAuthInfo = UserAuthHelper.getCurrent();
        // Only types in the login-check set are refused here; a refused request gets onFail with
        // ACCOUNT_NEED_LOGIN but no onFinish, unlike results that come back from the network.
        if (userAuthInfo == null && AccountMsgType.needCheckLoginState(funcMsg.getMsgType())) {
            if (listener != null) {
                listener.onFail(ResultCode.ACCOUNT_NEED_LOGIN.getCode(),
                        ResultCode.ACCOUNT_NEED_LOGIN.getMessage());
            }
            return;
        }
        if (userAuthInfo != null) {
            msg.setOpenId(userAuthInfo.getOpenId());
            msg.setOpenToken(userAuthInfo.getOpenToken());
        }
        msg.generateTimestamp();
        // Flag 0 is sent only in PROD server mode; every other mode sends 1.
        msg.setSandboxFlag((SDKConfig.getServerMode() == ServerMode.PROD) ? 0 : 1);
        msg.setBaseMsg(BaseInfoHelper.getBaseMsg());
        // Runs after the timestamp, session, sandbox and base fields are set, so any field set
        // after this call is not part of the state present at signing.
        msg.generateSign();
        // 请求服务器
        String serverAddress = SDKConfig.getRequestAddress();
        // On both branches onFinish is called before the result callback, so a listener sees
        // onFinish and then exactly one of onSuccess or onFail.
        postRequest(serverAddress, msg, new RequestCallback() {
            @Override
            public void onSuccess(IResponse response) {
                if (listener != null) {
                    listener.onFinish();
                }
                handleRequestResult(response, listener);
            }

            @Override
            public void onFail(int code, String errorMessage) {
                if (listener != null) {
                    listener.onFinish();
                    listener.onFail(code, errorMessage);
                }
            }
        });
    }

    /**
     * 处理请求结果
     * @param response 请求响应
     * @param listener 处理监听器
     */
    private static void handleRequestResult(IResponse response, RequestListener listener) {
        // With a null listener the result is dropped, including the null-response log.
        if (listener != null) {
            if (response == null) {
                PublishLog.error("handleRequestResult fail, response is null!");
                listener.onFail(ResultCode.OPERATE_ERROR.getCode(),
                        ResultCode.OPERATE_ERROR.getMessage());
                return;
            }
            if (response.getRet() != ResultCode.SUCCESS.getCode()) {
                String message = response.getMsg();
                // A blank server message is replaced with the generic text plus the code, so ret
                // 1003 with OPERATE_ERROR text M yields "M[1003]".
                if (CommonUtil.isBlank(message)) {
                    message = String.format("%s[%d]", ResultCode.OPERATE_ERROR.getMessage(),
                            response.getRet());
                }
                listener.onFail(response.getRet(), message);
            } else {
                listener.onSuccess(response);
            }
        }
    }

    /**
     * post 请求
     * @param serverAddress 请求地址
     * @param msg 请求消息
     * @param callback 请求回调
     */
    private static void postRequest(final String serverAddress, RequestMsg msg,
                                    final RequestCallback callback) {
        // Read into a final local so the anonymous HTTP callback can select the response class
        // when the reply arrives.
        final int msgType = msg.getMsgType();
        String requestUrl = SDKConfig.formatRequestUrl(serverAddress);
        RequestHelper.Builder builder = new RequestHelper.Builder(HttpMethod.POST, requestUrl);
        builder.byteData(msg.toByteData())
                .callback(new HttpCallback.JsonCallback() {
                    @Override
                    public void onResponse(JSONObject responseJob) {
                        // 解析响应
                        IResponse response = LogicHelper.getResponse(msgType, responseJob.toString());
                        // Called even when parsing yields null; handleRequestResult then reports
                        // it as OPERATE_ERROR. The failure count is reset only after this callback
                        // returns.
                        callback.onSuccess(response);
                        // 置空失败次数
                        SDKConfig.resetServerFailCount(serverAddress);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        PublishLog.error(String.format("code : %d, errorMessage : %s",
                                errorCode, errorMessage));
                        // The HTTP error code and text are only logged; the listener always
                        // receives OPERATE_ERROR, and the address's failure count grows by one.
                        callback.onFail(ResultCode.OPERATE_ERROR.getCode(),
                                ResultCode.OPERATE_ERROR.getMessage());
                        // 累积失败次数
                        SDKConfig.addServerFailCount(serverAddress);
                    }
                }).execute();
    }

    /**
     * 请求回调接口
     */
    private interface RequestCallback {

        /**
         * 请求成功
         * @param response 请求响应
         */
        void onSuccess(IResponse response);

        /**
         * 请求失败
         * @param code 错误码
         * @param errorMessage 错误信息
         */
        void onFail(int code, String errorMessage);

    }

}
