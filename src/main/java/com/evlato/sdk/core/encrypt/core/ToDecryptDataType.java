package com.evlato.sdk.core.encrypt.core;

/**
 * Form of the data handed to a decrypt call; ByteArray means a byte[], and String holds each byte
 * as one char (ISO-8859-1).
 */
public enum ToDecryptDataType {
    String, Base64String, HexString, ByteArray
}
