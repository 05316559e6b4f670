/*
 * Header parameter setting user-agent to the client identifier passed in.
 */
package com.evlato.sdk.core.network.http.params;

/**
 * user-agent: （Http协议参数）设置客户端标识
 */
public class UserAgent extends HttpParam {

    public UserAgent(String value) {
        super("user-agent", value);
    }
}
