package app.feed;

public final class LiteEditorResolutionConfig {
    public static final boolean isLiteEditorResolutionOpt() {
        ConfigManager2.getInstance();
        // Defaults to false when the key is unset.
        return ConfigManager2.getBoolean(true, "lite_editor_resolution_opt", false);
    }
}
