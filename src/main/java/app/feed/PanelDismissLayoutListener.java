/*
 * Runs after the login half dialog is laid out. It unregisters itself from the dialog window's
 * decor view tree observer, then stops and resets the transition_login tracker. Every link from
 * the fragment to the observer is null-checked. If one is missing, the listener stays registered,
 * yet the tracker is still stopped and reset, so this can happen again on later layouts.
 */
package app.feed;

import android.app.Dialog;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

public final class PanelDismissLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public LoginHalfDialog fragment;


    /**
     * remove listener for ViewTreeObserver
     */
    @Override
    public final void onGlobalLayout() {
        Dialog dialog = this.fragment.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this);
                    }
                }
            }
        }

        Tracker tracker = TrackerFactory.getTracker("transition_login");
        tracker.stop();
        tracker.reset();
    }

    public PanelDismissLayoutListener(LoginHalfDialog fragment) {
        this.fragment = fragment;

    }
}
