package app.feed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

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

    /**
     * The height in px of the navigation bar the activity shows now: the part of the real screen
     * below the window's visible frame, 0 when the bar is hidden.
     */
    public static int computeHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        DisplayMetrics real = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        return Math.max(0, real.heightPixels - frame.bottom);
    }

    /**
     * The width in px of the creation preview (OrientationActivity.onStart hands it to
     * onLayoutSizeChanged): the preview spans the full screen width, as the layout plans of
     * NavBarAwareScreenAdapter.computeAndSavePlan assume (a 16:9 frame at full width).
     */
    public static int getPreviewWidth() {
        return getScreenWidth(AppContextHolder.getAppContext());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The height in px of the feed preview an ad sheet slides over (AdBottomSheetCallback): the
     * full screen height, as the preview fills the screen.
     */
    public static int calculate(Context context) {
        return getScreenHeight(context);
    }
}
