package app.feed;

/**
 * The look of a status view's error state.
 */
public enum ErrorStyle {
    DEFAULT
}
