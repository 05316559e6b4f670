/*
 * Integer codes 0 to 3 for a user action: default, register, login and INFULL.
 */
package com.lanrelor.reunion.core.constant;

public class BehaveType {
    public static final int DEFAULT = 0; //普通登录
    public static final int REGISTER = 1;//注册登录
    public static final int LOGIN = 2;//正常登录
    public static final int INFULL = 3;
}
