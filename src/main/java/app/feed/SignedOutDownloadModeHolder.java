package app.feed;

public final class SignedOutDownloadModeHolder {
    public static final int defaultValue;
    public static final LazyFactoryValue lazyValue;

    static {
        defaultValue = 0;
        // How signed-out downloads are counted: 0 not limited, 1 and 3 the V2 counter, 2 the keyed one.
        lazyValue = LazyFactory.create(InitializerTable.get(747));
    }

    /**
     * Reads the lazy value on each call and truncates any Number to int; defaultValue stays 0.
     */
    public static int getLazyValue() {
        return ((Number) lazyValue.getValue()).intValue();
    }

    /** The same lazy value, under the name the home activity reads it by. */
    public static int current() {
        return getLazyValue();
    }
}
