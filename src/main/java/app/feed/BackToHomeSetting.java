package app.feed;

/**
 * The back key experiment ("ul_back_key_opt", 0 when unset): 1 makes a back press on the home feed
 * send the app to the launcher and refresh the feed on return.
 */
public final class BackToHomeSetting {
    private BackToHomeSetting() {
    }

    public static boolean isEnabled() {
        return ABTestManager.getInt(true, "ul_back_key_opt", 0) == 1;
    }
}
