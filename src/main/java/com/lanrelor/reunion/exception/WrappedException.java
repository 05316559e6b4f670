/*
 * Unchecked exception with a message and an optional cause, so a caught exception can travel on as
 * its cause without a throws clause.
 */
package com.lanrelor.reunion.exception;

public class WrappedException extends RuntimeException {
    public WrappedException(String string) {
        super(string);
    }

    public WrappedException(String string, Throwable throwable) {
        super(string, throwable);
    }
}
