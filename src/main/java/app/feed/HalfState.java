/*
 * Singleton DialogCallback state marker, shared through INSTANCE.
 */
package app.feed;

public final class HalfState extends DialogCallback {
  public static final HalfState INSTANCE = new HalfState();

  public HalfState() {
    super((byte) 0);
  }
}
