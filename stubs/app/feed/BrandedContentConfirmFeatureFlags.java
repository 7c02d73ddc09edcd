package app.feed;

/**
 * Plain stand-in for the settings-server switch of whether the branded-content confirm dialog shows
 * on every publish, not only the first: its key appears nowhere in the tree, so it answers its
 * absent state (off).
 */
public final class BrandedContentConfirmFeatureFlags {
    private BrandedContentConfirmFeatureFlags() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static boolean alwaysShowConfirm() {
        return isEnabled();
    }
}
