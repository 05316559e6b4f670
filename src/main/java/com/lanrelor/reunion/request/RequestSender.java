/*
 * Sends one request message to the active server and reports the result to a RequestListener. send
 * fills the message from app info, login state and server config, signs it, logs it as JSON and
 * hands it to post. post zlib-compresses the protobuf body and issues an HTTP POST. A successful
 * HTTP reply is parsed into the response class registered for the message type, and
 * dispatchResponse chooses onSuccess or onFail from its ret code. post also resets or records a
 * failure against the server URL.
 */
package com.lanrelor.reunion.request;

import com.lanrelor.reunion.core.bean.cache.AppInfo;
import com.lanrelor.reunion.core.bean.cache.UserAuthInfo;
import com.lanrelor.reunion.core.config.SDKConfig;
import com.lanrelor.reunion.core.config.ServerMode;
import com.lanrelor.reunion.core.constant.MsgType;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.BaseInfoHelper;
import com.lanrelor.reunion.core.helper.UserAuthHelper;
import com.lanrelor.reunion.core.listener.RequestListener;
import com.lanrelor.reunion.enums.RequestResultCode;
import com.lanrelor.reunion.http3.HttpMethod2;
import com.lanrelor.reunion.http3.HttpRequest2;
import com.lanrelor.reunion.http3.ResponseCallback.JsonResponseCallback;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.reunion.orion.compress.CompressFactory;
import com.lanrelor.reunion.orion.compress.ICompress;
import com.lanrelor.reunion.orion.compress.core.CompressAlgorithm;
import com.lanrelor.reunion.utils.ReunionLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 网络请求工具类
 */
public class RequestSender {

    /**
     * One shared zlib compressor serves every request.
     */
    private static final ICompress compressor = CompressFactory.createCompressor(CompressAlgorithm.Zlib);

