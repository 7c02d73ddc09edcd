package common;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * The push notice handling of the app-background phase: notes whether the user still lets the app
 * post notices, kept in the "push_notice" preferences for the next upload.
 */
public final class PushNoticeHandler {
    private PushNoticeHandler() {
    }

    public static void handle(Context context) {
        boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        context.getSharedPreferences("push_notice", Context.MODE_PRIVATE).edit()
                .putBoolean("notifications_enabled", enabled).apply();
    }
}
