package app.feed;

/**
 * Extends Error, not Exception, so catch (Exception) blocks do not catch it.
 */
public final class PagerError extends Error {
  /**
   * the Error Code.
   */
  public int code;

  /**
   * constructor.
   *
   * @param code error code
   * @param message detail message
   * @param cause the Throwable cause
   */
  public PagerError(int code, String message, Throwable cause) {
    super(message, cause);
    this.code = code;
  }
}
