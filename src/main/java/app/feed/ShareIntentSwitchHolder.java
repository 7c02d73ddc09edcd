/*
 * Holds one static value, created lazily by LazyFactory.
 */
package app.feed;

public final class ShareIntentSwitchHolder {
    public static final LazyFactoryValue ids = LazyFactory.create(ArrayAccessor.get$arr$(49));
}
