/*
 * Result codes paired with Chinese descriptions, grouped by thousands. 1xxx covers initialization
 * and privacy or permission consent, 2xxx login and account actions, 3xxx products, payment and
 * infullType, 4xxx rewarded ads, and 5xxx sharing, updates, reviews, web views and other features.
 * Each constant stores the number and text given at declaration. Only the number can be read back,
 * through getCode.
 */
package com.lanrelor.reunion.callback2;

public enum ResultCode2 {

    /**
     * Initialization and consent results from 1000 to 1010. 1005 and 1006 report the user's choice
     * after the privacy dialog has been opened.
     */
    INIT_SUCCESS(1000, "初始化成功"),
    INIT_FAIL(1001, "初始化失败"),
    USER_HAS_AGREED(1002, "用户已同意隐私声明"),
    USER_ON_AGREE(1003, " 用户已阅读并同意隐私声明"),
    USER_ON_REFUSE(1004, "用户拒绝隐私声明"),
    OPEN_USER_ON_AGREE(1005, "拉起后用户同意隐私声明"),
    OPEN_USER_ON_REFUSE(1006, "拉起后用户拒绝隐私声明"),
    PERMISSION_ON_AGREE(1007, "用户已同意权限声明"),
    PERMISSION_ON_REFUSE(1008, "用户已拒绝声明"),
    Channel_ON_AGREE(1009, "用户已同意声明"),
    Channel_ON_REFUSE(1010, "用户已拒绝声明"),

    /**
     * Account results run contiguously from 2000 to 2019 and cover login, account switching,
     * deletion, logout, password reset, binding and identity checks.
     */
    LOGIN_SUCCESS(2000, "登录成功"),
    LOGIN_FAIL(2001, "登录失败"),
    LOGIN_ADDICT_LIMIT(2002, "登录防成迷限制"),
    SWITCH_ACCOUNT(2003, "切换账号"),
    BIND_MOBILE(2004, "绑定手机"),
    GET_EXTRA_INFO_SUCCESS(2005, "获取用户附属信息成功"),
    GET_EXTRA_INFO_FAIL(2006, "获取用户附属信息失败"),
    DELETE_USER_SUCCRSS(2007, "注销成功"),
    DELETE_USER_FAIL(2008, "注销失败"),
    LOGOUT_SUCCRSS(2009, "登出成功"),
    LOGOUT_FAIL(2010, "登出失败"),
    RESET_PASSWORD_SUCCESS(2011, "重置密码成功"),
    RESET_PASSWORD_FAIL(2012, "重置密码失败"),
    RESET_PASSWORD_CANCEL(2013, "重置密码取消"),
    BIND_CP_USER_SUCCESS(2014, "游戏用户关联SDK账号成功"),
    BIND_CP_USER_FAIL(2015, "游戏用户关联SDK账号失败"),
    BIND_CP_USER_CANCEL(2016, "游戏用户关联SDK账号取消"),
    VERIFY_IDENTITY_SUCCESS(2017, "实名认证成功"),
    VERIFY_IDENTITY_FAIL(2018, "实名认证失败"),
    VERIFY_IDENTITY_UNSUPPORTED(2019, "不支持实名认证"),

    GET_PRODUCT_INFO_SUCCESS(3000, "获取商品信息成功"),
    GET_PRODUCT_INFO_FAIL(3001, "获取商品信息失败"),
    GET_PRODUCT_RECORD_SUCCESS(3002, "获取商品购买记录成功"),
    GET_PRODUCT_RECORD_FAIL(3003, "获取商品购买记录失败"),
    GET_PRODUCT_RECORD_NOT_FOUND(3004, "未查询到用户购买该商品的记录"),
    /**
     * PAY_DEALING (3006) marks a delayed payment. It is a separate outcome from success, error,
     * cancel and the anti-addiction block at 3009.
     */
    PAY_SUCCESS(3005, "支付成功"),
    PAY_DEALING(3006, "支付延时"),
    PAY_ERROR(3007, "支付异常"),
    PAY_CANCEL(3008, "支付取消"),
    PAY_ADDICT_LIMIT(3009, "由于防沉迷限制，不能充值"),

