/*
 * Holds one lazy value from the indexed table, created without a LazyMode.
 */
package app.feed;

public final class SimpleLazyHolderR {
    public static final LazyFactoryValue lazyValue = LazyFactory.create(IndexedLazyValueTable.get(175));
}
