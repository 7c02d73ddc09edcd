/*
 * Exposes an int read from a lazily created value taken from IndexedLazyValueTable, with a DEFAULT
 * constant of 0.
 */
package app.feed;

public final class CancelDiscoverRequestConfig {

    public static final int ZERO = 0;
    public static final int DEFAULT = ZERO;
    public static final LazyFactoryValue lazyValue = LazyFactory.create(IndexedLazyValueTable.getArray(195));

    public static int getValue() {
        return ((Number) lazyValue.getValue()).intValue();
    }
}
