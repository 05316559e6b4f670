package com.evlato.sdk.core.encrypt.core;

/**
 * Form of what a decrypt call returns; ByteArray means a byte[].
 */
public enum DecryptResultDataType {
    String, ByteArray
}
