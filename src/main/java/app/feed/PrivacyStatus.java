package app.feed;

/** The choice on the private-account prompt: make the account public or private, or ask again later. */
public enum PrivacyStatus {
    PUBLIC,
    PRIVATE,
    REMIND_LATER
}
