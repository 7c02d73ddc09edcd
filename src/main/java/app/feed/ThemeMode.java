package app.feed;

/**
 * The colour theme a container is shown in.
 */
public enum ThemeMode {
    LIGHT,
    DARK
}
