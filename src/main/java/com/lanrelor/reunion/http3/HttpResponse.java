package com.lanrelor.reunion.http3;

/**
 * Outcome of one request. If the request threw, only exception and errorMsg are set and code is 0.
 */
public class HttpResponse {
    public int code;
    public String location;
    public String result;
    public String errorMsg;
    public Exception exception;
}
