/*
 * Exposes a lazy value, created without a LazyMode argument, as a boolean.
 */
package app.feed;

public final class LazyBooleanHolderB {
    public static final LazyFactoryValue lazyValue = LazyFactory.create(IndexedLazyValueTable.get(161));

    public static boolean getValue() {
        return (Boolean) lazyValue.getValue();
    }
}
