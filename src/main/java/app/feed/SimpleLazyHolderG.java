/*
 * Holds one lazy value from the indexed table, created in SYNCHRONIZED mode.
 */
package app.feed;

public final class SimpleLazyHolderG {
    public static final LazyFactoryValue lazyValue = LazyFactory.create(LazyMode.SYNCHRONIZED, IndexedLazyValueTable.get(157));
}
