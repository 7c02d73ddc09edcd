package app.feed;

/** Style of the detail page's entries (close and shoot buttons): full, compact, or neither. */
public final class DetailEntrySettings {
    public static final boolean fullStyle;
    public static final boolean compactStyle;

    static {
        int style = ConfigManager2.getInt(true, "detail_entry_style", 0);
        fullStyle = style == 1;
        compactStyle = style == 2;
    }

    private DetailEntrySettings() {
    }
}
