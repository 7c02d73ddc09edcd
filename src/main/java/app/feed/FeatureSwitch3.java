package app.feed;

/** Whether the next recommended-card insert time is stored off the main thread. */
public final class FeatureSwitch3 {
    private static final LazyValue<Boolean> flag =
            LazyFactory.create(() -> ConfigManager2.getBoolean(false, "rec_card_async_store", false));

    private FeatureSwitch3() {
    }

    public static boolean isEnabled() {
        return flag.getValue();
    }
}
