/*
 * Treats a lazily read integer setting as a boolean that is true only when the value equals 1.
 */
package app.feed;

public final class IntFlagBoolConfig {
    public static final LazyFactoryValue lazyValue;

    static {
        lazyValue = LazyFactory.create(StringTable.getEntry(73));
    }

    public static boolean isEnabled() {
        return ((Number) lazyValue.getValue()).intValue() == 1;
    }
}
