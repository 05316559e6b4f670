/*
 * Holds one HTTP outcome: status code, content length, redirect target, body, error text and
 * exception. toString prints them one per line and shows a null exception as blank.
 */
package com.evlato.sdk.core.logic.http;

import java.util.Locale;

public class RealResponse {
    public int code;
    public long contentLength;
    public String location;
    public String result;
    public String errorMsg;
    public Exception exception;

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "code:%d\nresult:%s\nlocation:%s\nerrorMsg:%s\nexception:%s", code, result, location, errorMsg, exception == null ? "" : exception.getMessage());
    }
}
