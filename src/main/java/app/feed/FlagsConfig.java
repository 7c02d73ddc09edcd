package app.feed;

/** Bit flags of throttled tasks from settings; bit 0 delays their work by 700 ms. */
public final class FlagsConfig {
    public static final LazyValue<Integer> value =
            LazyFactory.create(() -> ConfigManager2.getInt(false, "throttled_task_flags", 0));

    private FlagsConfig() {
    }
}
