/*
 * Converts the Number a lazy value yields to an int through intValue, so a fractional value is
 * truncated.
 */
package app.feed;

public final class ResolvedIntValue {

    public static final LazyFactoryValue lazyValue = LazyFactory
        .lazy(StringTable.getEntry(261));

    public static int getResolvedInt() {
        return ((Number) lazyValue.getValue()).intValue();
    }

}
