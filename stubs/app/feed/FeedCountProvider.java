package app.feed;

/**
 * Plain stand-in for the settings-server value of how many videos a feed request asks for: its key
 * appears nowhere in the tree, so it answers its absent state (6).
 */
public final class FeedCountProvider {
    private FeedCountProvider() {
    }

    public static int getCount() {
        return 6;
    }
}
