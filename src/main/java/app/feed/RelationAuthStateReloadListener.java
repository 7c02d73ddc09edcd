/*
 * Reloads the relation authorization state when the app comes to the foreground and when it
 * leaves.
 */
package app.feed;

public final class RelationAuthStateReloadListener implements ForegroundListener {
  @Override
  public final void onStart() {
    RelationAuthHelper.loadState();
  }

  @Override
  public final void onStop() {
    RelationAuthHelper.loadState();
  }
}
