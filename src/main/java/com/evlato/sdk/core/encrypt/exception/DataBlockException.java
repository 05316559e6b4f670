package com.evlato.sdk.core.encrypt.exception;

/**
 * <blockquote> Data block exceptions inherit from RuntimeException </blockquote>
 */
public class DataBlockException extends RuntimeException {

  /**
   * Unchecked, so it can be thrown without a throws clause; message stays null.
   */
  public DataBlockException() {
    super();
  }

  public DataBlockException(String message) {
    super(message);
  }
}
