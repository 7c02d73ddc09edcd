/*
 * Reads an integer mode from a lazily created value; 0 counts as default mode, which
 * NetworkInitTask checks before setting request priority control.
 */
package app.feed;

public final class NearbyModeHolder {
    public static final LazyFactoryValue modeLazy = LazyFactory.create(_5Cf.get$arr$(797));

    public static int getMode() {
        return ((Number) modeLazy.getValue()).intValue();
    }

    public static boolean isDefaultMode() {
        return getMode() == 0;
    }
}
