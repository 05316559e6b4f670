package com.evlato.sdk.core.encrypt.core;

/**
 * Form of what an encrypt call returns; ByteArray means a byte[].
 */
public enum EncryptResultDataType {
    String, Base64String, HexString, ByteArray
}
