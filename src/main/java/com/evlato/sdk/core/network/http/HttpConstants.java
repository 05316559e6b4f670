package com.evlato.sdk.core.network.http;

/**
 * Shared HTTP constants. The retry delay is in milliseconds: 5 * 1000 = 5000, i.e. five seconds.
 */
public class HttpConstants {
    public static final String POST_METHOD_NAME = "POST";
    public static final String GET_METHOD_NAME = "GET";

    /**
     * HTTP default charset.
     */
    public static final String defaultCharset = "UTF-8";

    /**
     * HTTP report default retry num.
     */
    public static final int defaultRetryNum = 3;

    /**
     * HTTP retry interval.
     */
    public static final int defaultRetryDelayedMillis = 5 * 1000;
}
