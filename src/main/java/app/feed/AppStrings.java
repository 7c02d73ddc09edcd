package app.feed;

/**
 * Three volatile strings, each starting as an empty string rather than null.
 */
public final class AppStrings {
    public volatile String primary = "";
    public volatile String secondary = "";
    public volatile String tertiary = "";
    /** The API host and the web domain, as some callers name them; empty until set. */
    public volatile String host = "";
    public volatile String domain = "";
}
