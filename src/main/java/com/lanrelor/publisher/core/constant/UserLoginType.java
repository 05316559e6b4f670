/*
 * Integer codes for login methods, with 7 and 10 not assigned. The numbers shared with UserRegType
 * name the matching registration methods there, while 0, 9 and 12 exist only for login.
 */
package com.lanrelor.publisher.core.constant;

public class UserLoginType {
    public static final int CACHE = 0; // 缓存自动登录
    public static final int MOBILE_VERIFY = 1; // 手机号免密登录
    public static final int ACCOUNT = 2; // 账号密码登录
    public static final int WX = 3; // 微信开放平台登录
    public static final int QQ = 4; // QQ开放平台登录
    public static final int THIRD_CHANNEL = 5; // 第三方渠道登录
    public static final int RANDOM = 6; // 随机账号登录
    public static final int TAP = 8; // taptap登录
    public static final int MOBILE_PWD = 9; // 手机号码密码登录
    public static final int DOUYIN = 11; // 抖音登录
    public static final int MOBILE_VERIFY_ONE_KEY = 12; // 一键登录免密登录
}
