/*
 * Defines the numeric message-type codes for account requests and two lookup tables built from
 * them in a static block at class load. Every constant has exactly one entry in the response
 * table, which picks the IResponse class used to parse the server reply for that type. A separate
 * set marks the types that may only be sent while a user is signed in. Request handling reads both
 * tables through the static lookups, so a new type needs a constant, a response-table entry and,
 * if it requires a session, a set entry.
 */
package com.lanrelor.publisher.account.logic;

import com.lanrelor.publisher.account.logic.response.BindMobileResponse;
import com.lanrelor.publisher.account.logic.response.CheckTapAccountResponse;
import com.lanrelor.publisher.account.logic.response.CommonResponse;
import com.lanrelor.publisher.account.logic.response.DelAccountResponse;
import com.lanrelor.publisher.account.logic.response.GetAuthAppListResponse;
import com.lanrelor.publisher.account.logic.response.GetNewsNumResponse;
import com.lanrelor.publisher.account.logic.response.GetVerifyKeyResponse;
import com.lanrelor.publisher.account.logic.response.LoginAccountResponse;
import com.lanrelor.publisher.account.logic.response.MobileUpdateResponse;
import com.lanrelor.publisher.account.logic.response.NextStepsResponse;
import com.lanrelor.publisher.account.logic.response.QuickAuthResponse;
import com.lanrelor.publisher.account.logic.response.RandomUpgradeResponse;
import com.lanrelor.publisher.account.logic.response.SelectAccountResponse;
import com.lanrelor.publisher.account.logic.response.SendLoginVCodeResponse;
import com.lanrelor.publisher.account.logic.response.SendNormalVCodeResponse;
import com.lanrelor.publisher.account.logic.response.SetPasswordResponse;
import com.lanrelor.publisher.account.logic.response.VerifiedResponse;
import com.lanrelor.reunion.logic.IResponse;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 帐号处理消息类型
 */
public class AccountMsgType {

    /**
     * All code values are distinct; the verification-code and key requests use small numbers (2,
     * 6, 7) and the account operations use 256 and above, and the values are not in declaration
     * order.
     */
    public static final int SEND_NORMAL_V_CODE = 2; // 发送验证码

    public static final int SEND_LOGIN_V_CODE = 6; // 发送登录验证码

    public static final int GET_VERIFY_KEY = 7; // 获取验证密钥

    public static final int RANDOM_LOGIN = 256; // 自动登录

    public static final int LOGIN_MOBILE = 257; // 手机登录

    public static final int LOGIN_ACCOUNT = 258; // 平台帐号登录

    public static final int REGISTER_ACCOUNT = 259; // 平台帐号注册

    public static final int WE_CHAT_AUTH = 260; // 微信帐号认证

    public static final int QUICK_AUTH_2 = 294; // 快速认证

    public static final int BIND_MOBILE = 262; // 绑定手机

    public static final int VERIFIED_CERTIFICATE = 263; // 实名认证

    public static final int SET_PASSWORD = 264; // 设置密码

    public static final int MOBILE_ONE_KEY_AUTH = 265; // 手机号码一键授权

    public static final int RESET_PASSWORD = 267; // 重置密码

    public static final int GET_NEXT_STEPS = 268; // 获取下一步操作

    public static final int QQ_AUTH = 269; // QQ授权

    public static final int EDIT_PASSWORD = 271; // 修改密码

    public static final int GET_NEWS_NUM = 272; // 获取新消息数量

    public static final int RANDOM_LOGIN_USER_PWD = 279; // 游客登录（用户名，密码方式）

    public static final int RANDOM_REG_USER_PWD = 277; // 游客升级（注册用户名，密码）

    public static final int RANDOM_SET_MOBILE = 278; // 游客升级（设置手机）

    public static final int ALIPAY_VERIFY = 280; // 支付宝实名认证

    public static final int GET_AUTH_APP_LIST = 283; // 获取授权应用列表

    public static final int DELETE_ACCOUNT = 284; // 删除账号

    public static final int TAP_TDS_AUTH = 293; // Tap认证

