/*
 * Reads an integer status from a lazily created value; isStatusTwo is true only when that status
 * is exactly 2.
 */
package app.feed;

public final class NearbyStatusConfig {
    public static final int defaultStatus = 0;
    public static final LazyFactoryValue statusLazy = LazyFactory.create(_5Cf.get$arr$(800));

    public static int getStatus() {
        return ((Number) statusLazy.getValue()).intValue();
    }

    public static boolean isStatusTwo() {
        return getStatus() == 2;
    }
}
