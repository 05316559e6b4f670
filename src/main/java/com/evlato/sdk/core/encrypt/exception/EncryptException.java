package com.evlato.sdk.core.encrypt.exception;

/**
 * <blockquote> Encryption failure exception </blockquote>
 */
public class EncryptException extends RuntimeException {

  /**
   * Constructs a new runtime exception with the specified detail message. The cause is not
   * initialized, and may subsequently be initialized by a call to {@link #initCause}.
   *
   * @param message the detail message. The detail message is saved for later retrieval by the {@link
   *                #getMessage()} method.
   */
  public EncryptException(String message) {
    // Unchecked, so callers need not declare it. The message-only form leaves the cause unset
    // until initCause is called.
    super(message);
  }

  /**
   * Constructs a new runtime exception with the specified detail message and cause.
   * <p>Note that the detail message associated with <code>cause</code> is <i>not</i> automatically
   * incorporated into this runtime exception's detail message.
   *
   * @param message the detail message (which is saved for later retrieval by the {@link #getMessage()}
   *                method).
   * @param cause the cause (which is saved for later retrieval by the {@link #getCause()} method).
   *              (A <tt>null</tt> value is permitted, and indicates that the cause is nonexistent
   *              or unknown.)
   */
  public EncryptException(String message, Throwable cause) {
    // Use this form when wrapping a checked exception, so the original stays reachable through
    // getCause().
    super(message, cause);
  }

  /**
   * Constructs a new runtime exception with the specified cause and a detail message of
   * <tt>(cause==null ? null : cause.toString())</tt> (which typically contains the class and
   * detail message of <tt>cause</tt>). This constructor is useful for runtime exceptions that are
   * little more than wrappers for other throwables.
   *
   * @param cause the cause (which is saved for later retrieval by the {@link #getCause()} method).
   *              (A <tt>null</tt> value is permitted, and indicates that the cause is nonexistent
   *              or unknown.)
   */
  public EncryptException(Throwable cause) {
    // The message becomes cause.toString(), or null when the cause is null.
    super(cause);
  }
}
