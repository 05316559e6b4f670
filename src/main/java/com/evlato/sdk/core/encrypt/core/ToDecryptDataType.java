package com.evlato.sdk.core.encrypt.core;

/**
 * Form of the data handed to a decrypt call; ByteArray means a byte[].
 */
public enum ToDecryptDataType {
    String, Base64String, HexString, ByteArray
}
