package app.feed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/** Screen sizes and system bar heights in pixels, and dp to pixel conversion. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /**
     * The task MainActivity submits at its first focus: it reads the screen and system bar sizes
     * once off the main thread and returns them as {width, height, status bar, navigation bar}
     * (written with little to go on).
     */
    public static final java.util.concurrent.Callable<int[]> instance = () -> new int[]{
            getScreenWidth(null), getScreenHeight(null), getStatusBarHeight(), getNavigationBarHeight()};

    private static Resources resources(Context context) {
        if (context == null) {
            context = AppEnvironmentHolder.application;
        }
        return context != null ? context.getResources() : Resources.getSystem();
    }

    private static int systemDimen(String name) {
        Resources res = resources(null);
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources(context).getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return resources(context).getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return resources(context).getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        return systemDimen("status_bar_height");
    }

    public static int getNavigationBarHeight() {
        return systemDimen("navigation_bar_height");
    }

    /** The space the status bar takes at the top of the screen. */
    public static int getTopInset() {
        return getStatusBarHeight();
    }

    /** The space the navigation bar takes at the bottom of the screen. */
    public static int getBottomInset() {
        return getNavigationBarHeight();
    }
}
