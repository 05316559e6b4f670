package com.evlato.sdk.core.encrypt.core;

/**
 * Form of the data handed to an encrypt call; ByteArray means a byte[].
 */
public enum ToEncryptDataType {
    String, ByteArray
}
