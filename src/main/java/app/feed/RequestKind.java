package app.feed;

/** Which half of an exchange a record describes. */
public enum RequestKind {
    REQUEST,
    RESPONSE
}
