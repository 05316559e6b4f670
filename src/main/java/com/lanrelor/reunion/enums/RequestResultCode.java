/*
 * Pairs each request outcome with a numeric status code and a message. SUCCESS is 1000, and the
 * other outcomes use codes such as 1001 and 2009.
 */
package com.lanrelor.reunion.enums;

public enum RequestResultCode {

    SUCCESS(1000, "success"),

    REQUEST_ERROR(1001, "网络异常，请稍候重试！"),

    ACCOUNT_NEED_LOGIN(2009, "登录失效");




    /**
     * 状态码
     */
    private int code;

    /**
     * 描述
     */
    private String message;

    RequestResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
