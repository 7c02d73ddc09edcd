package app.feed;

/**
 * A yes/no that may also be left unset (DEFAULT).
 */
public enum TriStateFlag {
    TRUE,
    FALSE,
    DEFAULT
}
