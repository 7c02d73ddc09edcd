package app.feed;

/**
 * Plain stand-in for the settings-server experiment that defers the feed's page-select and
 * idle work to scheduled tasks: no experiment is served to this build and its key appears
 * nowhere, so it answers the experiment's absent state (off) and the feed runs that work at once.
 */
public final class PrefChecker {
    private PrefChecker() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
