/*
 * Singleton DialogCallback state marker, shared through INSTANCE.
 */
package app.feed;

public final class FullState extends DialogCallback {
  public static final FullState INSTANCE = new FullState();

  public FullState() {
    super((byte) 0);
  }
}
