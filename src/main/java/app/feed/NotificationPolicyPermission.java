package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class NotificationPolicyPermission implements PermissionSpec {
    @Override
    public final String getName() { return "android.permission.ACCESS_NOTIFICATION_POLICY"; }

    @Override
    public final boolean isGranted(Activity activity) {
        return AndroidVersion.isNotificationPolicyGranted(activity);
    }

    @Override
    public final boolean isPermanentlyDenied(Activity activity) {
        return PermissionHelper.isPermanentlyDenied(this, activity);
    }

    @Override
    public final Intent getSettingsIntent(Context context) {
        Intent intent;
        // From Oreo, tries the notification policy access settings screen. If that does not resolve, or
        // below Oreo, it falls back to the app details screen.
        if (AndroidVersion.isAtLeastOreo()) {
            intent = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            Intent e = intent;
            if (AndroidVersion.canResolve(context, e)) return e;
        }
        intent = AndroidVersion.getAppDetailsIntent(context);
        return intent;
    }
}
