package app.feed;

/** Whether the photo-mode editor offers its filter entry. */
public final class ToggleA {
    private ToggleA() {
    }

    public static boolean isFilterEnabled() {
        return ConfigValueReader.readBoolean("photo_mode_filter_enabled", false, true);
    }

    /** Whether a filter counts by its progress (above zero) instead of by its id alone. */
    public static boolean isFilterProgressEnabled() {
        return FilterUiOptConfig.isFilterUiOptVariantTwo();
    }
}
