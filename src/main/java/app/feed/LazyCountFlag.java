/*
 * Reads a count from the lazy value of entry 239 as a Number narrowed to int. The flag is active
 * only when the count is non-zero and ResolvedModeConfig reports a mode above one; that second
 * check runs only after a non-zero count.
 */
package app.feed;

public final class LazyCountFlag {
    public static final LazyFactoryValue countLazy = LazyFactory.create(StringTable.getEntry(239));

    public static final boolean isCountFlagActive() {
        return (getCount() != 0) && ResolvedModeConfig.isResolvedModeAboveOne();
    }

    public static final int getCount() {
        return ((Number) countLazy.getValue()).intValue();
    }
}
