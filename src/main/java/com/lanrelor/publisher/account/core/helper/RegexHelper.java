/*
 * Checks a password against the shared PASSWORD pattern; a null password fails instead of
 * throwing.
 */
package com.lanrelor.publisher.account.core.helper;

import com.lanrelor.publisher.account.core.constant.Regex;

/**
 * 正则校验
 */
public class RegexHelper {

    /**
     * 密码（6-16位，至少数字和字母组合）
     */
    public static boolean checkPassword(String password) {
        return password != null && password.matches(Regex.PASSWORD);
    }
}
