/*
 * Exposes a synchronized lazy value as a boolean; unboxing throws on null or on a non-Boolean
 * value.
 */
package app.feed;

public final class LazyBooleanHolderA {
    public static final LazyFactoryValue lazyValue = LazyFactory.create(LazyMode.SYNCHRONIZED, IndexedLazyValueTable.get(153));

    public static boolean getValue() {
        return (Boolean) lazyValue.getValue();
    }
}
