package app.feed;

/**
 * The item feed preload experiment ("ul_preload_item_feed_1", an int key registered in the first
 * commit's settings, read once; 0 when unset): at 1 the item feed's views are inflated ahead of
 * time while the main feed plays.
 */
public final class FragmentGate {
    private static final LazyValue<Boolean> flag =
            LazyFactory.create(() -> ABTestManager.getInt(true, "ul_preload_item_feed_1", 0) == 1);

    private FragmentGate() {
    }

    public static boolean isEnabled() {
        return flag.getValue();
    }
}
