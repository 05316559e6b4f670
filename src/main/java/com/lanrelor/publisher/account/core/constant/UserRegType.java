package com.lanrelor.publisher.account.core.constant;

/**
 * @Description: 用户注册方式
 **/
public class UserRegType {

    /**
     * 1.手机号验证码注册
     */
    public static final int MOBILE_VERIFY = 1;
    /**
     * 2.帐号密码 注册
     */
    public static final int ACCOUNT = 2;
    /**
     * 3.微信 注册
     */
    public static final int WX = 3;
    /**
     * 4.QQ 注册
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
     * 11.抖音 注册
     */
    public static final int DOUYIN = 11;
}
