/*
 * Builds a signed request from a function message, posts it to the configured server and hands a
 * typed response to a RequestListener. handle fills the message with app, channel and version
 * data, a timestamp, the sandbox flag and base info, then signs it. postRequest sends the message
 * bytes as an HTTP POST and maps the JSON reply through getResponse, which picks the response
 * class from PayMsgType by message type. handleRequestResult then routes the outcome to the
 * listener. A per-address server failure count is shared through SDKConfig: it is reset on each
 * HTTP reply and increased on each transport failure.
 */
package com.lanrelor.publisher.pay.logic;

import com.lanrelor.publisher.core.bean.AppPckConfig;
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
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

import org.json.JSONObject;

/**
 * <p> 功能描述：处理联网请求逻辑 </p>
 */
public class LogicHelper {

    /* 回调接口，功能类比于RequestListener */
    private interface RequestCallback {
        /**
         * onFail here only carries transport failures; onSuccess may receive null when the reply
         * cannot be mapped, and handleRequestResult turns that null into a failure.
         */
        void onFail(int code, String errMsg);
        void onSuccess(IResponse response);
    }

    /* 获取请求Response，出现异常或无对应类型时返回空 */
    private static IResponse getResponse(int msgType, String resultStr) {
        IResponse response = null;
        try {
            JSONObject jo = new JSONObject(resultStr);
            // The JSON is parsed before this lookup, so malformed text throws first and also ends
            // in a null result.
            Class cls = PayMsgType.getResponseType(msgType);
            if (cls == null) {
                return null;
            }
            // Needs a public no-argument constructor; if jsonToObject throws afterwards, the
            // instance already created is still returned.
            response = (IResponse) cls.newInstance();
            response.jsonToObject(jo);
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
        }
        return response;
    }

    /**
     * <p> 功能描述：处理请求 </p><br>
     */
    public static void handle(RequestMsg msg, final RequestListener listener) {
        // Returns without calling the listener, so neither onFinish nor onFail fires for a null
        // message.
        if (msg == null || msg.getFuncMsg() == null) {
            return;
        }
        // The type must be copied here, because postRequest reads it from the message to choose
        // the response class.
        msg.setMsgType(msg.getFuncMsg().getMsgType());
        AppPckConfig appPkgConfig = AppInfoHelper.getAppPckConfig();
        // Without a package config these fields keep whatever values the message already had.
        if (appPkgConfig != null) {
            msg.setAppId(appPkgConfig.getAppId());
            msg.setChannelId(appPkgConfig.getChannelId());
            msg.setSecondaryChannelId(appPkgConfig.getSecondaryChannelId());
            msg.setAppVersion(appPkgConfig.getAppVersion());
            msg.setReunionSdkVersion(appPkgConfig.getReunionSdkVersion());
            msg.setChannelSdkVersion(appPkgConfig.getChannelSdkVersion());
            msg.setPckName(AppInfoHelper.getPackageName());
        }
        msg.generateTimestamp();
        // 正式环境为0，其他环境为1
        msg.setSandboxFlag(SDKConfig.getServerMode() == ServerMode.PROD ? 0 : 1);
        msg.setBaseMsg(BaseInfoHelper.getBaseMsg());
        // Signing runs after every field above is set; a field changed after this call is not in
        // place when the signature is computed.
        msg.generateSign();

        postRequest(SDKConfig.getRequestAddress(), msg, new RequestCallback() {

            @Override
            public void onFail(int code, String errMsg) {
                // onFinish is called before the outcome, on both paths, so the listener can end
                // its waiting state first.
                if (listener != null) {
                    listener.onFinish();
                    listener.onFail(code, errMsg);
                }
            }

            @Override
            public void onSuccess(IResponse response) {
                if (listener != null) {
                    listener.onFinish();
                }
                handleRequestResult(response, listener);
            }
        });
    }

    /**
     * <p> 功能描述：处理消息结果 </p><br>
     */
    private static void handleRequestResult(IResponse response, RequestListener listener) {
        if (listener == null) {
            return;
        }
        // A null response counts as failure: its ret becomes the OPERATE_ERROR code and, since
        // errMsg is null, the message becomes "<OPERATE_ERROR message>[<code>]". A reply with ret
        // 5 and a blank msg gives "<OPERATE_ERROR message>[5]".
        if (response == null ||
                response.getRet() != ResultCode.SUCCESS.getCode()) {
            int ret = response != null ? response.getRet() : ResultCode.OPERATE_ERROR.getCode();
            String errMsg = response != null ? response.getMsg() : null;
            if (CommonUtil.isBlank(errMsg)) {
                errMsg = String.format("%s[%d]",
                        ResultCode.OPERATE_ERROR.getMessage(), ret);
            }
            listener.onFail(ret, errMsg);
        } else {
            listener.onSuccess(response);
        }
    }

    /**
     * <p> 功能描述：post请求 </p><br>
     */
    private static void postRequest(final String serverAddress, final RequestMsg msg,
        final RequestCallback callback) {
        // Read once before the asynchronous call, so the callback uses the type the message had
        // when it was sent.
        final int msgType = msg.getMsgType();
        String requestUrl = SDKConfig.formatRequestUrl(serverAddress);
        new RequestHelper.Builder(HttpMethod.POST, requestUrl)
                .byteData(msg.toByteData())
                .callback(new HttpCallback.JsonCallback() {
                              @Override
                              public void onResponse(JSONObject jsonObject) {
                                  // Any HTTP reply counts as server success, even when the mapped
                                  // response is null or carries a failing ret.
                                  IResponse response = getResponse(msgType, jsonObject.toString());
                                  callback.onSuccess(response);
                                  SDKConfig.resetServerFailCount(serverAddress);
                              }

                              @Override
                              public void onFailure(final int errorCode, final String errorMessage) {
                                  PublishLog.error(String.format("code : %d, errorMessage : %s",
                                          errorCode, errorMessage));
                                  // The HTTP error code and message are only logged; the listener
                                  // always receives OPERATE_ERROR instead.
                                  callback.onFail(ResultCode.OPERATE_ERROR.getCode(),
                                          ResultCode.OPERATE_ERROR.getMessage());
                                  SDKConfig.addServerFailCount(serverAddress);
                              }
                          }
                ).execute();
    }
}
