/*
 * Describes ACTIVITY_RECOGNITION. When isAtLeastQ() is false, the grant check and the
 * permanent-denial check both look at BODY_SENSORS instead; otherwise they use the permission's
 * own name, with denial going through PermissionHelper. No settings intent is offered.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class ActivityRecognitionPermission implements PermissionSpec {
    @Override
    public final String getName() { return "android.permission.ACTIVITY_RECOGNITION"; }

    @Override
    public final boolean isGranted(Activity activity) {
        // The BODY_SENSORS fallback asks the framework's checkSelfPermission directly rather than
        // PermissionCompat.
        if (!AndroidVersion.isAtLeastQ()) {
            return activity.checkSelfPermission("android.permission.BODY_SENSORS") == PackageManager.PERMISSION_GRANTED;
        }
        return PermissionCompat.checkPermission(activity, getName()) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public final boolean isPermanentlyDenied(Activity activity) {
        if (!AndroidVersion.isAtLeastQ()) {
            // Below Q, denial and the rationale are both checked on
            // BODY_SENSORS.
            return activity.checkSelfPermission("android.permission.BODY_SENSORS") == PackageManager.PERMISSION_DENIED
                && !activity.shouldShowRequestPermissionRationale("android.permission.BODY_SENSORS");
        }
        return PermissionHelper.isPermanentlyDenied(this, activity);
    }

    @Override
    public final Intent getSettingsIntent(Context context) {
        // Null tells callers there is no dedicated settings screen for this permission.
        return null;
    }
}
