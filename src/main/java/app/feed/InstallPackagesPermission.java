/*
 * Describes REQUEST_INSTALL_PACKAGES. Its grant check asks
 * PackageManager.canRequestPackageInstalls when isAtLeastOreo() holds; its settings intent prefers
 * the per-app unknown-sources screen and falls back to AndroidVersion.getAppDetailsIntent.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class InstallPackagesPermission implements PermissionSpec {
    @Override
    public final String getName() { return "android.permission.REQUEST_INSTALL_PACKAGES"; }

    @Override
    public final boolean isGranted(Activity activity) {
        if (AndroidVersion.isAtLeastOreo()) {
            return activity.getPackageManager().canRequestPackageInstalls();
        }
        // When isAtLeastOreo() is false the permission is reported as granted without any query.
        return true;
    }

    @Override
    public final boolean isPermanentlyDenied(Activity activity) {
        return PermissionHelper.isPermanentlyDenied(this, activity);
    }

    @Override
    public final Intent getSettingsIntent(Context context) {
        Intent intent;
        if (AndroidVersion.isAtLeastOreo()) {
            intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            Intent e = intent;
            // The unknown-sources intent is returned only if canResolve accepts it; otherwise
            // control falls through to the app-details intent.
            if (AndroidVersion.canResolve(context, e)) return e;
        }
        intent = AndroidVersion.getAppDetailsIntent(context);
        return intent;
    }
}
