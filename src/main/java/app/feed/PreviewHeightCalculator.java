package app.feed;

import android.app.Activity;
import android.content.Context;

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

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
