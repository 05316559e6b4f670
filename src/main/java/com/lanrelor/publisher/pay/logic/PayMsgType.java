/*
 * Registry of pay message types: it maps each type to the response class built from its reply, and
 * holds the set of types that need a login check before the request goes out. The static block
 * registers only QUERY_ORDER and leaves the login set empty, so needCheckLoginState returns false
 * for every type. Both getters return the live collections, so callers can change them.
 */
package com.lanrelor.publisher.pay.logic;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.pay.logic.response.QueryOrderResponse;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * <p> 类描述：Pay功能模块指令设定 </p><br>
 */
public class PayMsgType {

    public final static int QUERY_ORDER = 292;

    private static Map<Integer, Class<? extends IResponse>> responseMap;
    private static Set<Integer> loginStateCheckSet;

    static {
        responseMap = new HashMap<>();
        loginStateCheckSet = new HashSet<>(); // 联网前需要检查用户的登录状态的指令

        responseMap.put(QUERY_ORDER, QueryOrderResponse.class);
    }

    public static Set<Integer> getLoginStateCheckSet() {
        return loginStateCheckSet;
    }

    public static Map<Integer, Class<? extends IResponse>> getResponseMap() {
        return responseMap;
    }

    /**
     * Returns null for unregistered types; LogicHelper.getResponse treats that as "no response".
     */
    public static Class<? extends IResponse> getResponseType(int msgType) {
        if (!responseMap.containsKey(msgType)) {
            return null;
        }
        return responseMap.get(msgType);
    }

    public static boolean needCheckLoginState(int msgType) {
        return loginStateCheckSet.contains(msgType);
    }
}
