/*
 * Holds a default int and a lazily created config value.
 */
package app.feed;

public final class ProfileConstants {
    public static final int DEFAULT = 0;
    public static final LazyFactoryValue lazyConfig = LazyFactory.create(IndexedLazyValueTable.get(15));
}
