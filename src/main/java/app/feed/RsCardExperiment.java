package app.feed;

/**
 * The search inflow rs card experiment ("lite_search_inflow_rs", 0 when unset): modes 1 and 4+
 * insert a synthetic rs card into the mixed search feed.
 */
public final class RsCardExperiment {
    private static final LazyValue<Integer> mode =
            LazyFactory.create(() -> LayeredConfigManager.getInt(false, "lite_search_inflow_rs", 0));

    private RsCardExperiment() {
    }

    public static int getMode() {
        return mode.getValue();
    }
}
