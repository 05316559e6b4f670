package com.lanrelor.reunion.core.config;

public enum ServerMode {
    PROD,
    TEST
}
