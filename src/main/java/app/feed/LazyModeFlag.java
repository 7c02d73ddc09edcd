/*
 * Reads an integer mode from entry 238's lazy value, narrowing any Number to int. Any non-zero
 * mode, including a negative one, counts as active.
 */
package app.feed;

public final class LazyModeFlag {
    public static final LazyFactoryValue modeLazy = LazyFactory.create(StringTable.getEntry(238));

    public static final int getMode() {
        return ((Number) modeLazy.getValue()).intValue();
    }

    public static final boolean isModeActive() {
        return getMode() != 0;
    }
}
