package app.feed;

/** The outcome a publish notification shows. */
public enum PublishNotificationState {
    SUCCEED,
    FAILED
}
