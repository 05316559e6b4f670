package com.evlato.sdk.core.constants;

/**
 * Byte order used when reading numbers from byte arrays.
 */
public enum EndianMode {
    BigEndian,
    LittleEndian
}
