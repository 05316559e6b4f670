/*
 * Integer codes for the following step: identity verification, mobile binding or password setting,
 * with DEFAULT as 0.
 */
package com.lanrelor.publisher.account.core.constant;

/**
 * 实名制、绑定手机号时，oauth需要跳绑定手机号、密码设置
 * 1：实名制、2：绑定手机号、3：设置密码
 */
public class NextStep {

    public static final int DEFAULT = 0;
    public static final int IDENTITY = 1;
    public static final int BIND_MOBILE = 2;
    public static final int PWD_SETTING = 3;
}
