package app.feed;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Posts and removes the app's notifications by id. */
public final class NotificationSender {
    private final NotificationManagerCompat manager;

    public NotificationSender(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }

    public void notify(int id, Notification notification) {
        manager.notify(id, notification);
    }

    /** Same as notify: posts the notification under the id. */
    public void show(int id, Notification notification) {
        notify(id, notification);
    }

    public void cancel(int id) {
        manager.cancel(id);
    }
}
