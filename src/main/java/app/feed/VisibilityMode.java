package app.feed;

/**
 * Whether a dialog's close button is shown: never, at once, or after 5 seconds.
 */
public enum VisibilityMode {
    GONE,
    VISIBLE,
    VISIBLE_AFTER_5S
}
