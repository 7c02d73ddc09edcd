package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;

import java.util.Locale;

/**
 * Status bar and screen facts for hybrid pages (sizes in px, toDp converts), and a per-activity
 * builder (with) that sets the status bar colour and icon shade when apply is called.
 */
public final class StatusBarHelper {
    /** The shared metrics, reached as INSTANCE, instance or helper. */
    public static final Metrics INSTANCE = new Metrics();
    public static final Metrics instance = INSTANCE;
    public static final Metrics helper = INSTANCE;

    public static final class Metrics {
        public int getStatusBarHeight(Context context) {
            return StatusBarHelper.getStatusBarHeight(context);
        }

        /** The top safe area is the status bar. */
        public int getTopSafeAreaHeight(Context context) {
            return StatusBarHelper.getStatusBarHeight(context);
        }
    }

    public final Activity activity;
    public boolean darkMode;
    public int colorRes;

    private StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarHelper with(Activity activity) {
        return new StatusBarHelper(activity);
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    public void setColor(int colorRes) {
        this.colorRes = colorRes;
    }

    /** Paints the status bar; dark mode asks for dark icons on it. */
    public void apply() {
        Window window = activity.getWindow();
        if (colorRes != 0) {
            window.setStatusBarColor(activity.getResources().getColor(colorRes, activity.getTheme()));
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth(Context context, boolean useStatusBarOffset) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** With the offset, the status bar is taken off the height. */
    public static int getScreenHeight(Context context, boolean useStatusBarOffset) {
        int height = context.getResources().getDisplayMetrics().heightPixels;
        return useStatusBarOffset ? height - getStatusBarHeight(context) : height;
    }

    public static int toDp(int px, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(px / metrics.density);
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static boolean isLowPowerMode(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isPowerSaveMode();
    }

    public static boolean isAccessibleMode(Context context) {
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return am != null && am.isEnabled() && am.isTouchExplorationEnabled();
    }

    public static boolean isPad(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
