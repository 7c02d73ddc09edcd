/*
 * Keeps two synchronized lazy values in fields; class loading also asks the factory for a third
 * one, which no field holds.
 */
package app.feed;

public final class LazyHolderPair {
    public static final LazyFactoryValue lazyValueA = LazyFactory.create(LazyMode.SYNCHRONIZED, IndexedLazyValueTable.get(162));
    public static final LazyFactoryValue lazyValueB = LazyFactory.create(LazyMode.SYNCHRONIZED, IndexedLazyValueTable.get(163));

    static {
        LazyFactory.create(LazyMode.SYNCHRONIZED, IndexedLazyValueTable.get(164));
    }
}
