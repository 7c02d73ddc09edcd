package app.feed;

public final class RateLimitConfigD {

    public static final LazyFactoryValue limitA = LazyFactory.create(StringTable2.get(250));
    public static final LazyFactoryValue limitB = LazyFactory.create(StringTable2.get(248));
    public static final LazyFactoryValue limitC = LazyFactory.create(StringTable2.get(249));

    /**
     * The value must be a Number; intValue drops any fractional part.
     */
    public static int getLimitA() {
        return ((Number) limitA.getValue()).intValue();
    }
}
