/*
 * Two lazy values created from IndexedLazyValueTable when the class is loaded.
 */
package app.feed;

/**
 * Keys
 */
public final class ZeroRatingKeys {

    public static final LazyFactoryValue keyA = LazyFactory.create(IndexedLazyValueTable.get(252));
    public static final LazyFactoryValue keyB = LazyFactory.create(IndexedLazyValueTable.get(251));
}
