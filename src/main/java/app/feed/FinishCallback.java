/*
 * Callback that LayoutAdjustTask invokes after it has applied its layout update.
 */
package app.feed;

public interface FinishCallback {
  void onDone();
}
