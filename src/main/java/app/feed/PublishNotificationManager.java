package app.feed;

import android.app.Notification;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The publish outcome notifications, one per publish id, so that each can later be cancelled by
 * its state (PublishBroadcastReceiver cancels the succeeded ones).
 */
public final class PublishNotificationManager {
    public static final Map<String, PublishNotificationInfo> notifications = new ConcurrentHashMap<>();
    /** Id 1 is the publish progress notification; outcome notifications count up from 2. */
    private static final AtomicInteger nextId = new AtomicInteger(2);

    private PublishNotificationManager() {
    }

    /**
     * Posts the outcome of a publish. A publish that already has an outcome notification (a retry
     * after a failure) reuses its id, so the new outcome replaces the old one.
     */
    public static void postStatusNotification(NotificationSender sender, Notification notification, String publishId,
            PublishNotificationState state) {
        PublishNotificationInfo previous = notifications.get(publishId);
        int id = previous != null ? previous.notification : nextId.getAndIncrement();
        notifications.put(publishId, new PublishNotificationInfo(id, state));
        sender.notify(id, notification);
    }
}
