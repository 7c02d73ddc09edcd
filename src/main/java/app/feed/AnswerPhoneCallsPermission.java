/*
 * Describes ANSWER_PHONE_CALLS. When isAtLeastOreo() is false, the grant and permanent-denial
 * checks both use PROCESS_OUTGOING_CALLS in its place; otherwise they use the permission's own
 * name, with denial going through PermissionHelper. No settings intent is offered.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class AnswerPhoneCallsPermission implements PermissionSpec {
    @Override
    public final String getName() { return "android.permission.ANSWER_PHONE_CALLS"; }

    @Override
    public final boolean isGranted(Activity activity) {
        if (!AndroidVersion.isAtLeastOreo()) {
            // The fallback uses the framework's checkSelfPermission directly rather than
            // PermissionCompat.
            return activity.checkSelfPermission("android.permission.PROCESS_OUTGOING_CALLS") == PackageManager.PERMISSION_GRANTED;
        }
        return PermissionCompat.checkPermission(activity, getName()) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public final boolean isPermanentlyDenied(Activity activity) {
        // Below Oreo, denial and the rationale are both checked on
        // PROCESS_OUTGOING_CALLS.
        if (!AndroidVersion.isAtLeastOreo()) {
            return activity.checkSelfPermission("android.permission.PROCESS_OUTGOING_CALLS") == PackageManager.PERMISSION_DENIED
                && !activity.shouldShowRequestPermissionRationale("android.permission.PROCESS_OUTGOING_CALLS");
        }
        return PermissionHelper.isPermanentlyDenied(this, activity);
    }

    @Override
    public final Intent getSettingsIntent(Context context) {
        // Callers receive null, meaning there is no dedicated settings screen.
        return null;
    }
}
