package app.feed;

/** A publish notification on screen: the id it was posted under and the outcome it shows. */
public final class PublishNotificationInfo {
    public final int notification;
    public final PublishNotificationState state;

    public PublishNotificationInfo(int notification, PublishNotificationState state) {
        this.notification = notification;
        this.state = state;
    }

    @Override
    public String toString() {
        return "PublishNotificationInfo(notification=" + notification + ", state=" + state + ")";
    }
}
