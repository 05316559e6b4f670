/*
 * Chooses how media callbacks are handled: direct, or one of two controlled variants.
 */
package com.lanrelor.reunion.core.constant;

public enum MediaCallbackMode {
    CALLBACK_DIRECT, // 直接回调
    CALLBACK_CONTROL_V1, // 优化1
    CALLBACK_CONTROL_V2, // 优化2
}
