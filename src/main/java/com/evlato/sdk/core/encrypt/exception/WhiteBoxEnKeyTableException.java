package com.evlato.sdk.core.encrypt.exception;

/**
 * <blockquote> White-box encryption key table exception </blockquote>
 */
public class WhiteBoxEnKeyTableException extends RuntimeException {

  /**
   * Unchecked, so it can be thrown without a throws clause; message stays null.
   */
  public WhiteBoxEnKeyTableException() {
    super();
  }

  public WhiteBoxEnKeyTableException(String message) {
    super(message);
  }
}
