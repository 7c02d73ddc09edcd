/*
 * Describes SYSTEM_ALERT_WINDOW. Granting is read from Settings.canDrawOverlays when
 * isAtLeastMarshmallow() holds and otherwise reported as granted; the settings intent prefers the
 * overlay-management screen and falls back to the app-details intent when that screen does not
 * resolve or the version check fails.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class OverlayPermission implements PermissionSpec {
    @Override
    public final String getName() { return "android.permission.SYSTEM_ALERT_WINDOW"; }

    @Override
    public final boolean isGranted(Activity activity) {
        if (AndroidVersion.isAtLeastMarshmallow()) {
            return Settings.canDrawOverlays(activity);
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
            intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            // The package URI is attached only when isLegacyOverlayIntent() is false; otherwise
            // the intent carries no data.
            if (!AndroidVersion.isLegacyOverlayIntent()) {
                intent.setData(Uri.parse("package:" + context.getPackageName()));
            }
            Intent e = intent;
            if (AndroidVersion.canResolve(context, e)) return e;
        }
        intent = AndroidVersion.getAppDetailsIntent(context);
        return intent;
    }
}
