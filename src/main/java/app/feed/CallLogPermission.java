package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class CallLogPermission implements PermissionSpec {
    @Override
    public final String getName() { return "android.permission.READ_CALL_LOG"; }

    @Override
    public final boolean isGranted(Activity activity) {
        return PermissionCompat.checkPermission(activity, getName()) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public final boolean isPermanentlyDenied(Activity activity) {
        return PermissionHelper.isPermanentlyDenied(this, activity);
    }

    @Override
    public final Intent getSettingsIntent(Context context) {
        // There is no dedicated settings screen, so this always returns null.
        return null;
    }
}