    public static final int SELECT_ACCOUNT = 276; // 选择帐号

    public static final int TAP_VERIFY = 286; // Tap验证

    public static final int MOBILE_UPDATE_CHECK_OLD = 287; // 验证旧手机

    public static final int MOBILE_UPDATE_SUBMIT = 288; // 提交新手机

    public static final int MOBILE_UPDATE_CANCEL = 289; // 取消更换手机

    public static final int MOBILE_UPDATE_SELECT = 290; // 选择手机

    public static final int LOGIN_MOBILE_PWD = 291; // 手机号密码登录

    public static final int CHECK_TAP_ACCOUNT = 295; // 检查Tap帐号

    public static final int REPORT_TAP_USER_INFO = 296; // 上报Tap用户信息

    public static final int COMMON_REAL_NAME_ORDINARY = 309; // 普通实名认证

    public static final int COMMON_REAL_NAME_ALI = 310; // 支付宝实名认证

    public static final int DOUYIN_AUTH = 315; //抖音授权登录

    public static final int TAPTAP_V4_AUTH = 319; //TapTap V4登录

    /**
     * Type code to response class. Several login-style flows (random, mobile, account, register,
     * WeChat, QQ, one-key, Tap, Douyin, TapTap V4, mobile password) share LoginAccountResponse,
     * and operations whose reply carries only a result use CommonResponse.
     */
    private static Map<Integer, Class<? extends IResponse>> responseMap = new HashMap<>();
    /**
     * Holds 22 of the 38 types; any type not listed, such as the login, register, reset-password
     * and select-account requests, is sent even when no user is signed in.
     */
    private static Set<Integer> loginStateCheckSet = new HashSet<>();

