/*
 * Holds four static style values. Each is a LazyFactoryValue made from an entry of
 * IndexedLazyValueTable when this class loads.
 */
package app.feed;

public final class TabStyleKeys {

    public static final LazyFactoryValue tabColorKey = LazyFactory.create(IndexedLazyValueTable.getString(105));
    public static final LazyFactoryValue tabSizeKey = LazyFactory.create(IndexedLazyValueTable.getString(104));
    public static final LazyFactoryValue tabSpacingKey = LazyFactory.create(IndexedLazyValueTable.getString(106));
    public static final LazyFactoryValue tabAlphaKey = LazyFactory.create(IndexedLazyValueTable.getString(107));
}
