/*
 * One-shot layout listener for DetailActivity. On the first global layout it unregisters itself
 * and ends the "transition_detail" tracker.
 */
package app.feed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.ss.android.ugc.aweme.main.homepage.DetailActivity;

public final class DetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public DetailActivity activity;

    public DetailLayoutListener(DetailActivity a) {

        activity = a;
    }


    @Override
    public final void onGlobalLayout() {
        Window window = activity.getWindow();
        if(null != window) {
            View decorView = window.getDecorView();
            if(null != decorView) {
                ViewTreeObserver vto = decorView.getViewTreeObserver();
                if(null != vto) {
                     // Removing itself keeps later layout passes from stopping and resetting the
                     // tracker again.
                     vto.removeOnGlobalLayoutListener(this);
                }
            }
        }
        // The tracker is stopped and reset even when the window chain was null and removal was
        // skipped.
        Tracker tracker = TrackerFactory.getTracker("transition_detail");
        tracker.stop();
        tracker.reset();
    }
}
