// Stand-in for the com.baidu.pass.http client library (not on Maven Central): a reply with a
// status outside 2xx; a is the HTTP status.
package com.baidu.pass.http;

public class HttpErrorException extends Exception {
    public int a;

    public HttpErrorException(int status) {
        super("HTTP " + status);
        this.a = status;
    }
}
