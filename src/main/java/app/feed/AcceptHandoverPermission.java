/*
 * Describes ACCEPT_HANDOVER: its name, grant and permanent-denial checks, and a null settings
 * intent. Both checks answer false when isAtLeastP() is false.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class AcceptHandoverPermission implements PermissionSpec {
    public AcceptHandoverPermission() {}

    @Override
    public final String getName() { return "android.permission.ACCEPT_HANDOVER"; }

    @Override
    public final boolean isPermanentlyDenied(Activity activity) {
        if (!AndroidVersion.isAtLeastP()) return false;
        // Otherwise permanent denial uses the shared PermissionHelper test.
        return PermissionHelper.isPermanentlyDenied(this, activity);
    }

    @Override
    public final Intent getSettingsIntent(Context context) { return null; }

    @Override
    public final boolean isGranted(Activity activity) {
        // The && short-circuits, so PermissionCompat is consulted only when isAtLeastP() holds.
        return AndroidVersion.isAtLeastP() && PermissionCompat.checkPermission(activity, getName()) == PackageManager.PERMISSION_GRANTED;
    }
}
