package com.lanrelor.publisher.core.constant;

/**
 * Functions the game reaches through IAccountModule.callFunction.
 */
public enum FuncType {
    MODULE_INIT,
    SET_APP_SCREEN_ORIENTATION,
    CLEAR_CACHE_REAL_NAME_INFO,
    START_TIME_LIMIT_CACHE_REAL_NAME_INFO,
    CLOSE_TIME_LIMIT_CACHE_REAL_NAME_INFO
}
