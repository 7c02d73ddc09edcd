package app.feed;

public final class RateLimitConfigC {

    public static final LazyFactoryValue limitA = LazyFactory.create(StringTable2.get(247));
    public static final LazyFactoryValue limitB = LazyFactory.create(StringTable2.get(244));
    public static final LazyFactoryValue limitC = LazyFactory.create(StringTable2.get(245));

    static {
        // Runs once when the class loads; the returned value is discarded.
        LazyFactory.create(StringTable2.get(246));
    }

    public static int getLimitA() {
        return ((Number) limitA.getValue()).intValue();
    }
}
