package app.feed;

/** Whether a feed refresh request loads more items instead of refreshing; read from the settings once. */
public final class LoadMoreExperiment {
    public static final LazyValue<Boolean> enabled =
            new LazyValue<>(() -> ConfigManager2.getBoolean(true, "refresh_as_load_more", false));

    private LoadMoreExperiment() {
    }
}
