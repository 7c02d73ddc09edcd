package app.feed;

/**
 * The lite_try_common_lock_opt experiment value, read once.
 */
public final class lockOptSetting {
    public static final LazyValue<Integer> value =
            LazyFactory.create(() -> ABTestManager.getInt(true, "lite_try_common_lock_opt", 0));

    private lockOptSetting() {
    }
}
