package app.feed;

/** The app's color scheme. */
public enum ColorScheme {
    LIGHT,
    DARK,
    OTHER
}
