/*
 * Holds no state; its sole constructor ignores its byte argument.
 */
package app.feed;

public final class SyntheticCtorMarker {
  public SyntheticCtorMarker(byte b) {
  }
}
