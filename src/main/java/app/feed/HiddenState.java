/*
 * Singleton DialogCallback that DismissRunnable sets on the dialog before dismissing.
 */
package app.feed;

public final class HiddenState extends DialogCallback {
  public static final HiddenState INSTANCE = new HiddenState();

  public HiddenState() {
    super((byte) 0);
  }
}
