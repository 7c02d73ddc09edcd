/*
 * Holds a single lazily created value that NearbyUserRepository casts to its NearbyApi.
 */
package app.feed;

public final class NearbyApiHolder {
    public static final LazyFactoryValue apiLazy = LazyFactory.create(_5Cf.get$arr$(794));
}
