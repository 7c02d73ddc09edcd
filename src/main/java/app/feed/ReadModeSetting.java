/*
 * Reads a lazily created numeric setting as an int; PageCache.isCacheable requires 2 for
 * share-type pages.
 */
package app.feed;

public final class ReadModeSetting {

    public static final LazyFactoryValue readModeLazy = LazyFactory.create(StringTable.getArray(505));

    public static int getReadMode(){
        return ((Number) readModeLazy.getValue()).intValue();
    }
}
