/*
 * Holds one lazily built value from IndexedLazyValueTable, computed on first use.
 */
package app.feed;

import kotlin.Lazy;

public final class BottomTabKeys {
    public static final Lazy sharedKey = LazyFactory.create(IndexedLazyValueTable.get(94));
}
