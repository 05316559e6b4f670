/*
 * Enumerates four algorithm kinds: MD5, AES, DES and RSA.
 */
package com.lanrelor.reunion.crypto;

public enum CipherType {
    MD5,
    AES,
    DES,
    RSA
}
