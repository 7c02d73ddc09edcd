package app.feed;

public final class SettingsHolder2 {
    /**
     * Shared instance. The field is not final and can be reassigned.
     */
    public static DefaultSettings defaults = new DefaultSettings((byte) 0);
}
