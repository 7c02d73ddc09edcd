package app.feed;

/** Whether the app runs as the product (a release build) rather than a debug build. */
public final class DringConfig {
    private DringConfig() {
    }

    public static boolean isProductMode() {
        return !DebugModeChecker.isDebugMode();
    }
}
