/*
 * Maps numeric HTTP task ids to the IResponse class used for their replies, and records which ids
 * need a login check. A static block gives all 25 built-in ids a response class and flags 7 of
 * them for the login check. getResponseType and needCheckLoginState read the two shared static
 * collections. registerCustomType adds an id only if it is not yet mapped, and
 * unregisterCustomType removes an id from both collections, built-in ids included.
 */
package com.lanrelor.reunion.core.constant;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.response.AddictControlResponse;
import com.lanrelor.reunion.response.AddictResultResponse;
import com.lanrelor.reunion.response.AdDeviceResponse;
import com.lanrelor.reunion.response.AppOrderNoResponse;
import com.lanrelor.reunion.response.AuthCodeResponse;
import com.lanrelor.reunion.response.CallbackAmountResponse;
import com.lanrelor.reunion.response.CallbackResponse;
import com.lanrelor.reunion.response.EmptyResponse;
import com.lanrelor.reunion.response.GameTimeResponse;
import com.lanrelor.reunion.response.GrayCheckResponse;
import com.lanrelor.reunion.response.InitConfigResponse;
import com.lanrelor.reunion.response.OperateDateResponse;
import com.lanrelor.reunion.response.OrderDetailResponse;
import com.lanrelor.reunion.response.PayOrderResponse;
import com.lanrelor.reunion.response.ProductActivityResponse;
import com.lanrelor.reunion.response.UpdatePackageResponse;
import com.lanrelor.reunion.response.UserInfoResponse;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * http协议中任务id
 */
@SuppressWarnings("UnusedDeclaration")
public class MsgType {
    //配置接口
    public static final int GET_CONFIG = 1;
    //渠道授权接口
    public static final int CHANNEL_AUTH = 270;
    //活跃上报接口
    public static final int ACTIVATE_DEVICE = 4;
    //事件上报接口
    public static final int EVENT_REPORT = 3;
    //防沉迷上报增量接口
    public static final int ANTI_ADDICT = 5;
    //回执上报接口
    public static final int REPORT_RECEIPT = 266;
    //防沉迷控制上报接口
    public static final int GET_NEXT_STEPS = 268;
    //精准回调
    public static final int QUERY_PURCHASE_CALLBACK_INFO = 303;
    /**
     * Ids are not sequential; values such as 11, 302 and 1001 only need to be distinct, and
     * registerCustomType ignores a custom id that reuses any of them.
     */
    public static final int GET_MEDIA_MSG = 11;
    public static final int QUERY_GAME_ADDICTION_CALLBACK = 302;
    public static final int QUERY_PRODUCT_PURCHASE_RECORD = 299;
    public static final int QUERY_PRODUCT = 298;
    public static final int QUERY_DEVICE_DATA = 300;
    public static final int QUERY_ORDER = 292;
    public static final int QUERY_ORDER_2 = 320;
    //用于小游戏优化
    public static final int QUICK_AUTH_2 = 294;
    /**
     * The mock ids reuse the response classes of CHANNEL_AUTH and QUICK_AUTH_2, but
     * MOCK_QUICK_AUTH_2 is not in the login-check set while QUICK_AUTH_2 is.
     */
    public static final int MOCK_CHANNEL_AUTH = 1001;
    public static final int MOCK_QUICK_AUTH_2 = 1002;
    //游戏充值流水上报
    public static final int REPORT_USER_INFO = 275;
    //下单
    public static final int MAKE_ORDER = 274;
    public static final int MAKE_ORDER_2 = 297;
    public static final int PAY_ADDICT_LIMIT = 318;
    public static final int MAKE_TRADE_ORDER = 311;
    public static final int GET_SUB_CHANNEL = 305;
    public static final int CHANNEL_DEL_ACCOUNT = 306;

    /**
     * Several ids share a class, e.g. QUERY_ORDER, QUERY_ORDER_2 and QUERY_PRODUCT_PURCHASE_RECORD
     * all map to OrderDetailResponse.
     */
    private static Map<Integer, Class<? extends IResponse>> responseTypes = new HashMap<>();

    /**
     * Every id placed here by the static block is also a key of responseTypes.
     */
    private static Set<Integer> loginCheckTypes = new HashSet<>();

