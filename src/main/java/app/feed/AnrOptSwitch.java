package app.feed;

/**
 * Config switch for the ANR optimisation task: 0 (the default) leaves it off, read on first use.
 */
public final class AnrOptSwitch {
    public static final LazyValue<Integer> enabled = LazyFactory.create(() -> LayeredConfigManager.getInt(false, "anr_opt_switcher", 0));

    private AnrOptSwitch() {
    }
}
