package app.feed;

/**
 * Plain stand-in for the settings-server switch of the profile follow request naming the page it
 * comes from ("from_page"): its key appears nowhere in the tree, so it answers its absent state
 * (off).
 */
public final class FeatureGateB {
    private FeatureGateB() {
    }

    public static boolean isFromPageEnabled() {
        return false;
    }
}
