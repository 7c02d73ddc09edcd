/*
 * Pair of settings holders, enabled and fallback, from adjacent lookup entries and built once at
 * class load.
 */
package app.feed;

public final class PreloadFlags {
    public static final LazyValue enabled;
    public static final LazyValue fallback;

    static {
        enabled = LazyFactory.create(ConstantArrayLookup.get(591));
        fallback = LazyFactory.create(ConstantArrayLookup.get(590));
    }
}
