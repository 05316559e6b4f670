/*
 * Builds a signed request from a RequestMsg, sends it to the message server and delivers a typed
 * result to a RequestListener. handle fills the common fields and signs them, then passes the
 * message to postRequest. postRequest turns it into protobuf bytes, zlib-compresses them, marks
 * the body with a header and POSTs it. The JSON reply is mapped to an IResponse class by message
 * type in getResponse, and handleRequestResult splits success from failure by the response's ret
 * code. Every HTTP outcome also resets or increments the failure count that OrionConfig keeps per
 * server address.
 */
package com.evlato.sdk.core.logic;

import com.lanrelor.reunion.logic.IResponse;
import com.evlato.orion.sdk.core.config.OrionConfig;
import com.evlato.orion.sdk.data.global.AppConfigData;
import com.evlato.orion.sdk.data.global.PublishConfigData;
import com.evlato.orion.sdk.main.OrionData;
import com.evlato.sdk.core.compress.CompressFactory;
import com.evlato.sdk.core.compress.ICompress;
import com.lanrelor.reunion.orion.compress.core.CompressAlgorithm;
import com.evlato.sdk.core.logic.constant.MsgType;
import com.lanrelor.reunion.enums.RequestResultCode;
import com.evlato.sdk.core.logic.helper.BaseInfoHelper;
import com.evlato.sdk.core.logic.http.HttpCallback;
import com.evlato.sdk.core.logic.http.HttpMethod;
import com.evlato.sdk.core.logic.http.RequestHelper;
import com.evlato.sdk.core.logic.listener.RequestListener;
import com.evlato.sdk.core.utils.LogHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 请求服务端帮助类
 */
public class LogicHelper {
    /**
     * Header that tells the server the body is compressed; it is added only after compression has
     * succeeded.
     */
    private static final String HEADER_CONTENT_ENCODING = "X-Reunion-Content-Encoding";
    private static final String ENCODING_ZLIB = "bodyzlib";
    /**
     * One compressor, created when the class loads and shared by every postRequest call.
     */
    private static final ICompress REQUEST_COMPRESS = CompressFactory.createCompressor(CompressAlgorithm.Zlib);

    /**
     * 获取response
     *
     * @param msgType 消息类型
     * @param json    服务端返回json
     * @return 响应信息对象
     */
    private static IResponse getResponse(int msgType, String json) {
        // Returns null in three cases: the JSON cannot be parsed, no class is mapped to the
        // message type, or the class cannot be built or filled. handleRequestResult turns a null
        // into REQUEST_ERROR.
        try {
            JSONObject jsonObject = new JSONObject(json);
            Class<?> responseClass = MsgType.getResponseType(msgType);
            if (responseClass == null) {
                return null;
            }
            // newInstance needs an accessible no-argument constructor; if it fails, the catch
            // below logs the exception and null is returned.
            IResponse response = (IResponse) responseClass.newInstance();
            response.jsonToObject(jsonObject);
            return response;
        } catch (Exception e) {
            LogHelper.printStackTrace(e);
        }

        return null;
    }

    /**
     * 发起请求
     *
     * @param requestMsg 请求信息对象
     * @param listener   监听器
     */
    public static void handle(RequestMsg requestMsg, RequestListener listener) {
        // Returns without calling the listener at all, so a caller waiting on onFinish gets no
        // signal.
        if (requestMsg == null || requestMsg.getFuncMsg() == null) {
            return;
        }

        // 公共参数
        requestMsg.setMsgType(requestMsg.getFuncMsg().getMsgType());
        // msgType is copied from funcMsg first because postRequest later uses it to pick the
        // response class.
        requestMsg.setAppId(AppConfigData.getAppId());
        requestMsg.setAppVersion(AppConfigData.getAppVersion());
        requestMsg.setChannelId(PublishConfigData.getChannelId());
        requestMsg.setAdSdkVersion("3.0.7");
        requestMsg.setPckName(AppConfigData.getPackageName());
        // The timestamp is set before signing because generateSign includes it.
        requestMsg.generateTimestamp();
        // 1 in debug mode, 0 otherwise.
        requestMsg.setSandboxFlag(OrionData.getAppInfo().getIsDebugMode() ? 1 : 0);
        // baseMsg
        requestMsg.setBaseMsg(BaseInfoHelper.init());

        // This must run after every setter above. The sign covers msgType, appId, appVersion,
        // adSdkVersion, channelId, pckName, sandboxFlag, timestamp and funcMsg's sign params, so
        // changing any of them afterwards leaves a stale sign. baseMsg is not part of the sign.
        requestMsg.generateSign();

        // The server address is passed through so its failure count can be updated on either
        // outcome.
        postRequest(OrionConfig.getHandleMsgServerUrl(), requestMsg, new RequestCallback() {

            @Override
            public void onFail(int retCode, String msg) {
                // onFinish fires before the result callback on both the failure and the success
                // path.
                if (listener != null) {
                    listener.onFinish();
                }
                if (listener != null) {
                    listener.onFail(retCode, msg);
                }
            }

            @Override
            public void onSuccess(IResponse response) {
                if (listener != null) {
                    listener.onFinish();
                }
                // A successful HTTP exchange can still be a logical failure; the ret code decides.
                handleRequestResult(response, listener);
            }
        });
    }

