package app.feed;

import android.app.Activity;
import android.content.pm.PackageManager;

/** Permission questions about an activity. */
public final class ActivityPermissionChecker {
    private ActivityPermissionChecker() {
    }

    public static boolean hasPermission(Activity activity, String permission) {
        return activity != null && activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the system would show why the permission is needed (it was refused before). */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity != null && activity.shouldShowRequestPermissionRationale(permission);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return shouldShowRequestPermissionRationale(activity, permission);
    }
}
