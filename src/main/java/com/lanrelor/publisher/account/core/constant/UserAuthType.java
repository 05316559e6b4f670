package com.lanrelor.publisher.account.core.constant;

/**
 * @Description: 授权类型（0 登录 1注册）
 **/
public class UserAuthType {
    /**
     *0.登录
     */
    public static final int LOGIN = 0;
    /**
     * 1.注册
     */
    public static final int REGISTER= 1;
}
