package app.feed;

public final class NearbyLazyHolder {
    /**
     * Resolved lazily on first access.
     */
    public static final LazyValue3 lazyValue = LazyFactory.create(_5Cf.get$arr$(799));
}
