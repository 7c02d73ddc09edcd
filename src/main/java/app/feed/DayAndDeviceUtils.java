package app.feed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.Calendar;
import java.util.Date;

/** Day checks for once-a-day work, the in-process flag of the daily device info report, and device facts. */
public final class DayAndDeviceUtils {
    public static final long DAY_MILLIS = 86400000L;
    /** Set once the device info report has been queued in this process. */
    public static boolean reported;

    /** Whether both dates fall on the same calendar day in the default time zone. */
    public static boolean isSameDay(Date first, Date second) {
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(second);
        return a.get(Calendar.ERA) == b.get(Calendar.ERA) && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** Whether timeMillis lies less than one day before (or after) now. */
    public static boolean isWithinDay(long timeMillis) {
        return Math.abs(System.currentTimeMillis() - timeMillis) < DAY_MILLIS;
    }

    /**
     * Plain stand-in for the outside event log's daily device info event (model, OS level, screen
     * size and font scale): its name appears nowhere in the tree, so nothing is logged.
     */
    public static kotlin.Unit reportDeviceInfo(Context context) {
        return kotlin.Unit.INSTANCE;
    }

    /** The user's font scale (1.0 for the default size). */
    public static float getFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale;
    }

    /** The device's RAM type for the device info bridge: 1 on a low-RAM device, else 0. */
    public static int getDeviceRamType(Context context) {
        ActivityManager am = context != null ? (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE) : null;
        return am != null && am.isLowRamDevice() ? 1 : 0;
    }

    /**
     * Whether the device runs the Go edition of Android (a low-RAM device on Android 8.1 or later,
     * the edition's marker): 1 if so, else 0.
     */
    public static int getGoSymbolType() {
        if (Build.VERSION.SDK_INT < 27) {
            return 0;
        }
        return DensityUtils.isLowEnd() ? 1 : 0;
    }
}
