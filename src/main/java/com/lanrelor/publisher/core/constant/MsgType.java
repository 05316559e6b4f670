/*
 * Maps numeric message types to the IResponse subclass registered for each, starting from four
 * entries loaded by the static block. initMsgType merges further entries in at runtime and
 * getResponseClass looks one up. The table is a plain static HashMap shared by all callers, with
 * no synchronization around reads or merges.
 */
package com.lanrelor.publisher.core.constant;

import com.lanrelor.publisher.response.AppConfigResponse;
import com.lanrelor.publisher.response.PayActConfigResponse;
import com.lanrelor.publisher.response.ThirdAuthResponse;
import com.lanrelor.publisher.response.PreConsultResponse;
import com.lanrelor.reunion.logic.IResponse;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MsgType {
    private static Map<Integer, Class<? extends IResponse>> responseClassMap = new HashMap<>();
    private static Set<Integer> msgTypeIds = new HashSet<>();

    static {
        responseClassMap.put(1, AppConfigResponse.class);
        responseClassMap.put(304, PayActConfigResponse.class);
        responseClassMap.put(308, ThirdAuthResponse.class);
        responseClassMap.put(317, PreConsultResponse.class);
    }

    public static Class<? extends IResponse> getResponseClass(int msgType) {
        // An unmapped type such as 2 returns null, so callers must null-check the result before
        // using it.
        if (responseClassMap.containsKey(msgType)) {
            return responseClassMap.get(msgType);
        }
        return null;
    }

    /**
     * A null or empty map leaves the table unchanged. Otherwise entries are merged in, and a key
     * already present is replaced; for example, passing key 1 replaces AppConfigResponse.
     */
    public static void initMsgType(Map<Integer, Class<? extends IResponse>> msgResponseMap, Set<Integer> actionTypes){
        if(null == msgResponseMap || 0 == msgResponseMap.size()){
            return;
        }

        responseClassMap.putAll(msgResponseMap);
    }
}
