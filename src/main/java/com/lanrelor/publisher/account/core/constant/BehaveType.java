/*
 * Int codes naming the user action in progress, from 0 (DEFAULT) up to 4 (PERSON_CENTER).
 */
package com.lanrelor.publisher.account.core.constant;

public class BehaveType {
    public static final int DEFAULT = 0;
    public static final int REGISTER = 1;// 注册
    public static final int LOGIN = 2; // 登陆
    public static final int INFULL = 3;// 完善
    public static final int PERSON_CENTER = 4;// 个人中心
}
