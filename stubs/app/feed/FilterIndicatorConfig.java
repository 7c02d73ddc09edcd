package app.feed;

/**
 * Plain stand-in for the settings-server switch by which the record page's filter indicator
 * preloads the filters next to the current one: its key appears nowhere in the tree, so it answers
 * its absent state (off).
 */
public final class FilterIndicatorConfig {
    private FilterIndicatorConfig() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
