package app.feed;

/**
 * Plain stand-in for the settings-server experiment that restores a video holder's progress
 * anchor whenever the holder is not hidden once scrolling stops (otherwise only when the progress
 * was shown). No experiment is served to this build and its key appears nowhere, so it answers
 * the absent state (off).
 */
public final class ProgressRestoreExperiment {
    private ProgressRestoreExperiment() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
