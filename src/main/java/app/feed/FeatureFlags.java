package app.feed;

public final class FeatureFlags {

    public static final LazyValue primaryFlag = LazyFactory.create(StringTable.get(156));
    public static final LazyValue secondaryFlag = LazyFactory.create(StringTable.get(155));

    /**
     * Reads secondaryFlag only. Unboxing throws if the value is null.
     */
    public static final boolean isEnabled() {
        return (Boolean) secondaryFlag.getValue();
    }

    public static boolean isSecondaryFlagEnabled() {
        return isEnabled();
    }
}
