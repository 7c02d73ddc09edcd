package app.feed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Checks a runtime permission for the app.
 */
public final class PermissionCompat {
    private PermissionCompat() {
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
