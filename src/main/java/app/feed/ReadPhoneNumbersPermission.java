/*
 * Describes READ_PHONE_NUMBERS. When isAtLeastOreo() is false, the grant and permanent-denial
 * checks both look at READ_PHONE_STATE instead; otherwise they use the permission's own name, with
 * denial going through PermissionHelper. No settings intent is offered.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class ReadPhoneNumbersPermission implements PermissionSpec {
    @Override
    public final String getName() { return "android.permission.READ_PHONE_NUMBERS"; }

    @Override
    public final boolean isGranted(Activity activity) {
        if (!AndroidVersion.isAtLeastOreo()) {
            // This fallback asks the framework's checkSelfPermission directly rather than
            // PermissionCompat.
            return activity.checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
        }
        return PermissionCompat.checkPermission(activity, getName()) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public final boolean isPermanentlyDenied(Activity activity) {
        // Below Oreo, denial and the rationale are both checked on
        // READ_PHONE_STATE.
        if (!AndroidVersion.isAtLeastOreo()) {
            return activity.checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_DENIED
                && !activity.shouldShowRequestPermissionRationale("android.permission.READ_PHONE_STATE");
        }
        return PermissionHelper.isPermanentlyDenied(this, activity);
    }

    @Override
    public final Intent getSettingsIntent(Context context) {
        // Null tells callers there is no dedicated settings screen to open.
        return null;
    }
}
