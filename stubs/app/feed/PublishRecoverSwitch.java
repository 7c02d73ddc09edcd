package app.feed;

/**
 * Plain stand-in for the settings-server switch that resumes an interrupted publish (from disk at
 * start-up and by creation id on request): its key appears nowhere in the tree, so it answers its
 * absent state (off).
 */
public final class PublishRecoverSwitch {
    private PublishRecoverSwitch() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
