package app.feed;

/**
 * Feature flag helpers.
 */
public final class ClipFeatureFlags {

    public static final LazyFactoryValue flagValue = LazyFactory.lazy(StringTable.get$arr$(256));

    public static int getFlagValue() {
        // The lazy value must be a Number, or the cast throws.
        return ((Number) flagValue.getValue()).intValue();
    }

    /**
     * Check if the flag value is non-zero.
     */
    public static final boolean isFlagEnabled() {
        return getFlagValue() != 0;
    }

    /**
     * Check if the flag value is 1 or 2.
     */
    public static final boolean isSpecialFlagMode() {
        // Any other value, including 0, returns false, even when isFlagEnabled is true.
        return getFlagValue() == 1 || getFlagValue() == 2;
    }
}
