package com.lanrelor.publisher.account.core.constant;

/**
 * @Description: 用户登录方式(默认缓存用户信息登录)
 **/
public class UserLoginType {
    /**
     * 0.缓存用户信息
     */
    public static final int CACHE = 0;
    /**
     * 1.手机号验证码 登录方式
     */
    public static final int MOBILE_VERIFY = 1;
    /**
     * 2.帐号密码 登录方式
     */
    public static final int ACCOUNT = 2;
    /**
     * 3.微信 登录方式
     */
    public static final int WX = 3;
    /**
     * 4.QQ 登录方式
     */
    public static final int QQ = 4;

    /**
     * 5.渠道授权
     */
    public static final int THIRD_CHANNEL = 5;

    /**
     * 6.随机用户
     */
    public static final int RANDOM = 6;

    /**
     * 8.TAP
     */
    public static final int TAP = 8;

    /**
     * 9.手机号密码登录
     */
    public static final int MOBILE_PWD = 9;

    /**
     * 11.抖音登录
     */
    public static final int DOUYIN = 11;

    /**
     * 12.手机号一键登录
     */
    public static final int MOBILE_VERIFY_ONE_KEY = 12;
}
