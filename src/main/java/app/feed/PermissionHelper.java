/*
 * Shared permanent-denial test: the name is denied now and the framework says no rationale should
 * be shown for it.
 */
package app.feed;

import android.app.Activity;
import android.content.pm.PackageManager;

public final class PermissionHelper {
    public static boolean isPermanentlyDenied(PermissionSpec permission, Activity activity) {
        return activity.checkSelfPermission(permission.getName()) == PackageManager.PERMISSION_DENIED
                && !activity.shouldShowRequestPermissionRationale(permission.getName());
    }
}
