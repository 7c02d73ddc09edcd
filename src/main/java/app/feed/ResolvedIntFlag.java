/*
 * Reads an int from a lazy value built with LazyMode.NONE and exposes it both raw and as a nonzero
 * test; any Number works, because intValue converts it.
 */
package app.feed;

public final class ResolvedIntFlag {

    public static final LazyFactoryValue lazyValue = LazyFactory
        .lazy(LazyMode.NONE,
            StringTable.getEntry(262));

    public static int getResolvedInt() {
        return ((Number) lazyValue.getValue()).intValue();
    }

    public static boolean isResolvedIntNonZero() {
        return getResolvedInt() != 0;
    }

}
