/*
 * The two request methods; HttpRequest passes the constant's name to setRequestMethod.
 */
package com.lanrelor.reunion.http3;

public enum HttpMethod2 {
    POST,
    GET
}
