package app.feed;

import android.app.Activity;

/**
 * Shows a queued in-app push over the given activity: its content layout goes into a push popup
 * window, which loads the push and dismisses itself when its time is up.
 */
public final class InAppPushHelper {
    private InAppPushHelper() {
    }

    public static void show(Activity activity, InAppPushData data) {
        new InAppPushPopupWindow(activity, data, new SparkFragmentLayout(activity, null, 6));
    }
}
