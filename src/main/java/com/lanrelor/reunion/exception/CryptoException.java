/*
 * Unchecked exception with a message and an optional cause; callers need not declare it.
 */
package com.lanrelor.reunion.exception;

public class CryptoException extends RuntimeException {
    public CryptoException(String string) {
        super(string);
    }

    public CryptoException(String string, Throwable cause) {
        super(string, cause);
    }
}
