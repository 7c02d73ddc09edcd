/*
 * Checked exception whose only payload is an integer error code; its message is empty.
 */
package app.feed;

public final class ErrorCodeException extends Exception {

  public final int errorCode;

  public ErrorCodeException(final int errCode) {
    super("");
    this.errorCode = errCode;
  }
}
