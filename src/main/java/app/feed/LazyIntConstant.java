/*
 * Exposes an int held in a lazily created factory value, unboxed through Number.intValue on each
 * call.
 */
package app.feed;

public final class LazyIntConstant {
    public static final LazyFactoryValue lazyValue = LazyFactory.create(StringTable.get(90));

    public static int getInt() {
        return ((Number) lazyValue.getValue()).intValue();
    }

}
