package app.feed;

/** Whether the photo-mode editor offers its filter entry. */
public final class ToggleA {
    private ToggleA() {
    }

    /**
     * Plain stand-in for the settings-server switch of the filter entry: its key appears nowhere in
     * the tree, so it answers its absent state (off).
     */
    public static boolean isFilterEnabled() {
        return false;
    }

    /** Whether a filter counts by its progress (above zero) instead of by its id alone. */
    public static boolean isFilterProgressEnabled() {
        return FilterUiOptConfig.isFilterUiOptVariantTwo();
    }
}
