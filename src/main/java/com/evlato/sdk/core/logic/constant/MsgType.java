/*
 * Maps numeric message types to the response classes that decode their replies. Each constant
 * carries a ResponseClass annotation naming its class, but getResponseType reads only the static
 * map filled at class load, not the annotations. A new type therefore needs both a constant and a
 * matching map entry, or lookups for it return null.
 */
package com.evlato.sdk.core.logic.constant;

import com.lanrelor.reunion.logic.IResponse;
import com.evlato.sdk.core.logic.annotation.ResponseClass;
import com.evlato.sdk.core.logic.response.CommonResponse;
import com.evlato.sdk.core.logic.response.GetConfigResponse;
import com.evlato.sdk.core.logic.response.GetDeviceConfigResponse;
import com.evlato.sdk.core.logic.response.QueryEventMediaCallbackResponse;
import com.evlato.sdk.core.logic.response.QueryEventTransCallbackResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：消息类型，每一个消息都需要在此注册
 */
public class MsgType {
    @ResponseClass(clazz = GetConfigResponse.class) public static final int GET_CONFIG = 1;
    @ResponseClass(clazz = QueryEventMediaCallbackResponse.class) public static final int QUERY_EVENT_MEDIA_CALLBACK = 314;
    @ResponseClass(clazz = QueryEventTransCallbackResponse.class) public static final int QUERY_EVENT_TRANS_CALLBACK = 316;
    @ResponseClass(clazz = GetDeviceConfigResponse.class) public static final int GET_DEVICE_CONFIG_MSG = 9;
    @ResponseClass(clazz = CommonResponse.class) public static final int POST_DEVICE_INFO_MSG = 10;

    /**
     * Keys are the int constants above; registering a constant twice keeps only the later class.
     */
    private static final Map<Integer, Class<? extends IResponse>> responseMap = new HashMap<>();

    static {
        responseMap.put(GET_CONFIG, GetConfigResponse.class);
        responseMap.put(QUERY_EVENT_MEDIA_CALLBACK, QueryEventMediaCallbackResponse.class);
        responseMap.put(QUERY_EVENT_TRANS_CALLBACK, QueryEventTransCallbackResponse.class);
        responseMap.put(GET_DEVICE_CONFIG_MSG, GetDeviceConfigResponse.class);
        responseMap.put(POST_DEVICE_INFO_MSG, CommonResponse.class);
    }

    public static Class<? extends IResponse> getResponseType(int msgType) {
        // Returns null for any unregistered type, including 0, which FuncMsg.getMsgType yields for
        // a class without a FuncMsgType annotation.
        if (responseMap.containsKey(msgType)) {
            return responseMap.get(msgType);
        }
        return null;
    }

}
