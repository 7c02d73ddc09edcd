package app.device;

import android.content.Context;

import app.feed.ActivityTracker;

/** Device facts that the device info providers cache: the app's version and its front activity. */
public final class ActivityFinder {
    /** The app's version code once read; 0 until then. */
    public static volatile int topActivityState;

    private ActivityFinder() {
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** 1 when one of the app's activities is in front, else 0. */
    public static int hasTopActivity() {
        return ActivityTracker.instance.getCurrentActivity() != null ? 1 : 0;
    }
}
