/*
 * Unchecked exception that carries only a message and has no cause constructor.
 */
package com.lanrelor.reunion.exception;

public class StateException extends RuntimeException {
    public StateException(String string) {
        super(string);
    }
}
