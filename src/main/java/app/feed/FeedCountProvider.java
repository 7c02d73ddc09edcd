package app.feed;

/** How many videos a feed request asks for: 6, unless settings say otherwise. */
public final class FeedCountProvider {
    private static final LazyValue<Integer> count =
            LazyFactory.create(() -> ConfigManager2.getInt(false, "feed_request_count", 6));

    private FeedCountProvider() {
    }

    public static int getCount() {
        int value = count.getValue();
        return value > 0 ? value : 6;
    }
}
