package app.feed;

/**
 * Plain stand-in for the settings-server switch sent with the recommend feed request as 1 or 0:
 * its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class FeedRequestFlag {
    private FeedRequestFlag() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
