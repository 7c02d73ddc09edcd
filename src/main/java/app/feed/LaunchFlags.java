/*
 * Two settings holders, enabled and fallback, built at class load from adjacent lookup entries,
 * with no getters.
 */
package app.feed;

public final class LaunchFlags {
    public static final LazyValue enabled;
    public static final LazyValue fallback;

    static {
        enabled = LazyFactory.create(ConstantArrayLookup.get(589));
        fallback = LazyFactory.create(ConstantArrayLookup.get(588));
    }
}
