/*
 * Integer codes telling a login event apart from a registration event.
 */
package com.lanrelor.reunion.core.constant;

public class UserAuthType {

    // 默认login事件打点
    public static final int LOGIN = 0;

    // 注册
    public static final int REGISTER = 1;
}
