/*
 * Reads the level "tt_lite_traffic_et_performance" on each call, defaulting to 0. Above 0 counts
 * as enabled and 2 or more as advanced, so level 1 is enabled but not advanced.
 */
package app.feed;

public final class TrafficEtPerformance {
    public static final boolean isAdvanced() {

        LayeredConfigManager.getInstance();

        return LayeredConfigManager.getInt(true, "tt_lite_traffic_et_performance", 0) >= 2;

    }

    public static final boolean isDisabled() {

        return !isEnabled();

    }

    public static final boolean isEnabled() {

        LayeredConfigManager.getInstance();

        return LayeredConfigManager.getInt(true, "tt_lite_traffic_et_performance", 0) > 0;

    }
}
