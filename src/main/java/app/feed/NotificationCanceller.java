package app.feed;

import android.app.NotificationManager;
import android.content.Context;

/** Hands out the system notification manager, through which posted notifications are cancelled by tag and id. */
public final class NotificationCanceller {
    private NotificationCanceller() {
    }

    public static NotificationManager getCanceller() {
        return (NotificationManager) AppEnvironmentHolder.application.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
