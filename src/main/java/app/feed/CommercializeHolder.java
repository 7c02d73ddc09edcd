package app.feed;

/**
 * Config switch: ad measurement (open measurement SDK checks) is on.
 */
public final class CommercializeHolder {
    private static final LazyValue<Boolean> flag =
            LazyFactory.create(() -> ConfigManager2.getBoolean(false, "commercialize_measurement_enable", false));

    public static boolean commercializeEnabled() {
        return flag.getValue();
    }

    private CommercializeHolder() {
    }
}
