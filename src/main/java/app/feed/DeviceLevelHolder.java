/*
 * Exposes a synchronized lazy value as an int, unboxed through Number.
 */
package app.feed;

public final class DeviceLevelHolder {
    public static final LazyFactoryValue lazyValue = LazyFactory.create(LazyMode.SYNCHRONIZED, IndexedLazyValueTable.get(178));

    public static int getValue() {
        return ((Number) lazyValue.getValue()).intValue();
    }
}
