package app.feed;

/**
 * Foreground start and stop both reload the auth state in the same way.
 */
public final class NoOpCallbacks2 implements ForegroundListener {
  @Override
  public final void onStart() {
    RelationAuthHelper.loadState();
  }

  @Override
  public final void onStop() {
    RelationAuthHelper.loadState();
  }
}
