/*
 * Four integer constants grouped under one class as message-type codes.
 */
package com.evlato.orion.sdk.core.config;

public class WebSocketMsgType {
    public static final int pullData = 1;
    public static final int resultNotify = 2;
    public static final int heart = 3;
    public static final int storeResult = 4;
}
