/*
 * Holds a lazily created value built from IndexedLazyValueTable entry 261.
 */
package app.feed;

public final class LazyArrayHolderA {
    public static final LazyFactoryValue VALUE = LazyFactory.create(IndexedLazyValueTable.get(261));
}
