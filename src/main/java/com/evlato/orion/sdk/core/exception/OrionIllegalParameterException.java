/*
 * Unchecked exception that only passes its message text to RuntimeException.
 */
package com.evlato.orion.sdk.core.exception;

public class OrionIllegalParameterException extends RuntimeException {
    public OrionIllegalParameterException(String info) {
        super(info);
    }
}
