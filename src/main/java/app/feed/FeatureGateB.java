package app.feed;

/** The follow "from_page" switch, as profile follow tasks ask for it. */
public final class FeatureGateB {
    private FeatureGateB() {
    }

    public static boolean isFromPageEnabled() {
        return FeatureFlags14.isEnabled();
    }
}
