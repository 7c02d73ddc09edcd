package app.feed;

/**
 * The switch ("ultra_onPageSelected_split_run_opt", 0 when unset) that splits the feed's
 * page-select work off into scheduled tasks and holds its idle work while a drag is in progress:
 * 1 turns it on; otherwise the feed runs that work at once.
 */
public final class PrefChecker {
    private PrefChecker() {
    }

    public static boolean isEnabled() {
        return ABTestManager.getInt(true, "ultra_onPageSelected_split_run_opt", 0) == 1;
    }
}
