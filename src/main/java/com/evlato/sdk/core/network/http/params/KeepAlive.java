/*
 * Header parameter setting connection to keep-alive so the connection may be reused.
 */
package com.evlato.sdk.core.network.http.params;

public class KeepAlive extends HttpParam {

    public KeepAlive() {
        super("connection", "keep-alive");
    }
}
