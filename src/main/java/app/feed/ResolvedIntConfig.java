/*
 * Converts whatever Number the lazy value yields to an int; a long or double is narrowed by
 * intValue.
 */
package app.feed;

public final class ResolvedIntConfig {

    public static final LazyFactoryValue lazyValue = LazyFactory
        .lazy(StringTable.getEntry(257));

    public static int getResolvedInt() {
        return ((Number) lazyValue.getValue()).intValue();
    }

}
