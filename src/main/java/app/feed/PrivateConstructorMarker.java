package app.feed;

public final class PrivateConstructorMarker {

  /**
   * The argument is ignored and no state is kept.
   */
  public PrivateConstructorMarker(byte unused) {
  }
}
