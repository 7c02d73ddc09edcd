/*
 * Holds no state; its sole constructor ignores its byte argument.
 */
package app.feed;

public final class UnusedCtorMarker {
  public UnusedCtorMarker(byte b) {
  }
}
