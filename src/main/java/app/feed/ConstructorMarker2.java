package app.feed;

public final class ConstructorMarker2 {

  /**
   * The argument is ignored and no state is kept.
   */
  public ConstructorMarker2(byte unused) {
  }
}
