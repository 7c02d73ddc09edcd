/*
 * Reads an int mode from a lazy value and offers three tests on it: nonzero, above one, and
 * exactly two. A mode of 3 passes the first two tests but not the third, and 1 passes only the
 * first.
 */
package app.feed;

public final class ResolvedModeConfig {

    public static final LazyFactoryValue lazyValue = LazyFactory
        .lazy(StringTable.getEntry(265));

    public static int getResolvedMode() {
        return ((Number) lazyValue.getValue()).intValue();
    }

    public static final boolean isResolvedModeEnabled() {
        return getResolvedMode() != 0;
    }

    public static final boolean isResolvedModeAboveOne() {
        return getResolvedMode() > 1;
    }

    public static final boolean isResolvedModeTwo() {
        return getResolvedMode() == 2;
    }

}
