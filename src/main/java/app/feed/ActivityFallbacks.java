package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens the system settings when the app cannot ask for a permission itself. */
public final class ActivityFallbacks {
    private ActivityFallbacks() {
    }

    /** The app's details screen in the system settings. */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            showFallback(activity);
        }
    }

    /** The main system settings screen, for when the app's own screen cannot be opened. */
    public static void showFallback(Context context) {
        Intent intent = new Intent("android.settings.SETTINGS");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
            // No settings screen at all: nothing else can be offered.
        }
    }
}
