/*
 * Keeps three lazy values, and the static block creates a fourth that is not stored. getLimitA
 * returns limitA's value as an int, and that value must be a Number.
 */
package app.feed;

public final class RateLimitConfigC {

    public static final LazyFactoryValue limitA = LazyFactory.create(IndexedLazyValueTable.get(247));
    public static final LazyFactoryValue limitB = LazyFactory.create(IndexedLazyValueTable.get(244));
    public static final LazyFactoryValue limitC = LazyFactory.create(IndexedLazyValueTable.get(245));

    static {
        LazyFactory.create(IndexedLazyValueTable.get(246));
    }

    public static int getLimitA() {
        return ((Number) limitA.getValue()).intValue();
    }
}
