package com.evlato.sdk.core.encrypt.core;

/**
 * Form of what an encrypt call returns; ByteArray means a byte[], and String holds each byte as
 * one char (ISO-8859-1).
 */
public enum EncryptResultDataType {
    String, Base64String, HexString, ByteArray
}
