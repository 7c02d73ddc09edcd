package app.feed;

/**
 * Plain stand-in for the settings-server switch of where a video the user just published goes
 * (on: into the recommend feed right after the current item; off: to the top of the follow feed):
 * its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class FeedInsertConfig {
    private FeedInsertConfig() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
