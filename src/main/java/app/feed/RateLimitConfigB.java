/*
 * Three lazy values are created from IndexedLazyValueTable at class load. getLimitA returns
 * limitA's value narrowed to an int, and that value must be a Number.
 */
package app.feed;

public final class RateLimitConfigB {

    public static final LazyFactoryValue limitA = LazyFactory.create(IndexedLazyValueTable.get(243));
    public static final LazyFactoryValue limitB = LazyFactory.create(IndexedLazyValueTable.get(241));
    public static final LazyFactoryValue limitC = LazyFactory.create(IndexedLazyValueTable.get(242));

    public static int getLimitA() {
        return ((Number) limitA.getValue()).intValue();
    }
}
