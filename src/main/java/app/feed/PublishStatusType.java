package app.feed;

/** How a publish ended, as reported. */
public enum PublishStatusType {
    SUCCESS,
    FAILED,
    CANCELED
}
