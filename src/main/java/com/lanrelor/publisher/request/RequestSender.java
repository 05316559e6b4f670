/*
 * Sends a RequestMsg to the configured server and turns the reply into a typed response for a
 * RequestListener. sendRequest fills the message from the app config, the current user, the server
 * mode and the base info, then signs it. postRequest POSTs the bytes asynchronously and, for each
 * address, resets the server fail count on a reply or raises it on a failure. Replies are parsed
 * into the class that MsgType maps to the message type, and dispatchResult then splits them by
 * their ret code.
 */
package com.lanrelor.publisher.request;

import com.lanrelor.publisher.core.bean.AppPckConfig;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.publisher.core.config.SDKConfig;
import com.lanrelor.reunion.core.config.ServerMode;
import com.lanrelor.publisher.core.constant.MsgType;
import com.lanrelor.publisher.core.constant.ResultCode;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.publisher.core.helper.BaseInfoHelper;
import com.evlato.sdk.core.logic.http.HttpCallback;
import com.evlato.sdk.core.logic.http.HttpMethod;
import com.evlato.sdk.core.logic.http.RequestHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.publisher.module.ModuleRegistry;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.logic.RequestMsg;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

import org.json.JSONObject;

public class RequestSender {

    /**
     * An internal bridge between the HTTP callback and the listener. onSuccess may receive a null
     * response, because a reply that cannot be parsed still arrives through the success path.
     */
    private interface ResponseCallback {
        /**
         * 请求成功
         *
         * @param response response
         */
        void onSuccess(IResponse response);

        /**
         * 请求失败
         *
         * @param code  code
         * @param msg errMsg
         */
        void onFail(int code, String msg);
    }

    /**
     * Returns null when no response class is mapped to msgType, or when parsing, instantiation or
     * jsonToObject throws. Callers then treat the null as an operation error.
     */
    private static IResponse parseResponse(int msgType, String data) {
        try {
            JSONObject jSONObject = new JSONObject(data);
            Class<?> responseClass = MsgType.getResponseClass(msgType);
            if (responseClass == null) {
                return null;
            }
            // newInstance needs an accessible no-argument constructor; without one it throws, and
            // the catch below turns that into a null result.
            IResponse response = (IResponse) responseClass.newInstance();
            response.jsonToObject(jSONObject);
            return response;
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
            return null;
        }
    }

    /**
     * This sorts a reply into three cases: a null response becomes OPERATE_ERROR, any ret other
     * than SUCCESS becomes onFail with that ret, and everything else becomes onSuccess. When the
     * listener is null, nothing is reported.
     */
    private static void dispatchResult(IResponse response, RequestListener requestListener) {
        if (requestListener != null) {
            if (response == null) {
                PublishLog.error("handleRequestResult fail, response is null!");
                requestListener.onFail(ResultCode.OPERATE_ERROR.getCode(),
                        ResultCode.OPERATE_ERROR.getMessage());
            } else if (response.getRet() != ResultCode.SUCCESS.getCode()) {
                String retMsg = response.getMsg();
                // A blank server message is replaced by a formatted fallback, so onFail does not
                // receive the blank text.
                if (CommonUtil.isBlank(retMsg)) {
                    retMsg = String.format("",
                            ResultCode.OPERATE_ERROR.getMessage(), response.getRet());
                }
                requestListener.onFail(response.getRet(), retMsg);
            } else {
                requestListener.onSuccess(response);
            }
        }
    }

    /**
     * 发送请求
     *
     * @param requestMsg     requestMsg
     * @param requestListener 回调监听器，用于回调请求结果
     */
    public static void sendRequest(RequestMsg requestMsg, final RequestListener requestListener) {
        // With no message or no function message, the method returns without invoking any listener
        // callback, so a caller waiting for onFinish gets nothing.
        if (requestMsg == null || requestMsg.getFuncMsg() == null) {
            return;
        }

        // The message type is copied from the function message first, because postRequest later
        // reads it to choose the response class.
        requestMsg.setMsgType(requestMsg.getFuncMsg().getMsgType());
        AppPckConfig appPckConfig = AppInfoHelper.getAppPckConfig();
        if (null != appPckConfig) {
            requestMsg.setAppId(appPckConfig.getAppId());
            requestMsg.setChannelId(appPckConfig.getChannelId());
            requestMsg.setSecondaryChannelId(appPckConfig.getSecondaryChannelId());
            requestMsg.setAppVersion(appPckConfig.getAppVersion());
            requestMsg.setReunionSdkVersion(appPckConfig.getReunionSdkVersion());
            requestMsg.setChannelSdkVersion(appPckConfig.getChannelSdkVersion());
            requestMsg.setPckName(AppInfoHelper.getPackageName());
        }

        // The open id and token are set only when an account module exists and has a current user;
        // otherwise they keep whatever the message already held.
        if (ModuleRegistry.getAccountModule() != null) {
            UserAuthInfo userAuthInfo = ModuleRegistry.getAccountModule().getCurrentUser();
            if (userAuthInfo != null) {
                requestMsg.setOpenId(userAuthInfo.getOpenId());
                requestMsg.setOpenToken(userAuthInfo.getOpenToken());
            }
        }

        requestMsg.generateTimestamp();
        // Any server mode other than PROD marks the request as sandbox (1), and PROD marks it as
        // 0.
        requestMsg.setSandboxFlag(SDKConfig.getServerMode() == ServerMode.PROD ? 0 : 1);
        requestMsg.setBaseMsg(BaseInfoHelper.getBaseMsg());
        // generateSign runs after every field above has been set, so anything it reads already
        // holds its final value.
        requestMsg.generateSign();

        postRequest(SDKConfig.getRequestAddress(), requestMsg
                , new ResponseCallback() {
            @Override
            public void onSuccess(IResponse response) {
                // onFinish is always called before the outcome, on both paths, so listeners can
                // end their loading state before they handle the result.
                if (requestListener != null) {
                    requestListener.onFinish();
                }
                dispatchResult(response, requestListener);
            }

            @Override
            public void onFail(int code, String msg) {
                if (requestListener != null) {
                    requestListener.onFinish();
                    requestListener.onFail(code, msg);
                }
            }
        });
    }

    private static void postRequest(String address
            , RequestMsg requestMsg, final ResponseCallback callback) {
        // The type is read into a final local before the asynchronous call, so the callback uses
        // the value from the moment of sending.
        final int msgType = requestMsg.getMsgType();
        String finalAddress = SDKConfig.formatRequestUrl(address);

        new RequestHelper.Builder(HttpMethod.POST, finalAddress)
                .byteData(requestMsg.toByteData())
                .callback(new HttpCallback.JsonCallback() {

                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        IResponse response = parseResponse(msgType, jsonObject.toString());
                        callback.onSuccess(response);
                        // The fail count is keyed by the unformatted address, not by finalAddress,
                        // and it is reset only after the listener has been called.
                        SDKConfig.resetServerFailCount(address);
                    }

                    @Override
                    public void onFailure(int code, String errMsg) {
                        PublishLog.error(String.format("code : %d, errorMessage : %s", code, errMsg));
                        // The HTTP code and error text are only logged. The caller always receives
                        // OPERATE_ERROR, whatever the failure was.
                        callback.onFail(ResultCode.OPERATE_ERROR.getCode()
                                , ResultCode.OPERATE_ERROR.getMessage());
                        SDKConfig.addServerFailCount(address);
                    }
                }).execute();
    }
}
