/*
 * Header parameter asking the server for gzip-compressed responses.
 */
package com.evlato.sdk.core.network.http.params;

/**
 * Accept-Encoding: （Http协议参数）设置编码格式
 */

public class AcceptEncoding extends HttpParam {

    public AcceptEncoding() {
        super("Accept-Encoding", "gzip");
    }
}
