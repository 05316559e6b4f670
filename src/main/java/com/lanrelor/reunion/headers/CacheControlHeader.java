package com.lanrelor.reunion.headers;

/**
 * 缓存
 */
public class CacheControlHeader extends NameValuePair {
    /**
     * constructs a new {@link NameValuePair} with a name of cache-control
     *
     * @param value the header's value
     */
    public CacheControlHeader(String value) {
        // The name is lower case; HTTP header names are case-insensitive, so this matches any
        // spelling of Cache-Control.
        super("cache-control", value);
    }
}
