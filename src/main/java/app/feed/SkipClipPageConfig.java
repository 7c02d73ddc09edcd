package app.feed;

public final class SkipClipPageConfig {
    public static final boolean shouldSkipClipPage() {
        ConfigManager2.getInstance();
        // Defaults to true, so the clip page is skipped when the key is unset.
        return ConfigManager2.getBoolean(true, "creative_skip_clip_page", true);
    }
}
