package app.feed;

/** Whether the account is public or private. */
public enum PrivacyStatus {
    PUBLIC,
    PRIVATE
}
