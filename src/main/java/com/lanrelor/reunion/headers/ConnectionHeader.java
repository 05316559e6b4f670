package com.lanrelor.reunion.headers;

/**
 * 连接方式
 */
public class ConnectionHeader extends NameValuePair {

    /**
     * constructs a new {@link NameValuePair} with a name of connection and its
     * value keep-alive
     */
    public ConnectionHeader() {
        // keep-alive asks the server to keep the connection open for reuse.
        super("connection", "keep-alive");
    }
}