    private static IResponse parseResponse(int msgType, String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            // The response class is looked up by message type. An unregistered type returns null,
            // which dispatchResponse reports as REQUEST_ERROR.
            Class<?> responseClz = MsgType.getResponseType(msgType);
            if (responseClz == null) {
                return null;
            }
            // The class needs an accessible no-argument constructor. Any failure here or in
            // jsonToObject is logged and turns into a null result.
            IResponse response = (IResponse) responseClz.newInstance();
            response.jsonToObject(jsonObject);
            return response;
        } catch (Exception e) {
            ReunionLog.printStackTrace(e);
        }
        return null;
    }

    private static void dispatchResponse(IResponse response, RequestListener requestListener) {
        // With no listener, the response is dropped.
        if (requestListener == null) {return;}

        int code = 0;
        String msg = null;
        if (response == null) {
            ReunionLog.error("handleRequestResult fail, response is null!");
            code = RequestResultCode.REQUEST_ERROR.getCode();
            msg = RequestResultCode.REQUEST_ERROR.getMessage();
        } else if (response.getRet() == RequestResultCode.SUCCESS.getCode()) {
            // Only a ret equal to the SUCCESS code counts as success. Any other ret is passed on
            // with the server's own message.
            requestListener.onSuccess(response);
            return;
        } else {
            code = response.getRet();
            msg = response.getMsg();
        }
        requestListener.onFail(code, msg);
    }

    public static void send(final RequestMessage request,
                            final RequestListener requestListener) {
        // A missing request or funcMsg returns silently, without calling the listener.
        if (request == null || request.getFuncMsg() == null) {
            return;
        }

        FuncMsg funcMsg = request.getFuncMsg();
        // The message type always comes from funcMsg, replacing any value set earlier.
        request.setMsgType(funcMsg.getMsgType());

        final AppInfo appInfo = AppInfoHelper.getAppInfo();
        // Without AppInfo, these fields keep whatever the message already held.
        if (appInfo != null) {
            request.setAppId(appInfo.getAppId());
            request.setChannelId(appInfo.getChannelId());
            request.setSecondaryChannelId(appInfo.getSecondaryChannelId());
            request.setAppVersion(appInfo.getAppVersion());
            request.setReunionSdkVersion(appInfo.getReunionSdkVersion());
            request.setChannelSdkVersion(appInfo.getChannelSdkVersion());
            request.setPckName(AppInfoHelper.getPackageName());
        }

        final UserAuthInfo userAuthInfo = UserAuthHelper.getUserAuthInfo();
        // Message types that need login fail at once with ACCOUNT_NEED_LOGIN when no user is
        // stored. In that case nothing is sent and onFinish is not called.
        if (userAuthInfo == null
                && MsgType.needCheckLoginState(funcMsg.getMsgType())) {
            if (requestListener != null) requestListener.onFail(RequestResultCode.ACCOUNT_NEED_LOGIN.getCode(),
                    RequestResultCode.ACCOUNT_NEED_LOGIN.getMessage());
            return;
        }
        if (userAuthInfo != null) {
            request.setOpenId(userAuthInfo.getOpenId());
            request.setOpenToken(userAuthInfo.getOpenToken());
        }

        // The timestamp must be set before signRequest because it is signed. sandboxFlag (0 for
        // PROD, 1 otherwise) and baseMsg are set here but are not part of the signature.
        request.updateTimestamp();
        request.setSandboxFlag(SDKConfig.getServerMode() == ServerMode.PROD ? 0 : 1);
        request.setBaseMsg(BaseInfoHelper.getBaseMsg());
        request.signRequest();

        ReunionLog.debug(request.toJsonString());

        // When a listener is given, both paths call onFinish before passing on the outcome.
        post(SDKConfig.getActiveServerUrl(), request, new ResponseCallback() {
            @Override
            public void onSuccess(IResponse response) {
                if (requestListener != null) {
                    requestListener.onFinish();
                }
                dispatchResponse(response, requestListener);
            }

            @Override
            public void onFail(int code, String message) {
                if (requestListener != null) {
                    requestListener.onFinish();
                    requestListener.onFail(code, message);
                }
            }
        });

    }

    private static void post(final String serverUrl, RequestMessage requestMessage, final ResponseCallback callback) {
        // msgType is read now because the HTTP callback runs later and needs it to pick the
        // response class.
        final int msgType = requestMessage.getMsgType();
        String url = SDKConfig.getRequestUrl(serverUrl);
        byte[] bodyBytes = requestMessage.toByteArray2();
        Map<String, String> headers = new HashMap<>();
        try {
            // If compression fails, nothing is sent and the server's failure count is left
            // unchanged.
            bodyBytes = compressor.compress(bodyBytes);
            // This header tells the server the body is zlib-compressed.
            headers.put("X-Reunion-Content-Encoding", "bodyzlib");
        } catch (IOException e) {
            ReunionLog.printStackTrace(e);
            callback.onFail(RequestResultCode.REQUEST_ERROR.getCode(), RequestResultCode.REQUEST_ERROR.getMessage());
            return;
        }

        new HttpRequest2.Builder(HttpMethod2.POST, url)
                .setBodyBytes(bodyBytes)
                .setHeaders(headers)
                .setCallback(new JsonResponseCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // A null parse result still counts as a reply from the server, so the fail
                        // count is reset anyway.
                        IResponse response = parseResponse(msgType, jsonObject.toString());
                        callback.onSuccess(response);

                        SDKConfig.resetServerFailCount(serverUrl);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        ReunionLog.error("postRequest onFailure, code :" + errorCode + "errorMessage :" + errorMessage);

                        // Every HTTP failure reaches the caller as REQUEST_ERROR; the original
                        // code and message are only logged.
                        callback.onFail(RequestResultCode.REQUEST_ERROR.getCode(), RequestResultCode.REQUEST_ERROR.getMessage());

                        SDKConfig.recordServerFailure(serverUrl);
                    }
                }).execute();
    }

    /**
     * Bridges post to send, so send can call onFinish before the listener's outcome.
     */
    private interface ResponseCallback {

        void onSuccess(IResponse response);

        void onFail(int code, String message);
    }
}