    static {
        responseTypes.put(GET_CONFIG, InitConfigResponse.class);
        responseTypes.put(QUICK_AUTH_2, AuthCodeResponse.class);
        responseTypes.put(CHANNEL_AUTH, UserInfoResponse.class);
        responseTypes.put(EVENT_REPORT, EmptyResponse.class);
        responseTypes.put(ACTIVATE_DEVICE, EmptyResponse.class);
        responseTypes.put(ANTI_ADDICT, GameTimeResponse.class);
        responseTypes.put(GET_NEXT_STEPS, AddictControlResponse.class);
        responseTypes.put(PAY_ADDICT_LIMIT, AddictResultResponse.class);
        responseTypes.put(REPORT_RECEIPT, EmptyResponse.class);
        responseTypes.put(MAKE_ORDER, PayOrderResponse.class);
        responseTypes.put(MAKE_ORDER_2, AppOrderNoResponse.class);
        responseTypes.put(MAKE_TRADE_ORDER, PayOrderResponse.class);
        responseTypes.put(REPORT_USER_INFO, EmptyResponse.class);
        responseTypes.put(QUERY_ORDER, OrderDetailResponse.class);
        responseTypes.put(QUERY_ORDER_2, OrderDetailResponse.class);
        responseTypes.put(QUERY_PRODUCT, ProductActivityResponse.class);
        responseTypes.put(QUERY_PRODUCT_PURCHASE_RECORD, OrderDetailResponse.class);
        responseTypes.put(QUERY_DEVICE_DATA, AdDeviceResponse.class);
        responseTypes.put(CHANNEL_DEL_ACCOUNT, OperateDateResponse.class);
        responseTypes.put(QUERY_GAME_ADDICTION_CALLBACK, CallbackResponse.class);
        responseTypes.put(QUERY_PURCHASE_CALLBACK_INFO, CallbackAmountResponse.class);
        responseTypes.put(GET_SUB_CHANNEL, UpdatePackageResponse.class);
        responseTypes.put(MOCK_CHANNEL_AUTH, UserInfoResponse.class);
        responseTypes.put(MOCK_QUICK_AUTH_2, AuthCodeResponse.class);
        responseTypes.put(GET_MEDIA_MSG, GrayCheckResponse.class);
        loginCheckTypes.add(QUICK_AUTH_2);
        loginCheckTypes.add(ANTI_ADDICT);
        loginCheckTypes.add(GET_NEXT_STEPS);
        loginCheckTypes.add(PAY_ADDICT_LIMIT);
        loginCheckTypes.add(REPORT_USER_INFO);
        loginCheckTypes.add(QUERY_PRODUCT_PURCHASE_RECORD);
        loginCheckTypes.add(CHANNEL_DEL_ACCOUNT);
    }

    /**
     * Returns null for any id with no registered class, e.g. 999 before anyone registers it.
     */
    public static Class<? extends IResponse> getResponseType(int msgType) {
        return responseTypes.containsKey(msgType) ? responseTypes.get(msgType) : null;
    }

    /**
     * False for unknown ids as well as for mapped ids without the flag.
     */
    public static boolean needCheckLoginState(int msgType) {
        return loginCheckTypes.contains(msgType);
    }

    /**
     * 注册自定义响应类型
     */
    public static void registerCustomType(int msgType, Class<? extends IResponse> responseClass) {
        registerCustomType(msgType, responseClass, false);
    }

    /**
     * 注册自定义响应类型
     *
     * @param needLoginCheck 是否需要检查用户登录
     */
    public static void registerCustomType(int msgType, Class<? extends IResponse> responseClass, boolean needLoginCheck) {
        // Null is rejected before any state changes, so a failed call leaves both collections
        // untouched.
        if (responseClass == null) {
            throw new IllegalArgumentException("responseClass must not be null");
        }

        // An existing id, built-in or custom, keeps its class and login flag; to replace one,
        // unregister it first.
        if (responseTypes.containsKey(msgType)) {
            ReunionLog.warn("msgType:" + msgType + " response has register");
            return;
        }
        responseTypes.put(msgType, responseClass);
        // The set is updated on both branches so the flag matches this call, e.g.
        // registerCustomType(500, SomeResponse.class) maps 500 and leaves needCheckLoginState(500)
        // false.
        if (needLoginCheck) {
            loginCheckTypes.add(msgType);
        } else {
            loginCheckTypes.remove(msgType);
        }
    }

    /**
     * 去掉自定义响应类型
     */
    public static void unregisterCustomType(int msgType) {
        // Works on any id, so unregisterCustomType(GET_CONFIG) makes getResponseType(1) return
        // null; removing an absent id changes nothing.
        responseTypes.remove(msgType);
        loginCheckTypes.remove(msgType);
    }
}
