package app.feed;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/** Android version checks and the settings screens that permission requests fall back to. */
public final class AndroidVersion {
    private AndroidVersion() {
    }

    public static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= 23;
    }

    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static boolean isAtLeastP() {
        return Build.VERSION.SDK_INT >= 28;
    }

    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= 29;
    }

    /** From Android 11 the overlay settings screen ignores a package URI, so none is sent. */
    public static boolean isLegacyOverlayIntent() {
        return Build.VERSION.SDK_INT >= 30;
    }

    /** Whether some activity handles the intent. */
    public static boolean canResolve(Context context, Intent intent) {
        return context != null && intent != null && intent.resolveActivity(context.getPackageManager()) != null;
    }

    /** The system screen of this app's details, where every permission can be changed. */
    public static Intent getAppDetailsIntent(Context context) {
        return new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.parse("package:" + context.getPackageName()));
    }

    /** Whether the app may change Do Not Disturb (always, before Marshmallow). */
    public static boolean isNotificationPolicyGranted(Activity activity) {
        if (!isAtLeastMarshmallow()) {
            return true;
        }
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        return nm != null && nm.isNotificationPolicyAccessGranted();
    }
}
