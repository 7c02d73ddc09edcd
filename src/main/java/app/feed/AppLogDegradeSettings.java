package app.feed;

public final class AppLogDegradeSettings {
    public static final boolean isDegradeEnabled() {
        ConfigManager2.getInstance();
        // Only exactly 1 enables degradation; an unset key reads as 0.
        return (ConfigManager2.getInt(true, "applog_degrade", 0) == 1);
    }
}
