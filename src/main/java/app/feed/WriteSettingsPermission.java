/*
 * Describes WRITE_SETTINGS. Granting is read from Settings.System.canWrite when
 * isAtLeastMarshmallow() holds and otherwise reported as granted; the settings intent targets this
 * package's write-settings screen, with the app-details intent as a fallback.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class WriteSettingsPermission implements PermissionSpec {
    @Override
    public final String getName() { return "android.permission.WRITE_SETTINGS"; }

    @Override
    public final boolean isGranted(Activity activity) {
        if (AndroidVersion.isAtLeastMarshmallow()) {
            return Settings.System.canWrite(activity);
        }
        return true;
    }

    @Override
    public final boolean isPermanentlyDenied(Activity activity) {
        return PermissionHelper.isPermanentlyDenied(this, activity);
    }

    @Override
    public final Intent getSettingsIntent(Context context) {
        Intent intent;
        if (AndroidVersion.isAtLeastMarshmallow()) {
            intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            Intent e = intent;
            // The package-scoped intent is used only if canResolve accepts it; otherwise, or when
            // the version check fails, getAppDetailsIntent is returned.
            if (AndroidVersion.canResolve(context, e)) return e;
        }
        intent = AndroidVersion.getAppDetailsIntent(context);
        return intent;
    }
}
