/*
 * Exposes five lazily built values from IndexedLazyValueTable as public keys and reads the tab
 * config from tabKey5. The static block builds two more lazies and discards them.
 */
package app.feed;

import kotlin.Lazy;

public final class BottomTabConfigs {
    public static final Lazy tabKey1 = LazyFactory.create(IndexedLazyValueTable.get(98));
    public static final Lazy tabKey2 = LazyFactory.create(IndexedLazyValueTable.get(96));
    public static final Lazy tabKey3 = LazyFactory.create(IndexedLazyValueTable.get(99));
    public static final Lazy tabKey4 = LazyFactory.create(IndexedLazyValueTable.get(100));
    public static final Lazy tabKey5 = LazyFactory.create(IndexedLazyValueTable.get(95));

    static {
        LazyFactory.create(IndexedLazyValueTable.get(97));
        LazyFactory.create(IndexedLazyValueTable.get(101));
    }

    public static final BottomTabConfig getTabConfig() {
        // The first call computes the lazy value; a value that is not a BottomTabConfig throws
        // ClassCastException here.
        return (BottomTabConfig) tabKey5.getValue();
    }
}
