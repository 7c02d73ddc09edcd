/*
 * Reads a lazily created numeric setting as an int; PageCache.isCacheable treats zero as disabling
 * caching for share-type pages.
 */
package app.feed;

public final class PrefetchCountSetting {

    public static final LazyFactoryValue prefetchCountLazy = LazyFactory.create(StringTable.getArray(504));

    public static int getPrefetchCount(){
        return ((Number) prefetchCountLazy.getValue()).intValue();
    }
}
