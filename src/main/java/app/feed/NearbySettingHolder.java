/*
 * Exposes an integer read from a lazily created setting value, next to a constant defaultValue of
 * 0.
 */
package app.feed;

public final class NearbySettingHolder {
    public static final int defaultValue = 0;
    public static final LazyFactoryValue valueLazy = LazyFactory.create(_5Cf.get$arr$(798));

    public static int getValue() {
        return ((Number) valueLazy.getValue()).intValue();
    }
}
