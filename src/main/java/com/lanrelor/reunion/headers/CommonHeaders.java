/*
 * Creates a header container that starts with connection keep-alive and then cache-control
 * no-cache.
 */
package com.lanrelor.reunion.headers;

/**
 * 常见Headers容器
 */
public class CommonHeaders extends HeaderContainer {

    public CommonHeaders() {
        addHeader(new ConnectionHeader());
        addHeader(new CacheControlHeader("no-cache"));
    }
}
