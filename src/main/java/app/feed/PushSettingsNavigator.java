package app.feed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

/** Opens the system's notification settings of the app, and tells whether notifications are on. */
public final class PushSettingsNavigator {
    private PushSettingsNavigator() {
    }

    /** Opens the settings of the notification channel named by category, or of the whole app. */
    public static void openCategory(Activity activity, String category) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!TextUtils.isEmpty(category)) {
                intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_CHANNEL_ID, category);
            } else {
                intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            }
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }

    /**
     * Builds the notification of a push: its title and text, the app icon, the given large icon (may be
     * null), and contentIntent started on a tap, which also removes it. A null channelId uses the
     * "push" channel, created on Android O and later.
     */
    public static Notification buildNotification(Context context, PushInfo info, Bitmap largeIcon,
            String channelId, Intent contentIntent) {
        return buildNotification(context, info, largeIcon, channelId, contentIntent, 0);
    }

    /** The same, with requestCode as the request code of the tap's PendingIntent. */
    public static Notification buildNotification(Context context, PushInfo info, Bitmap largeIcon,
            String channelId, Intent contentIntent, int requestCode) {
        String channel = channelId != null ? channelId : "push";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(channel) == null) {
                manager.createNotificationChannel(new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        NotificationBuilderWrapper builder = new NotificationBuilderWrapper(context, channel);
        builder.setTitle(info.title);
        builder.setContentText(info.text);
        builder.setLargeIcon(largeIcon);
        builder.notification.when = System.currentTimeMillis();
        builder.notification.icon = context.getApplicationInfo().icon;
        if (contentIntent != null) {
            builder.contentIntent = PendingIntent.getActivity(context, requestCode, contentIntent,
                    PendingIntentFlags.withImmutable(PendingIntent.FLAG_UPDATE_CURRENT));
        }
        builder.addFlags(Notification.FLAG_AUTO_CANCEL);
        return builder.build();
    }

    public static boolean isPushEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
