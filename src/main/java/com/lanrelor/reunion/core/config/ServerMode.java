/*
 * Two server modes, each carrying an int code: PROD 0, TEST 1.
 */
package com.lanrelor.reunion.core.config;

public enum ServerMode {
    PROD(0),
    TEST(1);

    ServerMode(int value) {
        serverMode = value;
    }
    private int serverMode;

    public int getServerMode() {
        return serverMode;
    }
}
