package app.feed;

public final class FeatureGate {

    public static final LazyValue featureEnabled = LazyFactory.create(StringTable.get(161));

    /**
     * Unboxes the lazy value, which throws if the value is null.
     */
    public static boolean isFeatureEnabled() {
        return (Boolean) featureEnabled.getValue();
    }
}
