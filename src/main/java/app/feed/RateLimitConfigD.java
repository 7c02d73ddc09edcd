/*
 * Three lazy values are created from IndexedLazyValueTable at class load. getLimitA returns
 * limitA's value narrowed to an int, and that value must be a Number.
 */
package app.feed;

public final class RateLimitConfigD {

    public static final LazyFactoryValue limitA = LazyFactory.create(IndexedLazyValueTable.get(250));
    public static final LazyFactoryValue limitB = LazyFactory.create(IndexedLazyValueTable.get(248));
    public static final LazyFactoryValue limitC = LazyFactory.create(IndexedLazyValueTable.get(249));

    public static int getLimitA() {
        return ((Number) limitA.getValue()).intValue();
    }
}
