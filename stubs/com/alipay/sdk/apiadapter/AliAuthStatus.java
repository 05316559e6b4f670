// Stand-in for the Alipay glue's auth status (outside payment SDK, can't be had).
package com.alipay.sdk.apiadapter;

public enum AliAuthStatus {
    SUCCESS,
    USER_BACK,
    USER_CANCEL,
    AUTH_CODE_NONE
}