    GET_INFULL_TYPE_SUCCESS(3010, "获取infullType成功"),
    GET_INFULL_TYPE_FAIL(3011, "获取infullType失败"),
    GET_INFULL_TYPE_ADDICT_LIMIT(3012, "获取infullType限制"),
    GET_REUNION_ORDER(3013, "获取华为渠道补单"),

    /**
     * Rewarded-ad lifecycle events from 4000 to 4009. They run from loading, or a cached load,
     * through show, click, completion and reward to close or skip.
     */
    LOAD_REWARD_AD_SUCCESS(4000, "加载激励广告成功"),
    LOAD_REWARD_AD_CACHED(4001, "加载激励广告已缓存"),
    LOAD_REWARD_AD_FAIL(4002, "加载激励广告失败"),
    REWARD_AD_SHOW(4003, "展示激励广告"),
    REWARD_AD_CLICK(4004, "点击激励广告"),
    REWARD_AD_ERROR(4005, "展示激励广告失败"),
    REWARD_AD_COMPLETE(4006, "激励广告播放完成"),
    REWARD_AD_REWARD(4007, "激励广告发放奖励"),
    REWARD_AD_CLOSE(4008, "激励广告关闭"),
    REWARD_AD_SKIPPED(4009, "激励广告跳过"),


    SHARE_SUCCESS(5000, "分享成功"),
    SHARE_FAIL(5001, "分享失败"),
    Follow_SUCCESS(5002, "关注成功"),
    Follow_FAIL(5003, "关注失败"),
    /**
     * This constant shares 5003 with Follow_FAIL, so the number alone cannot tell the two apart.
     * Compare the constants themselves when that difference matters.
     */
    Follow_CANCEL(5003, "关注取消"),
    JOIN_QQ_GROUP_SUCCESS(5004, "添加qq群完成 "),
    GET_APP_LATEST_URL_SUCCESS(5005, "获取最新安装包url成功"),
    GET_APP_LATEST_URL_FAIL(5006, "获取最新安装包url失败"),
    OPEN_UPDATE_IN_APP_OR_STORE_SUCCESS(5007, "拉起应用商店/浏览器 更新APP成功"),
    OPEN_UPDATE_IN_APP_OR_STORE_FAIL(5008, "拉起应用商店/浏览器 更新APP失败"),
    TAP_UPDATE_CANCEL(5009, "用户取消更新TapTap"),
    OPEN_REVIEW_IN_APPSTORE_SUCCESS(5010, "拉起评分/评论 成功"),
    OPEN_REVIEW_IN_APPSTORE_FAIL(5011, "拉起评分/评论 失败"),
    THIRD_AUTH_SUCCESS(5012, "拉起防刷认证成功"),
    THIRD_AUTH_FAIL(5013, "拉起防刷认证失败"),
    BIND_TAP_ACCOUNT_SUCCESS(5014, "绑定Tap账号成功"),
    BIND_TAP_ACCOUNT_FAIL(5015, "绑定Tap账号失败"),
    EXIT_GAME_CONFIRM(5016, "确认退出游戏"),
    EXIT_GAME_CANCEL(5017, "取消退出游戏"),
    OPEN_WEBVIEW_SUCCESS(5018, "通用WebView打开成功"),
    WEBVIEW_BACK(5019, "通用WebView返回"),
    OPEN_WEBVIEW_FAIL(5020, "通用WebView打开失败"),
    PERMISSION_REQ_RESULT(5021, "权限申请返回"),


    /**
     * This constant shares 1001 and its message with INIT_FAIL, so any lookup from a code back to
     * a constant finds both.
     */
    INIT_FAIL11(1001, "初始化失败");

    private int code;

    private String message;

    private ResultCode2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Returns the number given at declaration, for example 3005 for PAY_SUCCESS. It does not
     * depend on ordinal position, so reordering the constants leaves every code unchanged.
     */
    public int getCode() {
        return code;
    }
}
