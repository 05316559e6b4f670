package com.lanrelor.publisher.account.core.constant;

/**
 * 注册与设置密码时，密码操作类型
 */
public class PwdOperateType {
    //注册操作
    public static final int REGISTER = 0;
    //用户设置密码
    public static final int USER_SET = 1;
    //重置密码（手机号修改）
    public static final int USER_MOBILE_RESET = 2;
    //重置密码(密码修改)
    public static final int USER_PASSWORD_RESET = 3;
}
