package app.feed;

/** The permission level a bridge call was allowed at. */
public enum CallStatus {
    PUBLIC,
    PROTECTED,
    PRIVATE
}
