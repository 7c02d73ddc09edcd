/*
 * Gates NetworkChangeNotifier's executor path: the lazily produced value counts as on only when
 * its integer form exceeds zero.
 */
package app.feed;

public final class AsyncNetworkChangeFeatureFlags {
    public static final LazyFactoryValue countLazy = LazyFactory.lazy(IndexedLazyValueTable.get(144));

    public static boolean isEnabled() {
        return ((Number) countLazy.getValue()).intValue() > 0;
    }
}
