package com.evlato.sdk.core.encrypt.exception;

/**
 * <blockquote> White-box decryption key table exception </blockquote>
 */
public class WhiteBoxDeKeyTableException extends RuntimeException {

  /**
   * Unchecked, so it can be thrown without a throws clause; message stays null.
   */
  public WhiteBoxDeKeyTableException() {
    super();
  }

  public WhiteBoxDeKeyTableException(String message) {
    super(message);
  }
}
