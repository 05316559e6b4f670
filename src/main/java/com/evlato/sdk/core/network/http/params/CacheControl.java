/*
 * Header parameter setting cache-control to the caller's value, such as no-cache.
 */
package com.evlato.sdk.core.network.http.params;

/**
 * cache-control:（Http协议参数）指定请求和响应遵循的缓存机制
 * no-cache：强制缓存，源服务器也会进行新鲜度的校验
 */
public class CacheControl extends HttpParam {

    public CacheControl(String value) {
        super("cache-control", value);
    }
}
