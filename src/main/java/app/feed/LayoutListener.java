/*
 * Implemented by objects stored as view tags that LayoutAdjustTask notifies when the full-screen
 * flag or layout mode changes.
 */
package app.feed;

public interface LayoutListener {
  void onLayoutChanged();
}
