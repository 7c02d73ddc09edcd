package app.feed;

/**
 * The router_init_ensure_fix experiment value, read once: non-zero makes startup wait for the
 * router init.
 */
public final class FirstFlagShare {
    public static final LazyValue<Integer> value =
            LazyFactory.create(() -> ABTestManager.getInt(true, "router_init_ensure_fix", 0));

    private FirstFlagShare() {
    }
}
