/*
 * Reads the number held by a static lazy value and returns it as an int.
 */
package app.feed;

public final class LazyIntHolder {
    public static final LazyFactoryValue lazyValue = LazyFactory.create(StringTable.getArray(671));

    public static int getLazyInt() {
        return ((Number) ((LazyFactoryValue) lazyValue).getValue()).intValue();
    }
}
