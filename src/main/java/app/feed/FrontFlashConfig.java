package app.feed;

public final class FrontFlashConfig {
    public static final int disabledValue = 0;

    public static final boolean isFrontFlashEnabled() {
        ConfigManager2.getInstance();
        // Defaults to 1; only 0 disables it, so 2 still counts as enabled.
        return ConfigManager2.getInt(true, "creative_front_flash", 1) != disabledValue;
    }
}
