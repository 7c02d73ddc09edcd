package app.feed;

/**
 * Plain stand-in for the settings server that would deliver the recommended-users settings: no
 * server value reaches this project, so every reader gets one RecSettings left at its defaults
 * (no interval, no delay).
 */
public final class RecSettingsManager {
    private static final RecSettings settings = new RecSettings();

    private RecSettingsManager() {
    }

    public static RecSettings get() {
        return settings;
    }
}
