package app.feed;

import android.view.View;

/**
 * Places for snack bars.
 */
public final class SnackUtils {
    private SnackUtils() {
    }

    /**
     * A snack bar at the bottom of a page's view, shown as a toast from the view's context. A page
     * whose view is gone (null) shows nothing.
     */
    public static final class BottomBar {
        public final View view;
        public final SnackViewX snackBar;
        /** Short (2 s) or long (3.5 s) display. */
        public final boolean shortDuration;

        public BottomBar(View view, SnackViewX snackBar, boolean shortDuration) {
            this.view = view;
            this.snackBar = snackBar;
            this.shortDuration = shortDuration;
        }

        public void show() {
            if (view == null) {
                return;
            }
            new ToastBuilder(view).setTextRes(snackBar.textRes).setDuration(shortDuration ? 2000L : 3500L).show();
        }
    }
}
