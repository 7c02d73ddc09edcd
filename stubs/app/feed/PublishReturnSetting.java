package app.feed;

/**
 * Plain stand-in for the settings-server switch of returning from publish selecting the first top
 * tab instead of the second: its key appears nowhere in the tree, so it answers its absent state
 * (off).
 */
public final class PublishReturnSetting {
    private PublishReturnSetting() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