    static {
        // Filled once when the class is first loaded, so every lookup after that sees the complete
        // table; a type missing here makes its replies parse to null and be reported as an
        // operation error.
        responseMap.put(SEND_NORMAL_V_CODE, SendNormalVCodeResponse.class);
        responseMap.put(SEND_LOGIN_V_CODE, SendLoginVCodeResponse.class);
        responseMap.put(GET_VERIFY_KEY, GetVerifyKeyResponse.class);
        responseMap.put(RANDOM_LOGIN, LoginAccountResponse.class);
        responseMap.put(LOGIN_MOBILE, LoginAccountResponse.class);
        responseMap.put(LOGIN_ACCOUNT, LoginAccountResponse.class);
        responseMap.put(REGISTER_ACCOUNT, LoginAccountResponse.class);
        responseMap.put(WE_CHAT_AUTH, LoginAccountResponse.class);
        responseMap.put(QUICK_AUTH_2, QuickAuthResponse.class);
        responseMap.put(BIND_MOBILE, BindMobileResponse.class);
        responseMap.put(VERIFIED_CERTIFICATE, VerifiedResponse.class);
        responseMap.put(SET_PASSWORD, SetPasswordResponse.class);
        responseMap.put(MOBILE_ONE_KEY_AUTH, LoginAccountResponse.class);
        responseMap.put(RESET_PASSWORD, CommonResponse.class);
        responseMap.put(GET_NEXT_STEPS, NextStepsResponse.class);
        responseMap.put(QQ_AUTH, LoginAccountResponse.class);
        responseMap.put(EDIT_PASSWORD, CommonResponse.class);
        responseMap.put(GET_NEWS_NUM, GetNewsNumResponse.class);
        responseMap.put(SELECT_ACCOUNT, SelectAccountResponse.class);
        responseMap.put(RANDOM_REG_USER_PWD, RandomUpgradeResponse.class);
        responseMap.put(RANDOM_SET_MOBILE, RandomUpgradeResponse.class);
        responseMap.put(RANDOM_LOGIN_USER_PWD, RandomUpgradeResponse.class);
        responseMap.put(ALIPAY_VERIFY, VerifiedResponse.class);
        responseMap.put(GET_AUTH_APP_LIST, GetAuthAppListResponse.class);
        responseMap.put(DELETE_ACCOUNT, DelAccountResponse.class);
        responseMap.put(TAP_TDS_AUTH, LoginAccountResponse.class);
        responseMap.put(TAP_VERIFY, VerifiedResponse.class);
        responseMap.put(MOBILE_UPDATE_CHECK_OLD, CommonResponse.class);
        responseMap.put(MOBILE_UPDATE_SUBMIT, MobileUpdateResponse.class);
        responseMap.put(MOBILE_UPDATE_CANCEL, CommonResponse.class);
        responseMap.put(MOBILE_UPDATE_SELECT, MobileUpdateResponse.class);
        responseMap.put(LOGIN_MOBILE_PWD, LoginAccountResponse.class);
        responseMap.put(CHECK_TAP_ACCOUNT, CheckTapAccountResponse.class);
        responseMap.put(REPORT_TAP_USER_INFO, CommonResponse.class);
        responseMap.put(COMMON_REAL_NAME_ORDINARY, VerifiedResponse.class);
        responseMap.put(COMMON_REAL_NAME_ALI, VerifiedResponse.class);
        responseMap.put(DOUYIN_AUTH, LoginAccountResponse.class);
        responseMap.put(TAPTAP_V4_AUTH, LoginAccountResponse.class);



        // Membership here makes request handling refuse the call with a need-login result when
        // there is no current user, before any network request is made.
        loginStateCheckSet.add(SEND_LOGIN_V_CODE);
        loginStateCheckSet.add(GET_VERIFY_KEY);
        loginStateCheckSet.add(BIND_MOBILE);
        loginStateCheckSet.add(VERIFIED_CERTIFICATE);
        loginStateCheckSet.add(SET_PASSWORD);
        loginStateCheckSet.add(GET_NEXT_STEPS);
        loginStateCheckSet.add(QUICK_AUTH_2);
        loginStateCheckSet.add(EDIT_PASSWORD);
        loginStateCheckSet.add(GET_NEWS_NUM);
        loginStateCheckSet.add(RANDOM_REG_USER_PWD);
        loginStateCheckSet.add(RANDOM_SET_MOBILE);
        loginStateCheckSet.add(ALIPAY_VERIFY);
        loginStateCheckSet.add(RANDOM_LOGIN_USER_PWD);
        loginStateCheckSet.add(GET_AUTH_APP_LIST);
        loginStateCheckSet.add(DELETE_ACCOUNT);
        loginStateCheckSet.add(TAP_VERIFY);
        loginStateCheckSet.add(MOBILE_UPDATE_CHECK_OLD);
        loginStateCheckSet.add(MOBILE_UPDATE_SUBMIT);
        loginStateCheckSet.add(MOBILE_UPDATE_CANCEL);
        loginStateCheckSet.add(MOBILE_UPDATE_SELECT);
        loginStateCheckSet.add(CHECK_TAP_ACCOUNT);
        loginStateCheckSet.add(REPORT_TAP_USER_INFO);
    }

    /**
     * Returns the same set instance the checks read, so anything added or removed through it
     * changes which types need a login.
     */
    public static Set<Integer> getLoginStateCheckSet() {
        return loginStateCheckSet;
    }

    /**
     * Returns the live map used by getResponseType, not a copy.
     */
    public static Map<Integer, Class<? extends IResponse>> getResponseMap() {
        return responseMap;
    }

    /**
     * Checks the key first and returns null for an unregistered code: getResponseType(2) gives
     * SendNormalVCodeResponse.class, while getResponseType(1) gives null.
     */
    public static Class<? extends IResponse> getResponseType(int msgType) {
        if (responseMap.containsKey(msgType)) {
            return responseMap.get(msgType);
        }

        return null;
    }

    /**
     * 是否需要校验登录状态
     * @param msgType 消息类型
     * @return 需要校验时为 true
     */
    public static boolean needCheckLoginState(int msgType) {
        // For example, 258 (account login) gives false so it may be sent signed out, while 264
        // (set password) gives true.
        return loginStateCheckSet.contains(msgType);
    }

}
