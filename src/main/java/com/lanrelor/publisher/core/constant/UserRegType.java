/*
 * Integer codes for registration methods, numbered to match UserLoginType: 1 to 6, 8 and 11, with
 * no code for cache, mobile-password or one-key login.
 */
package com.lanrelor.publisher.core.constant;

public class UserRegType {
    public static final int MOBILE_VERIFY = 1; // 手机号免密注册
    public static final int ACCOUNT = 2; // 账号密码注册
    public static final int WX = 3; // 微信开放平台注册
    public static final int QQ = 4; // QQ开放平台注册
    public static final int THIRD_CHANNEL = 5; // 第三方渠道注册
    public static final int RANDOM = 6; // 随机账号注册
    public static final int TAP = 8; // taptap注册
    public static final int DOUYIN = 11; // 抖音注册
}
