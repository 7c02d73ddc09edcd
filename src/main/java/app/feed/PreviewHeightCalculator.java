package app.feed;

import android.app.Activity;

/**
 * Heights the feed lays its views out by. setup takes them from the home activity.
 */
public final class PreviewHeightCalculator {
    /** The status bar height in px, 0 until setup. */
    public static int statusBarHeight;

    private PreviewHeightCalculator() {
    }

    public static void setup(Activity activity) {
        statusBarHeight = StatusBarHelper.getStatusBarHeight(activity);
    }

    public static int getStatusBarHeight() {
        return statusBarHeight;
    }
}
