/*
 * Ends a page transition measurement on the first global layout of the activity's window.
 */
package app.feed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

public final class TransitionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public PageActivity activity;

  public TransitionLayoutListener(PageActivity activity) {
    this.activity = activity;
  }

  public final void onGlobalLayout() {
    Window window = activity.getWindow();
    if (window != null) {
      View decorView = window.getDecorView();
      if (decorView != null) {
        ViewTreeObserver vto = decorView.getViewTreeObserver();
        if (vto != null) {
          // Removing itself keeps the tracker from being stopped again on later layouts. If the
          // window, decor view or observer is null, the listener stays registered.
          vto.removeOnGlobalLayoutListener(this);
        }
      }
    }
    String pageName = activity.getPageName();
    // The tracker name is the prefix plus the page name, for example transition_feed for a page
    // named feed.
    Tracker tracker = TrackerFactory.getTracker("transition_" + pageName);
    tracker.stop();
    tracker.reset();
  }
}