    /**
     * 处理请求结果
     *
     * @param response 响应结果对象
     * @param listener 监听器
     */
    private static void handleRequestResult(IResponse response, RequestListener listener) {
        // With no listener the result is simply dropped.
        if (listener == null) {
            return;
        }

        if (response == null) {
            LogHelper.error("handleRequestResult fail, response is null!");
            listener.onFail(RequestResultCode.REQUEST_ERROR.getCode(), RequestResultCode.REQUEST_ERROR.getMessage());
            return;
        }

        // Only a ret equal to the SUCCESS code counts as success. Any other value goes to onFail
        // with the server's own ret and msg.
        if (response.getRet() == RequestResultCode.SUCCESS.getCode()) {
            listener.onSuccess(response);
        } else {
            listener.onFail(response.getRet(), response.getMsg());
        }

    }

    /**
     * 发送post请求
     *
     * @param serverAddress 主机地址
     * @param requestMsg    请求信息对象
     * @param callback      回调
     */
    private static void postRequest(final String serverAddress, RequestMsg requestMsg, final RequestCallback callback) {
        // Captured as a final local so the asynchronous callback can choose the response class.
        final int msgType = requestMsg.getMsgType();
        String url = OrionConfig.formatHandleMsgUrl(serverAddress);
        byte[] data = requestMsg.toByteData();

        Map<String, String> headers = new HashMap<>();

        try {
            // If compression throws, the caller gets REQUEST_ERROR and no request is sent.
            data = REQUEST_COMPRESS.compress(data);
            headers.put(HEADER_CONTENT_ENCODING, ENCODING_ZLIB);
        } catch (IOException e) {
            LogHelper.printStackTrace(e);
            callback.onFail(RequestResultCode.REQUEST_ERROR.getCode(), RequestResultCode.REQUEST_ERROR.getMessage());
            return;
        }

        new RequestHelper.Builder(HttpMethod.POST, url).byteData(data).header(headers).callback(new HttpCallback.JsonCallback() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // The response may be null here, and onSuccess still receives it.
                IResponse response = getResponse(msgType, jsonObject.toString());
                // The fail count is reset only after the callback chain returns.
                callback.onSuccess(response);

                // 成功则重置失败次数
                OrionConfig.resetServerFailCount(serverAddress);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LogHelper.error(String.format(Locale.getDefault(), "postRequest onFailure, code : %d, errorMessage : %s", errorCode, errorMsg));
                // The transport code and message are only logged; the caller gets the generic
                // REQUEST_ERROR, and then the address's failure count is raised.
                callback.onFail(RequestResultCode.REQUEST_ERROR.getCode(), RequestResultCode.REQUEST_ERROR.getMessage());

                // 累计失败次数
                OrionConfig.addServerFailCount(serverAddress);
            }
        }).execute();
    }

    /**
     * 请求回调
     */
    private interface RequestCallback {
        /**
         * 回调成功
         *
         * @param response 返回对象
         */
        void onSuccess(IResponse response);

        /**
         * 回调失败
         *
         * @param retCode 状态码
         * @param retMsg  状态信息
         */
        void onFail(int retCode, String retMsg);
    }

}
