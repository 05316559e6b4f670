/*
 * Builds and sends a request for a message type with key/value parameters. The builder gathers the
 * type, the parameters and an optional response class. request() registers the response class with
 * MsgType, wraps the parameters in a request2.RequestMessage inside a request.RequestMessage, and
 * hands that to RequestSender with the listener.
 */
package com.lanrelor.reunion.net;

import com.lanrelor.reunion.core.constant.MsgType;
import com.lanrelor.reunion.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.request.RequestSender;
import com.lanrelor.reunion.request2.RequestMessage;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reunion HTTP 简化请求入口。
 */
public final class ReunionHttp {

    private ReunionHttp() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private int msgType;
        private boolean requireLoginForResponse;
        private Class<? extends IResponse> responseClass;
        /**
         * Keeps insertion order, and a repeated key keeps its last value. The setters drop null
         * keys.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();

        public Builder msgType(int msgType) {
            return setMsgType(msgType);
        }

        public Builder setMsgType(int msgType) {
            this.msgType = msgType;
            return this;
        }

        public Builder setParam(String key, Object value) {
            if (key != null) {
                params.put(key, value);
            }
            return this;
        }

        public Builder setParams(String key, Object value) {
            return setParam(key, value);
        }

        public Builder setParams(Map<String, ? extends Object> paramsMap) {
            if (paramsMap != null) {
                for (Map.Entry<String, ? extends Object> entry : paramsMap.entrySet()) {
                    if (entry.getKey() != null) {
                        params.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            return this;
        }

        /**
         * 自定义响应类型注册。
         */
        public Builder registerResponseType(Class<? extends IResponse> clazz) {
            return registerResponseType(clazz, false);
        }

        public Builder registerResponseType(Class<? extends IResponse> clazz, boolean requireLogin) {
            this.responseClass = clazz;
            this.requireLoginForResponse = requireLogin;
            return this;
        }

        public void request(RequestListener listener) {
            // Rejects type 0, as RequestMessage does.
            if (msgType == 0) {
                throw new IllegalStateException("setMsgType or msgType must be set to a non-zero value");
            }

            // An explicit response class is registered on every request. Otherwise
            // ReunionDefaultResponse is registered only when the type has no response class yet,
            // so an existing mapping is kept.
            if (responseClass != null) {
                MsgType.registerCustomType(msgType, responseClass, requireLoginForResponse);
            } else if (MsgType.getResponseType(msgType) == null) {
                MsgType.registerCustomType(msgType, ReunionDefaultResponse.class, false);
            }

            // RequestMessage copies params, so later changes to the builder do not alter a message
            // already sent.
            RequestMessage requestMessage = new RequestMessage(msgType, params);
            com.lanrelor.reunion.request.RequestMessage message = new com.lanrelor.reunion.request.RequestMessage();
            message.setFuncMsg(requestMessage);
            RequestSender.send(message, listener);
        }
    }
}
