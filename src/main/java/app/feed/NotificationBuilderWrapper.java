package app.feed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

/**
 * Collects the parts of one notification on a channel and builds it. The time and small icon are
 * set on the template notification; flags added here are kept on the built one.
 */
public final class NotificationBuilderWrapper {
    public final Context context;
    public final String channelId;
    /** Template for the plain fields (when, icon, flags) callers set directly. */
    public final Notification notification = new Notification();
    public CharSequence title;
    public CharSequence contentText;
    public Bitmap largeIcon;
    public PendingIntent contentIntent;
    /** A progress bar is shown only when progressMax is above 0. */
    public int progressMax;
    public int progress;

    public NotificationBuilderWrapper(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public NotificationBuilderWrapper setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public NotificationBuilderWrapper setContentText(CharSequence text) {
        this.contentText = text;
        return this;
    }

    public NotificationBuilderWrapper setLargeIcon(Bitmap bitmap) {
        this.largeIcon = bitmap;
        return this;
    }

    /** Adds Notification.FLAG_* bits, e.g. 16 (auto cancel). */
    public NotificationBuilderWrapper addFlags(int flags) {
        notification.flags |= flags;
        return this;
    }

    public Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(contentText)
                .setWhen(notification.when)
                .setSmallIcon(notification.icon)
                .setLargeIcon(largeIcon)
                .setContentIntent(contentIntent);
        if (progressMax > 0) {
            builder.setProgress(progressMax, progress, false);
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
