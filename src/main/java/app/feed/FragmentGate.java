package app.feed;

/** Whether the item feed's views are inflated ahead of time while the main feed plays. */
public final class FragmentGate {
    private static final LazyValue<Boolean> flag =
            LazyFactory.create(() -> ConfigManager2.getBoolean(false, "item_feed_preload_inflate", false));

    private FragmentGate() {
    }

    public static boolean isEnabled() {
        return flag.getValue();
    }
}
