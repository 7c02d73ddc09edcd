package app.feed;

/**
 * The event parameter under which shoot-page events report FeatureFlags.isEnabled() as "1" or "0"
 * (ActionBindingHandler 252 to 254).
 */
public final class FeatureFlagKeys {
    // The parameter name is not written anywhere else in the tree; this one names what it carries.
    public static final String KEY = "feature_flag";

    private FeatureFlagKeys() {
    }
}
