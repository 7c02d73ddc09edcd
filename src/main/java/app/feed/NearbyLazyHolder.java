/*
 * Holds a single shared value produced by LazyFactory.
 */
package app.feed;

public final class NearbyLazyHolder {
    public static final LazyFactoryValue lazyValue = LazyFactory.create(_5Cf.get$arr$(799));
}
