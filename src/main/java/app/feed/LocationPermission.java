/*
 * Describes one of two permissions, ACCESS_MEDIA_LOCATION or ACCESS_BACKGROUND_LOCATION, chosen by
 * the constructor argument. Both checks return false when isAtLeastQ() is false, and no settings
 * intent is offered.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class LocationPermission implements PermissionSpec {
    public final String name;

    public LocationPermission(String name) {
        this.name = name;
        // Any other name makes the constructor throw, so each built instance holds one of these
        // two names; a null name throws on the equals call.
        if (!name.equals("android.permission.ACCESS_MEDIA_LOCATION")
            && !name.equals("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            throw new RuntimeException("");
        }
    }

    @Override
    public final String getName() { return name; }

    @Override
    public final boolean isPermanentlyDenied(Activity activity) {
        return AndroidVersion.isAtLeastQ() && PermissionHelper.isPermanentlyDenied(this, activity);
    }

    @Override
    public final Intent getSettingsIntent(Context context) { return null; }

    @Override
    public final boolean isGranted(Activity activity) {
        return AndroidVersion.isAtLeastQ() && PermissionCompat.checkPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
    }
}
