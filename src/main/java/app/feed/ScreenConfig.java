package app.feed;

public final class ScreenConfig {
    /**
     * Resolved lazily on first getValue; callers cast the result themselves.
     */
    public static final LazyValue3 value = LazyFactory.create(StringTable.get(540));
}
