/*
 * Request methods; RealRequest passes each name() as the connection's method.
 */
package com.evlato.sdk.core.logic.http;

public enum HttpMethod {
   POST,
   GET
}
