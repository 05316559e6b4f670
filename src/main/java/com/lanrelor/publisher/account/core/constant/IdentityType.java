/*
 * Integer codes for real-name verification state: unverified, minor and adult.
 */
package com.lanrelor.publisher.account.core.constant;

/**
 * 实名类型
 */
public class IdentityType {
    public static final int NO_VERIFY = 0;//未实名
    public static final int CHILD = 1;//未成年
    public static final int ADULT= 2;//已成年
}
