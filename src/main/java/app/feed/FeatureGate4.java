package app.feed;

public final class FeatureGate4 {
    public static boolean enabled;
    public static final LazyValue3 flagValue = LazyFactory.create(StringTable.get(772));

    public static boolean active() {
        // enabled is checked first, so the setting isn't read while it is false.
        return enabled && ((Number) flagValue.getValue()).intValue() != 0;
    }

    /** The same as active. */
    public static boolean isEnabled() {
        return active();
    }
}
