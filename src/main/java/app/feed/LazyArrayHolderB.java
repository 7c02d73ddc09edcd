/*
 * Holds a lazily created value built from IndexedLazyValueTable entry 262.
 */
package app.feed;

public final class LazyArrayHolderB {
    public static final LazyFactoryValue VALUE = LazyFactory.create(IndexedLazyValueTable.get(262));
}
