/*
 * Reads the repost round-one experiment group from layered config, defaulting to 0, and exposes
 * two lazily made integer bounds.
 */
package app.feed;

public final class RepostGroupConfig {

    public static final LazyFactoryValue roundOneMin = LazyFactory.create(IndexedLazyValueTable.get(58));
    public static final LazyFactoryValue roundOneMax = LazyFactory.create(IndexedLazyValueTable.get(57));

    public static final int getMinValue() {
        // The lazy values must be Numbers, or these casts throw.
        return ((Number) roundOneMin.getValue()).intValue();
    }

    public static final int getMaxValue() {
        return ((Number) roundOneMax.getValue()).intValue();
    }

    public static final boolean isRoundOneEnabled() {
        int group = getRoundOneGroup();
        // Groups 1 and 4 both count as enabled; any other group, including the default 0, does
        // not.
        return group == 4 || group == 1;
    }

    public static final int getRoundOneGroup() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "repost_round_one_group", 0);
    }

    /**
     * Group 4 is reported as 3; every other value passes through unchanged, so 1 stays 1.
     */
    public static final int getDisplayGroup() {
        int group = getRoundOneGroup();
        if (group == 4) {
            return 3;
        }
        return group;
    }
}
