package app.feed;

/**
 * The switch ("ul_remove_jank_data_manager_1", 0 when unset) that turns off jank recording on the
 * home page: 1 disables it.
 */
public final class JankDataRemovalChecker {
    private JankDataRemovalChecker() {
    }

    public static boolean isDisabled() {
        return ABTestManager.getInt(true, "ul_remove_jank_data_manager_1", 0) == 1;
    }
}
