/*
 * Passes only when every bit of the given mask is set in the setting. Example: a value of 6 passes
 * mask 2 but fails mask 3, and mask 0 passes for any value.
 */
package app.feed;

public final class FeatureBitmask {
    public static final LazyFactoryValue flag = LazyFactory.create(StringTable.get(41));

    public static boolean hasFlags(int flags) {
        return (flags & ((Number) flag.getValue()).intValue()) == flags;
    }
}
