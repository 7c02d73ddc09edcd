package app.feed;

/**
 * Plain stand-in for the settings-server switch of storing an ad's logExtra on a background task
 * instead of inline: its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class AdLogSetting {
    private AdLogSetting() {
    }

    public static boolean isAsyncStore() {
        return false;
    }
}
