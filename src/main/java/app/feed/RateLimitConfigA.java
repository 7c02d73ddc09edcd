/*
 * Four lazy values are created from IndexedLazyValueTable when the class loads. getLimitA reads
 * limitA and returns it as an int.
 */
package app.feed;

public final class RateLimitConfigA {

    public static final LazyFactoryValue limitA = LazyFactory.create(IndexedLazyValueTable.get(240));
    public static final LazyFactoryValue limitB = LazyFactory.create(IndexedLazyValueTable.get(237));
    public static final LazyFactoryValue limitC = LazyFactory.create(IndexedLazyValueTable.get(238));
    public static final LazyFactoryValue limitD = LazyFactory.create(IndexedLazyValueTable.get(239));

    public static int getLimitA() {
        // The stored value must be a Number; a long or double is narrowed by intValue.
        return ((Number) limitA.getValue()).intValue();
    }
}
