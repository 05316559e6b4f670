/*
 * Names the single supported key length, KEY128, carrying 0x80 (128) bits.
 */
package com.lanrelor.reunion.crypto2;

public enum KeySize {

    /**
     * 密钥长度
     */
    KEY128(0x80);

    private int bits;

    KeySize(int bits) {
        this.bits = bits;
    }

    public int getBits() {
        return bits;
    }
}
