/*
 * Holds one shared value created through LazyFactory.
 */
package app.feed;

public final class NearbyFlagHolder {
    public static final LazyFactoryValue lazyValue = LazyFactory.create(_5Cf.get$arr$(795));
}
