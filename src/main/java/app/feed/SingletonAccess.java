/*
 * A static access point that hands out the shared ZeroRatingConnectHelper from its lazy delegate.
 */
package app.feed;

public final class SingletonAccess {
    /**
     * Casts the value of ZeroRatingConnectHelper.lazyDelegate.
     */
    public static ZeroRatingConnectHelper getHolder() {
        return (ZeroRatingConnectHelper) ZeroRatingConnectHelper.lazyDelegate.getValue();
    }
}
