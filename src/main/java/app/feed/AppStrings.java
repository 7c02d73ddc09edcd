package app.feed;

/**
 * Three volatile strings, each starting as an empty string rather than null.
 */
public final class AppStrings {
    public volatile String primary = "";
    public volatile String secondary = "";
    public volatile String tertiary = "";
}
